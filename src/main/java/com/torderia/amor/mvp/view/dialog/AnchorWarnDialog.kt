/*
 * Shows a warning that cannot be cancelled. It plays an alert sound, vibrates for two seconds and
 * picks its text from the warn count set before showing. Stages 1 and 3 only ask for confirmation.
 * Stage 2 starts a 15-second countdown shown on the button. If the countdown runs out, the dialog
 * switches to stage 3, stores 1 under is_confirm_anchor_warn, triggers the anchor offline call and
 * closes. Confirming cancels the stage-2 timer, or stores 2 at stage 3, then resets the check-in
 * model and closes. Every dismiss stops and releases the player and cancels any timer.
 */
package com.torderia.amor.mvp.view.dialog

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.VibrateUtils
import com.torderia.amor.R
import com.torderia.amor.base.BaseDialog
import com.torderia.amor.databinding.DialogAnchorWarnBinding
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.model.AnchorCheckInModel
import com.torderia.amor.mvp.model.AnchorOnlineModel
import java.io.File

class AnchorWarnDialog(context: Context) :
    BaseDialog<DialogAnchorWarnBinding>(context) {

    /**
     * Set this through setWarnCount before initView runs. Any value other than 1, 2 or 3 keeps the
     * layout's default text and starts no timer.
     */
    private var warnCount = 0
    /**
     * Created in playMedia during initView. dismiss reads it, so initView must have run before
     * dismiss is called.
     */
    private lateinit var exoPlayer: ExoPlayer
    private var countDownTimer: CountDownTimer? = null

    override fun initView() {
        super.initView()
        setCancelable(false)
        playMedia()
        VibrateUtils.vibrate(2000L)
        when (warnCount) {
            1 -> {
                mViewBinding.tvContent.text = context.getString(R.string.dialog_anchor_content1)
                mViewBinding.tvSure.text = context.getString(R.string.text_confirm)
            }

            2 -> {
                mViewBinding.tvContent.text = context.getString(R.string.dialog_anchor_content2)
                startTimer()
            }

            3 -> {
                mViewBinding.tvContent.text = context.getString(R.string.dialog_anchor_content3)
                mViewBinding.tvSure.text = context.getString(R.string.text_confirm)
            }
        }
        mViewBinding.tvSure.setOnClickListener(object : View.OnClickListener {
            // Ignores repeated clicks within 2 seconds
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 2000L) return
                lastClickTime = now
                when (warnCount) {
                    // Cancelling here stops onFinish from forcing the offline path after the user
                    // has already confirmed.
                    2 -> countDownTimer?.cancel()
                    3 -> SPUtils.getInstance().put("is_confirm_anchor_warn", 2)
                }
                AnchorCheckInModel.getInstance().reset()
                dismiss()
            }
        })
    }

    private fun playMedia() {
        exoPlayer = ExoPlayer.Builder(MyApplication.getContext()).build().apply {
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // Playback starts only once the player reports READY after prepare, not as
                    // soon as the media item is set.
                    if (playbackState == Player.STATE_READY) {
                        exoPlayer.play()
                    }
                }

                override fun onEvents(player: Player, events: Player.Events) {
                    super.onEvents(player, events)
                }
            })
        }
        val url = Uri.fromFile(File("android_asset/blinking-bell-loop-39522.mp3"))
        exoPlayer.apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }
    }

    private fun startTimer() {
        // The timer runs 15000 ms with 1000 ms ticks. div truncates, so 14999 ms left shows
        // "Online (14s)".
        countDownTimer = object : CountDownTimer(15000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mViewBinding.tvSure.text = "Online (${millisUntilFinished.div(1000)}s)"
            }

            override fun onFinish() {
                // The stage moves to 3 before the offline call, and the stored flag 1
                // distinguishes a timeout from a user confirmation, which stores 2.
                setWarnCount(3)
                SPUtils.getInstance().put("is_confirm_anchor_warn", 1)
                NSLogUtils.i("第三次提醒，强制下线")
                AnchorOnlineModel.anchorOfflineSecondNoResult(true)
                dismiss()
            }
        }.apply { start() }
    }

    /**
     * Both the confirm path and the timeout path go through this method, so the player and timer
     * are torn down on either exit.
     */
    override fun dismiss() {
        super.dismiss()
        exoPlayer.stop()
        exoPlayer.release()
        countDownTimer?.cancel()
    }

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    fun setWarnCount(count: Int): AnchorWarnDialog {
        warnCount = count
        return this
    }
}
