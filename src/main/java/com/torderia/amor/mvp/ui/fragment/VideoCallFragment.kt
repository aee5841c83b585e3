/*
 * Shows the ringing screen for a call and drives it through the conversation_type bus. initView
 * decides the direction from the arguments: without a CallDialBean the call is outgoing and the
 * button posts close, otherwise it posts start. initCallDial fills in the other side and the price
 * and restarts the pick-up countdown, whose last tick posts close. It is public and may be called
 * again, replacing the running countdown. Hiding or destroying the page disposes of the countdown.
 */
package com.torderia.amor.mvp.ui.fragment

import android.view.View
import com.base.common.base.BaseFragment
import com.base.common.base.GlideManager
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.FragmentConversationCallBinding
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.CallDialBean
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.bean.WelcomeSplashBean
import com.torderia.amor.mvp.presenter.EmptyPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The ringing page of a dialled call (args "CallDialBean" incoming, "UserBean" outgoing): the other
 * side, the price and the pick-up countdown. Accept posts "start" on "conversation_type"; on an
 * outgoing call the button cancels, and either way the countdown's end posts "close".
 */
class VideoCallFragment : BaseFragment<EmptyPresenter>() {
    private lateinit var mViewBinding: FragmentConversationCallBinding
    /**
     * The running countdown; null until initCallDial first runs.
     */
    private var countdown: Disposable? = null
    private var outgoing = false

    override fun getLayoutView(): View {
        mViewBinding = FragmentConversationCallBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(rootView: View) {
        val callDialBean = arguments?.getSerializable("CallDialBean") as? CallDialBean
        outgoing = callDialBean == null
        // The user argument is shown at once; initCallDial may then replace it with the party
        // taken from the dial.
        showUser(arguments?.getSerializable("UserBean") as? UserBean)
        mViewBinding.tvCallState.setText(if (outgoing) R.string.text_dialing else R.string.text_calling)
        if (outgoing) mViewBinding.btnAccept.setText(R.string.text_cancel)
        listOf(mViewBinding.tvFromLiveStream, mViewBinding.tvCallPayTips, mViewBinding.tvCallTips).forEach { it.visibility = View.GONE }
        mViewBinding.btnAccept.setOnClickListener {
            LiveDataBus.with("conversation_type").postValue(if (outgoing) "close" else "start")
        }
        callDialBean?.let { initCallDial(it) }
    }

    override fun initData() {}

    /** The dial's answer (outgoing) or the incoming dial: the other side, the price, the countdown. */
    fun initCallDial(callDialBean: CallDialBean) {
        val call = callDialBean.data?.call
        // Whichever side of the call is not the current user is shown: the callee if the current
        // user placed the call, else the caller.
        showUser(if (call?.fromUserId == MyApplication.getUserBean().id) callDialBean.data?.toUser else callDialBean.data?.fromUser)
        mViewBinding.tvCallPrice.text = getString(R.string.text_call_price, call?.goldPrice ?: 0)
        // Falls back to 30 seconds when the system config has not been posted or lacks the field.
        val seconds = LiveDataBus.with("system_config", WelcomeSplashBean::class.java).value?.data?.callPickupSeconds ?: 30
        // Disposing first keeps a repeated call from running two countdowns that would both post
        // close.
        countdown?.dispose()
        // Emits 0 through seconds, one value per second starting at once, so 30 seconds gives 31
        // ticks that show 30 down to 0.
        countdown = Observable.intervalRange(0, seconds + 1L, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mViewBinding.tvCountdownTimer.text = (seconds - it).toString()
                // Only the final tick, where the display reads 0, posts close.
                if (it == seconds.toLong()) LiveDataBus.with("conversation_type").postValue("close")
            }
    }

    private fun showUser(user: UserBean?) {
        user ?: return
        mViewBinding.tvNickName.text = user.nickname
        GlideManager.loader(context, mViewBinding.rivAvatar, user.avatar)
        GlideManager.loaderCenterCrop(context, mViewBinding.ivCallAvatar, user.avatar)
        mViewBinding.civCallRegion.setImageResource(user.getRegionIv(requireContext()))
    }

    /** The countdown ends with this page, so a hidden one closes nothing. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the page again does not restart the countdown; only another initCallDial does.
        if (hidden) countdown?.dispose()
    }

    override fun onDestroy() {
        countdown?.dispose()
        super.onDestroy()
    }
}
