package com.torderia.amor.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import com.base.common.base.BaseActivity
import com.base.common.util.DataHelper
import com.base.common.util.GsonUtils
import com.base.common.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.glide.GlideUtils
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.torderia.amor.R
import com.torderia.amor.databinding.ActivityLoginBinding
import com.torderia.amor.mvp.bean.LoginBean
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.contract.EnVerCodeContract
import com.torderia.amor.mvp.presenter.EnVerCodePresenter
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.DataReportUtils

/**
 * The SMS-code step of phone login (extras type, phone, phoneCode, flag): the code is sent on
 * opening and may be asked for again after a minute; the login then logs in to the IM cloud too.
 */
class LoginActivity : BaseActivity<EnVerCodePresenter>(), EnVerCodeContract.View {
    private lateinit var mViewBinding: ActivityLoginBinding
    private var phone = ""
    private var countDown: CountDownTimer? = null

    override fun getLayoutView(): View {
        mViewBinding = ActivityLoginBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white)
            .statusBarDarkFont(true).navigationBarDarkIcon(true).init()
    }

    override fun createPresenter() = EnVerCodePresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra("phone") ?: ""
        mViewBinding.viewTitleBar.tvTitle.setText(R.string.text_login_sms_title)
        mViewBinding.tvLoginPhone.text = StringUtils.format("+%s %s", intent.getStringExtra("phoneCode"), phone)
        val flag = intent.getIntExtra("flag", 0)
        if (flag > 0) GlideUtils.load(this, flag, mViewBinding.ivLoginCountyFlag, 0, 2)
        // Only the code login is offered, so the password views stay hidden.
        mViewBinding.eDitConfirmPassword.isVisible = false
        mViewBinding.eDitReconfirmPassword.isVisible = false
        mViewBinding.tvLoginRetrievePassword.isVisible = false
        mViewBinding.llLoginOtherType.isVisible = false
    }

    override fun initData(savedInstanceState: Bundle?) {
        sendCode()
    }

    override fun initListener() {
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener { finish() }
        mViewBinding.tvLoginSmsCode.setOnClickListener { sendCode() }
        mViewBinding.btnConfirm.setOnClickListener {
            val code = mViewBinding.eDitLoginSmsCode.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.showLong(R.string.text_login_sms_code_empty)
            } else {
                mViewBinding.btnConfirm.isEnabled = false
                showLoading(R.string.text_loading)
                mPresenter.login(this, phone, code)
            }
        }
    }

    private fun sendCode() {
        mViewBinding.tvLoginSmsCode.isEnabled = false
        mPresenter.getLoginSmsCode(this, phone)
    }

    override fun getSmsCodeBack(isSuccess: Boolean) {
        if (!isSuccess) {
            mViewBinding.tvLoginSmsCode.isEnabled = true
            return
        }
        countDown = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mViewBinding.tvLoginSmsCode.text = getString(R.string.text_login_sms_code_resend, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                mViewBinding.tvLoginSmsCode.setText(R.string.text_login_sms_code_get)
                mViewBinding.tvLoginSmsCode.isEnabled = true
            }
        }.start()
    }

    override fun loginBack(isSuccess: Boolean, response: String) {
        val loginBean = GsonUtils.parseObject(response, LoginBean::class.java)
        val user = if (isSuccess) loginBean?.data?.user else null
        if (user == null) {
            loginFailed(loginBean?.msg ?: response)
            return
        }
        val callback = object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo?) {
                hideLoading()
                DataHelper.setStringSF("login_user_token", response)
                DataReportUtils.getInstance().report("login")
                startToNextStep(this@LoginActivity, user)
            }

            override fun onFailed(code: Int) = loginFailed(getString(R.string.text_login_fail) + " code:" + code)

            override fun onException(exception: Throwable?) =
                loginFailed(getString(R.string.text_login_fail) + " msg:" + exception?.message)
        }
        NIMClient.getService(AuthService::class.java).login(LoginInfo(user.imUsername, loginBean.data?.info?.imLoginToken))
            .setCallback(callback)
    }

    private fun loginFailed(msg: String) {
        hideLoading()
        mViewBinding.btnConfirm.isEnabled = true
        ToastUtils.showLong(msg)
    }

    override fun onDestroy() {
        countDown?.cancel()
        super.onDestroy()
    }

    companion object {
        /** Profile setup while gender or nickname is missing, then verification until it passed, then main. */
        fun startToNextStep(context: Context, user: UserBean) {
            if (StringUtils.isNotEmpty(user.gender) && StringUtils.isNotEmpty(user.nickname)) {
                if (user.realPersonVerified == 1) ActivityRouteUtils.startMain(context) else ActivityRouteUtils.startRelPersonAuth(context)
            } else {
                context.startActivity(Intent(context, SelectSexActivity::class.java))
            }
        }
    }
}
