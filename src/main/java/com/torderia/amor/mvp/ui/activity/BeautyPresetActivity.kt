/*
 * Starts a camera preview on the shared engine into this screen's preview view and shows the
 * beauty settings dialog over it. The preview starts in onCreate and stops in onDestroy, so every
 * start on the shared engine is paired with a stop.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torderia.amor.databinding.ActivityBeautyPresetBinding
import com.torderia.amor.dialog.BeautySettingDialog
import com.torderia.amor.mvvm.repository.ZegoRepository
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas

/** Sets the beauty levels on the camera preview before any call. */
class BeautyPresetActivity : AppCompatActivity() {
    private lateinit var mViewBinding: ActivityBeautyPresetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityBeautyPresetBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        val canvas = ZegoCanvas(mViewBinding.tvBeautyPreview)
        // ASPECT_FILL fills the whole view and crops the overflow instead of leaving bars.
        canvas.viewMode = ZegoViewMode.ASPECT_FILL
        ZegoRepository.getInstance().engine.startPreview(canvas)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // dialog itself, and showing it again would add a second copy.
        if (savedInstanceState == null) BeautySettingDialog().show(supportFragmentManager)
    }

    override fun onDestroy() {
        ZegoRepository.getInstance().engine.stopPreview()
        super.onDestroy()
    }
}
