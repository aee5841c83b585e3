/*
 * Shows the camera preview on a full-screen TextureView, with a close icon and a go-live button
 * built in code. initView applies the live config to the Zego engine and starts previewing into
 * the TextureView. The button asks the backend to start a live; if a config comes back, it opens
 * the live room and closes this screen. The started flag tells finish whether the preview now
 * belongs to the live room or must be stopped.
 */
package com.torderia.amor.live

import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.ui.BaseUI
import com.torderia.amor.R
import com.torderia.amor.mvvm.apiService.VideoStreamService
import com.torderia.amor.mvvm.repository.RetrofitRepository
import com.torderia.amor.mvvm.repository.ZegoRepository
import com.torderia.amor.utils.ActivityRouteUtils
import im.zego.zegoexpress.entity.ZegoCanvas
import kotlinx.coroutines.launch

/** The camera preview before going live; "Go live" starts the live on the backend and opens the live room with its config. */
class LiveStartUI : BaseUI() {
    private lateinit var textureView: TextureView
    private lateinit var btnStart: Button
    private var started = false

    override fun getLayoutView(): View {
        textureView = TextureView(this)
        btnStart = Button(this).apply { setText(R.string.live_start_go_live) }
        val close = ImageView(this).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { finish() }
        }
        val margin = SizeUtils.dp2px(32f)
        return FrameLayout(this).apply {
            addView(textureView)
            // -2 is WRAP_CONTENT and -1 is MATCH_PARENT: the close icon wraps at the top end, and
            // the button spans the bottom.
            addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.END).apply { setMargins(margin, margin, margin, margin) })
            addView(btnStart, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM).apply { setMargins(margin, margin, margin, margin) })
        }
    }

    override fun initView() {
        ZegoRepository.getInstance().applyLiveConfig(null)
        ZegoRepository.getInstance().engine.startPreview(ZegoCanvas(textureView))
        btnStart.setOnClickListener { start() }
    }

    private fun start() {
        // Disabling the button keeps a second tap from starting a second live while the request
        // runs; it is enabled again only on failure.
        btnStart.isEnabled = false
        val repository = RetrofitRepository()
        lifecycleScope.launch {
            val response = repository.request { repository.create(VideoStreamService::class.java).startLive() }
            val config = response.data
            if (response.isSuccess && config != null) {
                // started is set before finish, so the overriding finish leaves the preview
                // running for the live room.
                started = true
                ActivityRouteUtils.startLive(this@LiveStartUI, config)
                finish()
            } else {
                // A failed answer, or a successful one without data, shows the message and lets
                // the user try again.
                ToastUtils.showLong(response.msg ?: "")
                btnStart.isEnabled = true
            }
        }
    }

    override fun finish() {
        // The live room takes the preview over; leaving without going live stops it.
        if (!started) ZegoRepository.getInstance().engine.stopPreview()
        super.finish()
    }
}
