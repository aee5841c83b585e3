/*
 * Steps through seven full-screen guide images, one per tap on the image. currentIndex records
 * which image is showing. A tap on the last image stores false under the "Guide" key in shared
 * preferences and then opens the main screen.
 */
package com.torderia.amor.ui

import com.blankj.utilcode.util.SPUtils
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.R
import com.torderia.amor.base.TransparentStatusBarUI
import com.torderia.amor.databinding.UiGuideBinding
import com.torderia.amor.utils.ActivityRouteUtils

class GuideUI : TransparentStatusBarUI<UiGuideBinding>() {
    /**
     * Runs from 0 to 6, and image iv_guide(n+1) is the one shown at index n.
     */
    private var currentIndex = 0
    override fun initView() {
        super.initView()
        GlideUtils.load(this, R.mipmap.iv_guide1, mViewBinding.image)
        mViewBinding.image.setOnClickListener {
            when (currentIndex) {
                0 -> {
                    currentIndex = 1
                    GlideUtils.load(this, R.mipmap.iv_guide2, mViewBinding.image)
                }

                1 -> {
                    currentIndex = 2
                    GlideUtils.load(this, R.mipmap.iv_guide3, mViewBinding.image)
                }

                2 -> {
                    currentIndex = 3
                    GlideUtils.load(this, R.mipmap.iv_guide4, mViewBinding.image)
                }

                3 -> {
                    currentIndex = 4
                    GlideUtils.load(this, R.mipmap.iv_guide5, mViewBinding.image)
                }

                4 -> {
                    currentIndex = 5
                    GlideUtils.load(this, R.mipmap.iv_guide6, mViewBinding.image)
                }

                5 -> {
                    currentIndex = 6
                    GlideUtils.load(this, R.mipmap.iv_guide7, mViewBinding.image)
                }

                // The index stays at 6 here, so every further tap repeats the preference write and
                // the start of the main screen.
                6 -> {
                    SPUtils.getInstance().put("Guide", false)
                    ActivityRouteUtils.startMain(this)
                }
            }
        }
    }
}
