/*
 * Shows the summary screen after a video call ends, reading settlement and income values from the
 * activity-scoped VideoCallVM. initView plays a one-shot end sound, rounds the scroll container's
 * corners, fills a reversed income table, wires the confirm button to close the activity and
 * uploads the call engine's log. initData decides, for call income and gift income separately,
 * which of the diamond and gem labels to show and re-anchors them with ConstraintLayout params. It
 * then shows the optional match income, the call duration and the other user's avatar and
 * nickname. The MediaPlayer created in initView is owned by the fragment and released in
 * onDestroyView.
 */
package com.torderia.amor.fm

import android.graphics.Outline
import android.media.MediaPlayer
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.util.ArmsUtils
import com.base.common.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.common.base.fm.ViewBindingFm
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.R
import com.torderia.amor.adapter.TaskIncomeExplanationAdapter
import com.torderia.amor.databinding.FmVideoCallEndBinding
import com.torderia.amor.ext.onSingleClick
import com.torderia.amor.mvvm.repository.ZegoRepository
import com.torderia.amor.mvvm.vm.VideoCallVM
import com.torderia.amor.utils.NumberUtils
import com.torderia.amor.utils.TimeUtil
import com.torderia.amor.utils.WindowStateUtils

class VideoCallEndFm : ViewBindingFm<FmVideoCallEndBinding>() {

    /**
     * Scoped to the activity, so it is the same instance that the activity and its other fragments
     * share, and it holds the settlement, income and user data read here.
     */
    private val videoCallVM: VideoCallVM by activityViewModels()

    /**
     * Assigned only inside the try in initView; if that block throws before the assignment, the
     * property stays uninitialized.
     */
    private lateinit var mTaskIncomeExplanationAdapter: TaskIncomeExplanationAdapter
    /**
     * Holds a player from initVoice until onDestroyView releases it and resets the property to
     * null.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun initView(view: View) {
        super.initView(view)

        // Switches the shared window type back to Normal as soon as the end screen's view is set
        // up.
        videoCallVM.setWindowType(WindowStateUtils.WindowType.Normal)

        initVoice()

        // Corner radius in pixels, e.g. 16dp becomes 48px on a screen with density 3.
        val radius = SizeUtils.dp2px(16f)

        mViewBinding.nestedScrollView.run {
            clipToOutline = true
            // Reports a rounded rect the size of the view; with clipToOutline set, the scroll
            // content is clipped to those corners.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(0, 0, view!!.width, view.height, 1f * radius)
                }
            }
        }

        try {
            // Works on reversed copies of both settlement lists, so the tiers show in reverse
            // order while each diamond value keeps the same position as its duration. If
            // settlementInfo or either list is null, the !! throws and the catch leaves the
            // recycler view without an adapter.
            val list = videoCallVM.settlementInfo?.callDiamond!!.toMutableList().apply {
                reverse()
            }
            val times = videoCallVM.settlementInfo?.callDuration!!.toMutableList().apply {
                reverse()
            }
            // Position of the current tier in the reversed list, e.g. callDiamond [10, 20, 30]
            // becomes [30, 20, 10] and currentDiamond 20 gives index 1; a value not in the list
            // gives -1.
            val index = list.indexOf(videoCallVM.settlementInfo!!.currentDiamond)
            mTaskIncomeExplanationAdapter = TaskIncomeExplanationAdapter()
            mTaskIncomeExplanationAdapter.currentIndex = index
            mTaskIncomeExplanationAdapter.mData = times
            mTaskIncomeExplanationAdapter.values = list
            mViewBinding.recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mTaskIncomeExplanationAdapter
            }
        } catch (e: Exception) {
        }

        // Finishing the activity also ends this screen, and the sound player is then released
        // through onDestroyView.
        mViewBinding.btnConfirm.onSingleClick {

            requireActivity().finish()
        }

        // 结束通话的同时，上传日志
        ZegoRepository.getInstance().engine.uploadLog()

    }

    override fun initData(view: View) {
        super.initData(view)

        // 收入展示
        val callDiamondIncome = videoCallVM.incomeCallAmount
        val callGemIncome = videoCallVM.incomeCallFreeAmount
        val giftDiamondIncome = videoCallVM.incomeGiftAmount
        val giftGemIncome = videoCallVM.incomeGiftFreeAmount

        // Gap in pixels, used as the start margin next to a title or as the top margin between
        // stacked labels.
        val iconMargin = SizeUtils.dp2px(3f)

        // Four cases, repeated below for gifts. If both amounts are zero or less, only the diamond
        // label shows, beside the title, so a zero total still displays a value. If both are
        // positive, diamonds go beside the title with gems beneath. If only diamonds are positive,
        // diamonds show alone. Otherwise gems are positive and diamonds are not, so gems show
        // beside the title; e.g. diamond 0 and gem 5 take this last branch.
        if (callDiamondIncome <= 0 && callGemIncome <= 0) {

            (mViewBinding.tvCallDiamonds.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = R.id.tvCallIncomeTitle
                bottomToBottom = R.id.tvCallIncomeTitle
                startToEnd = R.id.tvCallIncomeTitle
                marginStart = iconMargin
                // Reassigning layoutParams makes the view pick up the changed constraints and lay
                // itself out again.
                mViewBinding.tvCallDiamonds.layoutParams = this
            }

            mViewBinding.tvCallDiamonds.text = NumberUtils.tranDiamondNum(callDiamondIncome)
            mViewBinding.tvCallDiamonds.visibility = View.VISIBLE
            mViewBinding.tvCallGems.visibility = View.GONE

        } else if (callDiamondIncome > 0 && callGemIncome > 0) {

            // 先展示钻石
            (mViewBinding.tvCallDiamonds.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = R.id.tvCallIncomeTitle
                bottomToBottom = R.id.tvCallIncomeTitle
                startToEnd = R.id.tvCallIncomeTitle
                marginStart = iconMargin
                mViewBinding.tvCallDiamonds.layoutParams = this
            }

            // 再展示宝石
            (mViewBinding.tvCallGems.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Stacks the gem label under the diamond label, start-aligned with it and
                // iconMargin apart.
                topToBottom = R.id.tvCallDiamonds
                startToStart = R.id.tvCallDiamonds
                topMargin = iconMargin
                mViewBinding.tvCallGems.layoutParams = this
            }

            mViewBinding.tvCallDiamonds.text = NumberUtils.tranDiamondNum(callDiamondIncome)
            mViewBinding.tvCallGems.text = NumberUtils.tranDiamondNum(callGemIncome)

            mViewBinding.tvCallDiamonds.visibility = View.VISIBLE
            mViewBinding.tvCallGems.visibility = View.VISIBLE

        } else if (callDiamondIncome > 0) {

            (mViewBinding.tvCallDiamonds.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = R.id.tvCallIncomeTitle
                bottomToBottom = R.id.tvCallIncomeTitle
                startToEnd = R.id.tvCallIncomeTitle
                marginStart = iconMargin
                mViewBinding.tvCallDiamonds.layoutParams = this
            }

            mViewBinding.tvCallDiamonds.text = NumberUtils.tranDiamondNum(callDiamondIncome)

            mViewBinding.tvCallDiamonds.visibility = View.VISIBLE
            mViewBinding.tvCallGems.visibility = View.GONE

        } else {

            (mViewBinding.tvCallGems.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = R.id.tvCallIncomeTitle
                bottomToBottom = R.id.tvCallIncomeTitle
                startToEnd = R.id.tvCallIncomeTitle
                marginStart = iconMargin
                mViewBinding.tvCallGems.layoutParams = this
            }

            mViewBinding.tvCallGems.text = NumberUtils.tranDiamondNum(callGemIncome)

            mViewBinding.tvCallDiamonds.visibility = View.GONE
            mViewBinding.tvCallGems.visibility = View.VISIBLE

        }

        // Same four-way choice as for call income, anchored on tvGiftIncomeTitle instead.
        if (giftDiamondIncome <= 0 && giftGemIncome <= 0) {

            (mViewBinding.tvGiftDiamonds.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = R.id.tvGiftIncomeTitle
                bottomToBottom = R.id.tvGiftIncomeTitle
                startToEnd = R.id.tvGiftIncomeTitle
                marginStart = iconMargin
                mViewBinding.tvGiftDiamonds.layoutParams = this
            }
            mViewBinding.tvGiftDiamonds.text = NumberUtils.tranDiamondNum(giftDiamondIncome)
            mViewBinding.tvGiftDiamonds.visibility = View.VISIBLE
            mViewBinding.tvGiftGems.visibility = View.GONE

        } else if (giftDiamondIncome > 0 && giftGemIncome > 0) {

            // 先展示钻石
            (mViewBinding.tvGiftDiamonds.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = R.id.tvGiftIncomeTitle
                bottomToBottom = R.id.tvGiftIncomeTitle
                startToEnd = R.id.tvGiftIncomeTitle
                marginStart = iconMargin
                mViewBinding.tvGiftDiamonds.layoutParams = this
            }

            // 再展示宝石
            (mViewBinding.tvGiftGems.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = R.id.tvGiftDiamonds
                startToStart = R.id.tvGiftDiamonds
                topMargin = iconMargin
                mViewBinding.tvGiftGems.layoutParams = this
            }

            mViewBinding.tvGiftDiamonds.text = NumberUtils.tranDiamondNum(giftDiamondIncome)
            mViewBinding.tvGiftGems.text = NumberUtils.tranDiamondNum(giftGemIncome)

            mViewBinding.tvGiftDiamonds.visibility = View.VISIBLE
            mViewBinding.tvGiftGems.visibility = View.VISIBLE

        } else if (giftDiamondIncome > 0) {

            (mViewBinding.tvGiftDiamonds.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = R.id.tvGiftIncomeTitle
                bottomToBottom = R.id.tvGiftIncomeTitle
                startToEnd = R.id.tvGiftIncomeTitle
                marginStart = iconMargin
                mViewBinding.tvGiftDiamonds.layoutParams = this
            }
            mViewBinding.tvGiftDiamonds.text = NumberUtils.tranDiamondNum(giftDiamondIncome)
            mViewBinding.tvGiftDiamonds.visibility = View.VISIBLE
            mViewBinding.tvGiftGems.visibility = View.GONE

        } else {

            (mViewBinding.tvGiftGems.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = R.id.tvGiftIncomeTitle
                bottomToBottom = R.id.tvGiftIncomeTitle
                startToEnd = R.id.tvGiftIncomeTitle
                marginStart = iconMargin
                mViewBinding.tvGiftGems.layoutParams = this
            }
            mViewBinding.tvGiftGems.text = NumberUtils.tranDiamondNum(giftGemIncome)
            mViewBinding.tvGiftDiamonds.visibility = View.GONE
            mViewBinding.tvGiftGems.visibility = View.VISIBLE

        }

        // The match income block shows only when callType equals "Match" exactly and the amount is
        // positive; otherwise the whole block is hidden.
        if (videoCallVM.callType == "Match" && videoCallVM.incomeMatchAmount > 0) {
            mViewBinding.tvMatchCallDiamonds.text = NumberUtils.tranDiamondNum(videoCallVM.incomeMatchAmount)
            mViewBinding.matchCallProfit.visibility = View.VISIBLE
        } else {
            mViewBinding.matchCallProfit.visibility = View.GONE
        }

        // The call duration is formatted by TimeUtil and inserted into the text_video_call_time
        // format string.
        mViewBinding.tvVideoCallEndCostTime.text = StringUtils.format(ArmsUtils.getString(context, R.string.text_video_call_time), TimeUtil.videoCallDurationFormat(videoCallVM.callDuration))
        // If playerUser is null, both image loads receive a null URL and the nickname text is set
        // to null, which leaves it empty.
        val user = videoCallVM.playerUser
        GlideUtils.loadCircleImage(context, user?.avatar, mViewBinding.flVideoCallEndCiv)
        GlideUtils.load(context, user?.avatar, mViewBinding.ivVideoCallEndAvatarBg)
        mViewBinding.tvVideoCallEndNickname.text = user?.nickname
    }

    private fun initVoice() {
        // Plays voice_call_end once, without looping, as soon as the view is set up.
        mediaPlayer = MediaPlayer.create(context, R.raw.voice_call_end)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping and releasing frees the player's resources; resetting the field to null makes a
        // repeated call skip this block.
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }
}
