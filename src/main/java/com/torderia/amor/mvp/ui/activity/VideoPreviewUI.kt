/*
 * A full-screen activity that plays one video, whose location arrives as the "path" extra set by
 * start(). initView strips the player's skip, seek and settings controls and builds an ExoPlayer.
 * It loads the media through the application's proxy URL, and a one-shot listener starts playback
 * once the player first reports ready. The player is paused in onPause and released in onDestroy,
 * and the close button finishes the activity with a fade-out.
 */
package com.torderia.amor.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.torderia.amor.R
import com.torderia.amor.base.TransparentStatusBarUI
import com.torderia.amor.databinding.UiVideoPreviewBinding
import com.torderia.amor.mvp.application.MyApplication

class VideoPreviewUI : TransparentStatusBarUI<UiVideoPreviewBinding>() {

    /**
     * Assigned only in initView; onPause and onDestroy read it, so initView must have run before
     * either of them.
     */
    private lateinit var exoPlayer: ExoPlayer

    override fun initView() {
        super.initView()
        val path = intent.getStringExtra("path")
        mViewBinding.playerView.setShowNextButton(false)
        mViewBinding.playerView.setShowPreviousButton(false)
        mViewBinding.playerView.setShowRewindButton(false)
        mViewBinding.playerView.setShowFastForwardButton(false)

        // The lookup can return null, in which case nothing is hidden.
        val exoSettingsButton = mViewBinding.playerView.findViewById<View>(R.id.exo_settings)
        exoSettingsButton?.visibility = View.GONE

        // With auto-show off, the controls stay hidden when playback starts, pauses or ends until
        // the user touches the view.
        mViewBinding.playerView.setControllerAutoShow(false);

        exoPlayer = ExoPlayer.Builder(this).build().also { exoPlayer ->
            exoPlayer.addListener(object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {
                    super.onEvents(player, events)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // Playback starts as soon as the player is ready, once: the listener then goes,
                    // so a user's pause holds through a seek or rebuffer.
                    if (playbackState == Player.STATE_READY) {
                        exoPlayer.play()
                        exoPlayer.removeListener(this)
                    }
                }
            })
        }

        mViewBinding.playerView.player = exoPlayer;
        // The player is given the URL returned by the application's proxy for path, not path
        // itself; path is null if the extra was never set.
        val mediaItem = MediaItem.fromUri(MyApplication.getProxy(this).getProxyUrl(path))
        exoPlayer.setMediaItem(mediaItem)
        // prepare begins loading; the listener above sees STATE_READY afterwards and calls play.
        exoPlayer.prepare()

        // Ignore repeated taps within two seconds; the last click time is kept in the view's tag
        mViewBinding.ivClose.setOnClickListener { view ->
            val lastClick = view.getTag(view.id)?.toString()?.toLong() ?: 0L
            val now = System.currentTimeMillis()
            if (now - lastClick >= 2000L) {
                view.setTag(view.id, now)
                finish()
            }
        }
    }

    /**
     * Converts milliseconds to "mm : ss" with minutes taken within the hour. For example, 125000
     * ms is 125 s, giving 2 minutes and 5 seconds, and returns "02 : 05".
     */
    private fun formatTime(time: Long): String {
        val totalSeconds = time / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = (totalSeconds % 3600) % 60

        val displayMinutes = if (minutes < 10) "0$minutes" else minutes
        val displaySeconds = if (seconds < 10) "0$seconds" else seconds

        return "$displayMinutes : $displaySeconds"
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when playback is actually running.
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit uses the fade-out animation instead of the default
        // transition.
        overridePendingTransition(0, R.anim.ps_anim_fade_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's decoders and resources; the instance cannot be used afterwards.
        exoPlayer.release()
    }

    companion object {
        /**
         * The extra key must match the "path" read in initView. The fade-in transition is applied
         * only when the caller is an Activity, because overridePendingTransition is an Activity
         * method.
         */
        fun start(context: Context, path: String) {
            val intent = Intent(context, VideoPreviewUI::class.java)
            intent.putExtra("path", path)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.ps_anim_fade_in, R.anim.ps_anim_fade_in)
            }
        }
    }
}
