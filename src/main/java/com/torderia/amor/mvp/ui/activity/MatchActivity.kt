/*
 * Shows an incoming match with the user, the price and a pick-up countdown. The screen reads the
 * match through the overridable matchId, price and user; this class takes them from a
 * CallPickUpBean extra, and subclasses may read another bean. onCreate fills the views and starts
 * the countdown. accept and decline each dispose the countdown first; accept then picks up and
 * opens VideoCallActivity, while decline hangs up and closes. The screen is registered with
 * WindowStateUtils in onStart and removed in the stop that comes with finishing.
 */
package com.torderia.amor.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.base.common.base.GlideManager
import com.base.common.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.FmMatchCallBinding
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.CallDialBean
import com.torderia.amor.mvp.bean.CallPickUpBean
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.bean.WelcomeSplashBean
import com.torderia.amor.mvp.interfaces.OnNetRequestListener
import com.torderia.amor.mvp.model.MatchInModel
import com.torderia.amor.utils.WindowStateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * A match offered to this anchor (extra "bean"): the user, the price and the pick-up countdown.
 * Accept picks the match up and goes on in the call screen; the countdown's end or Back declines it.
 */
open class MatchActivity : AppCompatActivity(), WindowStateUtils.WindowState {
    companion object {
        /** An old-style match: the user's pick-up of a matched call. */
        fun startMatchCall(activity: Activity, bean: CallPickUpBean) {
            activity.startActivity(Intent(activity, MatchActivity::class.java).putExtra("bean", bean as Serializable))
        }
    }

    private lateinit var mViewBinding: FmMatchCallBinding
    private val model = MatchInModel()
    private var countdown: Disposable? = null

    /**
     * Read and cast on every access, so the "bean" extra must be present; a missing one fails the
     * cast.
     */
    private val pickUp get() = intent.getSerializableExtra("bean") as CallPickUpBean

    /**
     * 0 when any link of the chain is missing.
     */
    protected open val matchId: Long get() = pickUp.data?.call?.id ?: 0
    protected open val price: Int get() = pickUp.data?.call?.goldPrice ?: 0
    protected open val user: UserBean?
        get() = pickUp.data?.let { if (it.call?.fromUserId == MyApplication.getUserBean().id) it.toUser else it.fromUser }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = FmMatchCallBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        user?.let {
            mViewBinding.tvNickName.text = it.nickname
            GlideManager.loader(this, mViewBinding.rivAvatar, it.avatar)
            GlideManager.loaderCenterCrop(this, mViewBinding.ivCallAvatar, it.avatar)
            mViewBinding.civCallRegion.setImageResource(it.getRegionIv(this))
        }
        mViewBinding.tvCallState.setText(R.string.text_match_call)
        mViewBinding.tvCallPrice.text = getString(R.string.text_call_price, price)
        mViewBinding.tvCallPayTips.visibility = View.GONE
        mViewBinding.btnAccept.setOnClickListener { accept() }
        // Comes from the cached system config, and falls back to 30 when the config or its field
        // is absent.
        val seconds = LiveDataBus.with("system_config", WelcomeSplashBean::class.java).value?.data?.callPickupSeconds ?: 30
        // Emits 0 to seconds, the first at once and then one per second; with 30 this shows 30
        // down to 0, and the tick of value 30 declines.
        countdown = Observable.intervalRange(0, seconds + 1L, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mViewBinding.tvCountdownTimer.text = (seconds - it).toString()
                if (it == seconds.toLong()) decline()
            }
    }

    private fun accept() {
        // Disposed first so that the countdown cannot decline while the pick-up is pending.
        countdown?.dispose()
        // Blocks a second pick-up request.
        mViewBinding.btnAccept.isEnabled = false
        model.pickUpMatch(matchId, object : OnNetRequestListener {
            override fun onSuccess(response: String) {
                val intent = Intent(this@MatchActivity, VideoCallActivity::class.java)
                intent.putExtra("callDialBean", GsonUtils.parseObject(response, CallDialBean::class.java) as Serializable)
                // The call screen gets both the parsed CallDialBean and the raw answer.
                intent.putExtra("callPickUp", response)
                startActivity(intent)
                finish()
            }

            override fun onError(code: Int, msg: String) {
                // A failed pick-up closes the screen without hanging up.
                finish()
            }
        })
    }

    private fun decline() {
        countdown?.dispose()
        // The hang-up answer is ignored, and the screen closes at once without waiting for it.
        model.hangUpMatch(matchId, object : OnNetRequestListener {
            override fun onSuccess(response: String) {}

            override fun onError(code: Int, msg: String) {}
        })
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back declines the match instead of just closing.
        decline()
    }

    override fun getWindowType() = WindowStateUtils.WindowType.Call1

    override fun onStart() {
        super.onStart()
        WindowStateUtils.getInstance().addWindow(this)
    }

    override fun onStop() {
        super.onStop()
        // Removed only when finishing, so a stop caused by going to the background keeps the
        // screen registered.
        if (isFinishing) WindowStateUtils.getInstance().removeWindow(this)
    }

    override fun onDestroy() {
        // Covers a destroy that happens without accept or decline.
        countdown?.dispose()
        super.onDestroy()
    }
}
