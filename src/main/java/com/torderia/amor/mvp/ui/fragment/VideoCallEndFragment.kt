/*
 * Shows the summary screen after a video call ends. It reads the hang-up and pick-up beans from
 * the fragment arguments, then fills in the call, gift and match income, the call duration, and
 * the other party's avatar and nickname. setDataView depends on callHangUpBean having been read in
 * initView, and the !! in initKotlinView throws if that argument was missing. A single MediaPlayer
 * plays the end tone; initData, onHiddenChanged and onDestroy all share it. The contract callback
 * setCallDetails can later replace the duration text and may show a violation prompt.
 */
package com.torderia.amor.mvp.ui.fragment

import android.graphics.Outline
import android.media.MediaPlayer
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.BaseFragment
import com.base.common.base.GlideManager
import com.base.common.util.ArmsUtils
import com.base.common.util.GsonUtils
import com.base.common.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.R
import com.torderia.amor.adapter.TaskIncomeExplanationAdapter
import com.torderia.amor.databinding.FragmentConversationEndBinding
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.CallDetailsBean
import com.torderia.amor.mvp.bean.CallHangUpBean
import com.torderia.amor.mvp.bean.CallPickUpBean
import com.torderia.amor.mvp.contract.VideoCallEndContract
import com.torderia.amor.mvp.presenter.VideoCallEndPresenter
import com.torderia.amor.mvp.view.dialog.CallPromptDialog
import com.torderia.amor.mvvm.repository.ZegoRepository
import com.torderia.amor.mvvm.vm.VideoCallVM
import com.torderia.amor.utils.NumberUtils
import com.torderia.amor.utils.TimeUtil
import com.torderia.amor.utils.WindowStateUtils

class VideoCallEndFragment : BaseFragment<VideoCallEndPresenter?>(), VideoCallEndContract.View {
    /**
     * The view model is scoped to the host activity, so the window type set in initView changes
     * state that the activity and its other fragments share.
     */
    private val videoCallVM: VideoCallVM by activityViewModels()
    private lateinit var mViewBinding: FragmentConversationEndBinding
    private var callHangUpBean: CallHangUpBean? = null
    private var callPickUpBean: CallPickUpBean? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only when hiding the fragment paused a tone that was still playing, so showing the
     * fragment again resumes that tone and nothing else.
     */
    private var tonePaused = false
    private lateinit var mTaskIncomeExplanationAdapter: TaskIncomeExplanationAdapter
    override fun getLayoutView(): View {
        mViewBinding = FragmentConversationEndBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView(rootView: View) {
        videoCallVM.setWindowType(WindowStateUtils.WindowType.Normal)
        // Each bean is kept only if its argument key is present and holds that exact type;
        // otherwise the field stays null.
        var serializable = arguments?.getSerializable("CallHangUpBean")
        serializable?.let {
            if (it is CallHangUpBean) {
                callHangUpBean = it
            }
        }
        serializable = arguments?.getSerializable("CallPickUpBean")
        serializable?.let {
            if (it is CallPickUpBean) {
                callPickUpBean = it
            }
        }
        val radius = SizeUtils.dp2px(16f)
        // Clips the scroll view to rounded corners with a 16dp radius converted to pixels.
        // getOutline reads the view's current width and height, so the rounding follows any
        // resize.
        mViewBinding.nestedScrollView.clipToOutline = true
        mViewBinding.nestedScrollView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    radius.toFloat() * 1.0f,
                )
            }
        }

        // Any null along data, callDiamond, callDuration or currentDiamond throws here and is
        // caught. In that case the adapter is never created and the recycler view stays without an
        // adapter.
        try {
            // Both lists are reversed so that they stay aligned by index. For example, callDiamond
            // [10, 20, 30] becomes [30, 20, 10], and a currentDiamond of 20 then gives
            // currentIndex 1. A value not found in the list gives -1.
            val diamondIncomeList = callHangUpBean!!.data!!.callDiamond!!.reversed()
            val durationIncomeList = callHangUpBean!!.data!!.callDuration!!.reversed()
            val currentIndex = diamondIncomeList.indexOf(callHangUpBean!!.data!!.currentDiamond)
            mTaskIncomeExplanationAdapter = TaskIncomeExplanationAdapter()
            mTaskIncomeExplanationAdapter.currentIndex = currentIndex
            // Durations become the adapter's rows, and the diamond list is attached as values at
            // the same indices.
            mTaskIncomeExplanationAdapter.setMData(durationIncomeList.toMutableList())
            mTaskIncomeExplanationAdapter.values = diamondIncomeList
            mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            mViewBinding.recyclerView.adapter = mTaskIncomeExplanationAdapter
        } catch (e: Exception) {
            // Income table is skipped when the hang-up data is incomplete.
        }

        // Triggers a log upload from the shared engine singleton each time this screen's view is
        // set up.
        ZegoRepository.getInstance().engine.uploadLog()
    }

    override fun initKotlinView(rootView: View) {
        setDataView(callHangUpBean!!)
        mViewBinding.btnConfirm.setOnClickListener {
            // Ends the whole host activity, not just this fragment.
            activity?.finish()
        }
    }

    private fun initVoice() {
        mediaPlayer = MediaPlayer.create(context, R.raw.voice_call_end)
        // Looping is off, so the tone plays once. After it finishes, isPlaying is false and
        // onHiddenChanged no longer pauses or restarts it.
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()
    }

    private fun setDataView(callHangUpBean: CallHangUpBean) {
        // A missing call or income value counts as 0.0, which sends that income into the zero
        // branches below.
        val callDiamondIncome = callHangUpBean.data?.call?.diamondIncome ?: 0.0
        val callGemIncome = callHangUpBean.data?.call?.gemIncome ?: 0.0

        val giftDiamondIncome = callHangUpBean.data?.call?.giftDiamondIncome ?: 0.0
        val giftGemIncome = callHangUpBean.data?.call?.giftGemIncome ?: 0.0

        val gemDiamondSpacing = SizeUtils.dp2px(3f)

        // There are four cases for call income. If both amounts are positive, diamonds sit beside
        // the title and gems are stacked 3dp below the diamonds. If only one is positive, that one
        // sits beside the title and the other is hidden. If neither is positive, the diamond text
        // shows the formatted 0.0 and gems are hidden.
        if (callDiamondIncome > 0.0 || callGemIncome > 0.0) {
            if (callDiamondIncome > 0.0 && callGemIncome > 0.0) {
                // The params are changed on the existing object and then assigned back to the
                // view, which makes the new constraints apply.
                var tvLayoutParams = mViewBinding.tvCallDiamonds.layoutParams as ConstraintLayout.LayoutParams
                tvLayoutParams.topToTop = R.id.tvCallIncomeTitle
                tvLayoutParams.bottomToBottom = R.id.tvCallIncomeTitle
                tvLayoutParams.startToEnd = R.id.tvCallIncomeTitle
                tvLayoutParams.marginStart = gemDiamondSpacing
                mViewBinding.tvCallDiamonds.layoutParams = tvLayoutParams

                tvLayoutParams = mViewBinding.tvCallGems.layoutParams as ConstraintLayout.LayoutParams
                // Gems are anchored to the diamonds view, so the pair moves together when the
                // diamonds are placed beside the title.
                tvLayoutParams.topToBottom = R.id.tvCallDiamonds
                tvLayoutParams.startToStart = R.id.tvCallDiamonds
                tvLayoutParams.topMargin = gemDiamondSpacing
                mViewBinding.tvCallGems.layoutParams = tvLayoutParams

                mViewBinding.tvCallDiamonds.text = NumberUtils.tranDiamondNum(callDiamondIncome)
                mViewBinding.tvCallGems.text = NumberUtils.tranDiamondNum(callGemIncome)

                mViewBinding.tvCallDiamonds.visibility = View.VISIBLE
                mViewBinding.tvCallGems.visibility = View.VISIBLE
            } else if (callDiamondIncome > 0.0) {
                val tvLayoutParams =
                    mViewBinding.tvCallDiamonds.layoutParams as ConstraintLayout.LayoutParams
                tvLayoutParams.topToTop = R.id.tvCallIncomeTitle
                tvLayoutParams.bottomToBottom = R.id.tvCallIncomeTitle
                tvLayoutParams.startToEnd = R.id.tvCallIncomeTitle
                tvLayoutParams.marginStart = gemDiamondSpacing
                mViewBinding.tvCallDiamonds.layoutParams = tvLayoutParams

                mViewBinding.tvCallDiamonds.text = NumberUtils.tranDiamondNum(callDiamondIncome)
                mViewBinding.tvCallDiamonds.visibility = View.VISIBLE
                mViewBinding.tvCallGems.visibility = View.GONE
            } else {
                val tvLayoutParams =
                    mViewBinding.tvCallGems.layoutParams as ConstraintLayout.LayoutParams
                tvLayoutParams.topToTop = R.id.tvCallIncomeTitle
                tvLayoutParams.bottomToBottom = R.id.tvCallIncomeTitle
                tvLayoutParams.startToEnd = R.id.tvCallIncomeTitle
                tvLayoutParams.marginStart = gemDiamondSpacing
                mViewBinding.tvCallGems.layoutParams = tvLayoutParams

                mViewBinding.tvCallGems.text = NumberUtils.tranDiamondNum(callGemIncome)
                mViewBinding.tvCallDiamonds.visibility = View.GONE
                mViewBinding.tvCallGems.visibility = View.VISIBLE
            }
        } else {
            // With no call income at all, the row still shows the diamond view so that the title
            // is never left without a value.
            val tvLayoutParams =
                mViewBinding.tvCallDiamonds.layoutParams as ConstraintLayout.LayoutParams
            tvLayoutParams.topToTop = R.id.tvCallIncomeTitle
            tvLayoutParams.bottomToBottom = R.id.tvCallIncomeTitle
            tvLayoutParams.startToEnd = R.id.tvCallIncomeTitle
            tvLayoutParams.marginStart = gemDiamondSpacing
            mViewBinding.tvCallDiamonds.layoutParams = tvLayoutParams

            mViewBinding.tvCallDiamonds.text = NumberUtils.tranDiamondNum(callDiamondIncome)
            mViewBinding.tvCallDiamonds.visibility = View.VISIBLE
            mViewBinding.tvCallGems.visibility = View.GONE
        }

        // 设置 礼物 收益. Set 礼物 income.
        if (giftDiamondIncome > 0.0 || giftGemIncome > 0.0) {
            // Gift income uses the same four-case layout as call income, anchored to the gift
            // title instead.
            if (giftDiamondIncome > 0.0 && giftGemIncome > 0.0) {
                var tvLayoutParams =
                    mViewBinding.tvGiftDiamonds.layoutParams as ConstraintLayout.LayoutParams
                tvLayoutParams.topToTop = R.id.tvGiftIncomeTitle
                tvLayoutParams.bottomToBottom = R.id.tvGiftIncomeTitle
                tvLayoutParams.startToEnd = R.id.tvGiftIncomeTitle
                tvLayoutParams.marginStart = gemDiamondSpacing
                mViewBinding.tvGiftDiamonds.layoutParams = tvLayoutParams

                tvLayoutParams = mViewBinding.tvGiftGems.layoutParams as ConstraintLayout.LayoutParams
                tvLayoutParams.topToBottom = R.id.tvGiftDiamonds
                tvLayoutParams.startToStart = R.id.tvGiftDiamonds
                tvLayoutParams.topMargin = gemDiamondSpacing
                mViewBinding.tvGiftGems.layoutParams = tvLayoutParams

                mViewBinding.tvGiftDiamonds.text = NumberUtils.tranDiamondNum(giftDiamondIncome)
                mViewBinding.tvGiftGems.text = NumberUtils.tranDiamondNum(giftGemIncome)

                mViewBinding.tvGiftDiamonds.visibility = View.VISIBLE
                mViewBinding.tvGiftGems.visibility = View.VISIBLE
            } else if (giftDiamondIncome > 0.0) {
                val tvLayoutParams =
                    mViewBinding.tvGiftDiamonds.layoutParams as ConstraintLayout.LayoutParams
                tvLayoutParams.topToTop = R.id.tvGiftIncomeTitle
                tvLayoutParams.bottomToBottom = R.id.tvGiftIncomeTitle
                tvLayoutParams.startToEnd = R.id.tvGiftIncomeTitle
                tvLayoutParams.marginStart = gemDiamondSpacing
                mViewBinding.tvGiftDiamonds.layoutParams = tvLayoutParams

                mViewBinding.tvGiftDiamonds.text = NumberUtils.tranDiamondNum(giftDiamondIncome)
                mViewBinding.tvGiftDiamonds.visibility = View.VISIBLE
                mViewBinding.tvGiftGems.visibility = View.GONE
            } else {
                val tvLayoutParams =
                    mViewBinding.tvGiftGems.layoutParams as ConstraintLayout.LayoutParams
                tvLayoutParams.topToTop = R.id.tvGiftIncomeTitle
                tvLayoutParams.bottomToBottom = R.id.tvGiftIncomeTitle
                tvLayoutParams.startToEnd = R.id.tvGiftIncomeTitle
                tvLayoutParams.marginStart = gemDiamondSpacing
                mViewBinding.tvGiftGems.layoutParams = tvLayoutParams

                mViewBinding.tvGiftGems.text = NumberUtils.tranDiamondNum(giftGemIncome)
                mViewBinding.tvGiftDiamonds.visibility = View.GONE
                mViewBinding.tvGiftGems.visibility = View.VISIBLE
            }
        } else {
            val tvLayoutParams =
                mViewBinding.tvGiftDiamonds.layoutParams as ConstraintLayout.LayoutParams
            tvLayoutParams.topToTop = R.id.tvGiftIncomeTitle
            tvLayoutParams.bottomToBottom = R.id.tvGiftIncomeTitle
            tvLayoutParams.startToEnd = R.id.tvGiftIncomeTitle
            tvLayoutParams.marginStart = gemDiamondSpacing
            mViewBinding.tvGiftDiamonds.layoutParams = tvLayoutParams

            mViewBinding.tvGiftDiamonds.text = NumberUtils.tranDiamondNum(giftDiamondIncome)
            mViewBinding.tvGiftDiamonds.visibility = View.VISIBLE
            mViewBinding.tvGiftGems.visibility = View.GONE
        }

        // Match income is shown only when fromMatch equals 1 and matchDiamondIncome is above zero.
        // For example, fromMatch 1 with 0.0 income hides the whole matchCallProfit block.
        val fromMatch: Boolean = callHangUpBean.data?.call?.fromMatch == 1
        // 是否显示匹配通话收益. Show matched call income.
        if (fromMatch && callHangUpBean.data!!.call!!.matchDiamondIncome > 0.0) {
            // 显示匹配通话收益(matchCallProfit). Show matched call income(matchCallProfit).
            mViewBinding.tvMatchCallDiamonds.text =
                NumberUtils.tranDiamondNum(callHangUpBean.data!!.call!!.matchDiamondIncome)
            mViewBinding.matchCallProfit.visibility = View.VISIBLE
        } else {
            // 隐藏匹配通话收益. Hide matched call income
            mViewBinding.matchCallProfit.visibility = View.GONE
        }

        // This duration comes from the hang-up data. setCallDetails writes the same view again
        // when details arrive.
        mViewBinding.tvVideoCallEndCostTime.text =
            StringUtils.format(
                ArmsUtils.getString(context, R.string.text_video_call_time),
                TimeUtil.videoCallDurationFormat(callHangUpBean.data?.call?.duration),
            )

        // True only when the caller's id equals the logged-in user's id. In that case the other
        // party is toUser; otherwise it is fromUser. If callPickUpBean is null, otherUserBean is
        // null and null values are passed to the image loaders and the nickname.
        var isFromMe: Boolean =
            callPickUpBean?.data?.fromUser != null && callPickUpBean?.data?.fromUser?.id == MyApplication.getUserBean().id

        val otherUserBean =
            if (isFromMe) callPickUpBean?.data?.toUser else callPickUpBean?.data?.fromUser

        // The same avatar is loaded twice: once cropped to a circle and once centre-cropped as the
        // background.
        GlideUtils.loadCircleImage(
            requireContext(),
            otherUserBean?.avatar,
            mViewBinding.flVideoCallEndCiv
        )

        GlideManager.loaderCenterCrop(
            context,
            mViewBinding.ivVideoCallEndAvatarBg,
            otherUserBean?.avatar
        )

        mViewBinding.tvVideoCallEndNickname.text = otherUserBean?.nickname

    }

    override fun initData() {
        // The tone starts from initData rather than when the view is built.
        initVoice()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The tone is paused only if it is still playing when the fragment is hidden, and goes on
        // when it shows again; a finished tone is not played again.
        if (isHidden) {
            mediaPlayer?.let {
                // Only a tone that is still playing is paused and flagged, so hiding the fragment
                // after the tone has finished leaves the flag false.
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause()
                    tonePaused = true
                }
            }
        } else {
            mediaPlayer?.let {
                // The tone resumes only if hiding paused it, and the flag is cleared either way.
                if (tonePaused) mediaPlayer!!.start()
                tonePaused = false
            }
        }
    }

    override fun onDestroy() {
        // The player is stopped and released before its reference is cleared, so onHiddenChanged
        // sees null after destruction.
        mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        }
        super.onDestroy()
    }

    override fun createPresenter(): VideoCallEndPresenter {
        return VideoCallEndPresenter(this)
    }

    override fun setCallDetails(response: String) {
        // Parses the raw response string into CallDetailsBean before any field is read.
        val callDetailsBean: CallDetailsBean = GsonUtils.parseObject(
            response,
            CallDetailsBean::class.java
        )

        mViewBinding.tvVideoCallEndCostTime.text =
            StringUtils.format(
                ArmsUtils.getString(context, R.string.text_video_call_time),
                TimeUtil.videoCallDurationFormat(callDetailsBean.data?.call?.duration),
            )

        // A hangUpType of -1 opens CallPromptDialog with the call-violation text. Any other value,
        // or missing data or call, shows nothing.
        if (callDetailsBean.data != null && callDetailsBean.data?.call != null && callDetailsBean.data?.call?.hangUpType == -1) {
            CallPromptDialog(
                context,
                -1,
                ArmsUtils.getString(context, R.string.text_call_violation)
            ).show()
        }
    }

}
