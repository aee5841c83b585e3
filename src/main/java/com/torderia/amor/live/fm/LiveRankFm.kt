/*
 * Shows a bottom dialog 70% of the screen tall with two pages in a ViewPager2, online users and
 * contribution rank, switched by swiping or by tapping the two tab labels. Both paths end in
 * onPageSelected, which calls selectTab. selectTab resets the previous tab's color and then colors
 * the new one, with currentTab holding the state they share.
 */
package com.torderia.amor.live.fm

import android.graphics.Color
import android.view.Gravity
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.example.common.base.BaseFragmentStateAdapter
import com.example.common.base.fm.BaseDialog2Fm
import com.torderia.amor.databinding.FmLiveRankBinding

class LiveRankFm : BaseDialog2Fm<FmLiveRankBinding>() {

    /**
     * Index of the highlighted tab, 0 for viewers and 1 for contribution; resetTab reads it before
     * it is overwritten.
     */
    private var currentTab = 0

    override fun initView() {
        super.initView()

        val fms = listOf(
            LiveOnlineUserFm(), LiveContributionRankFm()
        )

        val adapter = BaseFragmentStateAdapter(this, fms)

        mViewBinding.viewPager.adapter = adapter

        // Keeps both pages alive off-screen, since the limit equals the page count.
        mViewBinding.viewPager.offscreenPageLimit = fms.size

        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })

        // Highlights the first tab at start; currentTab is already 0, so resetTab recolors tab 0
        // just before it is colored again.
        selectTab(0)

        // Ignore repeated taps within 2 seconds
        var lastCloseClickTime = 0L
        // lastCloseClickTime is captured by this lambda, so it persists between taps but starts at
        // 0 each time initView runs.
        mViewBinding.ivClose.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCloseClickTime > 2000L) {
                lastCloseClickTime = now
                dismiss()
            }
        }

        mViewBinding.tabViewers.setOnClickListener {
            // Tapping the tab already shown does nothing; otherwise setting currentItem fires
            // onPageSelected, which updates the colors.
            if (currentTab != 0) {
                mViewBinding.viewPager.currentItem = 0
            }
        }

        mViewBinding.tabContribution.setOnClickListener {
            if (currentTab != 1) {
                mViewBinding.viewPager.currentItem = 1
            }
        }
    }

    private fun selectTab(position: Int) {
        // Must run before currentTab is replaced so the old tab gets its unselected color;
        // positions other than 0 and 1 change no color.
        resetTab(currentTab)
        currentTab = position
        val color = Color.parseColor("#333333")
        when (position) {
            0 -> {
                mViewBinding.tabViewers.setTextColor(color)
            }

            1 -> {
                mViewBinding.tabContribution.setTextColor(color)
            }
        }
    }

    private fun resetTab(position: Int) {
        val color = Color.parseColor("#C7C4CC")
        when (position) {
            0 -> {
                mViewBinding.tabViewers.setTextColor(color)
            }

            1 -> {
                mViewBinding.tabContribution.setTextColor(color)
            }
        }
    }

    override val height: Int
        get() = (ScreenUtils.getScreenHeight() * 0.7).toInt()

    override val gravity: Int
        get() = Gravity.BOTTOM
}
