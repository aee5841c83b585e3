/*
 * Handles the second login step in one of three modes set by showMode: password login for type 1,
 * password retrieval after the retrieve link is tapped, and code login for other types. Confirm
 * checks the fields for the current mode and sends one of three requests. Login answers reach
 * loginBack, which logs in to the NIM client with the user's IM name and token, stores the raw
 * answer and routes onward through startToNextStep. Code requests go either to the presenter or to
 * the password-reset endpoint, depending on retrieve. Both end in getSmsCodeBack, which starts the
 * countdown that re-enables the code button.
 */
package com.torderia.amor.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.PasswordTransformationMethod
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
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivityLoginBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.LoginBean
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.contract.EnVerCodeContract
import com.torderia.amor.mvp.presenter.EnVerCodePresenter
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.DataReportUtils

/**
 * The second step of phone login (extras type, phone, phoneCode, flag). Type 1 (a password is set)
 * logs in with the password, or sets a new one with an SMS code ("retrieve password"); the other
 * types log in with an SMS code, sent on opening. A code may be asked for again after a minute;
 * the login then logs in to the IM cloud too.
 */
class LoginActivity : BaseActivity<EnVerCodePresenter>(), EnVerCodeContract.View {
    private lateinit var mViewBinding: ActivityLoginBinding
    private var phone = ""
    private var type = 0
    /**
     * True after the retrieve link is tapped; showMode(false) clears it once the new password is
     * set, and it picks both the code endpoint and the confirm branch.
     */
    private var retrieve = false
    /**
     * Kept so that onDestroy can cancel the running countdown.
     */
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
        type = intent.getIntExtra("type", 0)
        mViewBinding.tvLoginPhone.text = StringUtils.format("+%s %s", intent.getStringExtra("phoneCode"), phone)
        val flag = intent.getIntExtra("flag", 0)
        // A flag of 0 or less loads no image.
        if (flag > 0) GlideUtils.load(this, flag, mViewBinding.ivLoginCountyFlag, 0, 2)
        mViewBinding.eDitConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        mViewBinding.eDitReconfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        mViewBinding.llLoginOtherType.isVisible = false
        // The starting mode depends only on type.
        showMode(false)
    }

    /** The password login (type 1), the code with the new password twice (retrieving it), or the code login. */
    private fun showMode(retrieving: Boolean) {
        retrieve = retrieving
        // Example: with type 1 and no retrieval, only the password field and the retrieve link
        // show; retrieval adds the second password field and the code row.
        val password = type == 1
        mViewBinding.viewTitleBar.tvTitle.setText(
            if (retrieving) R.string.text_login_retrieve_title else if (password) R.string.text_login_password_title else R.string.text_login_sms_title
        )
        mViewBinding.eDitConfirmPassword.isVisible = password
        mViewBinding.eDitReconfirmPassword.isVisible = retrieving
        mViewBinding.tvLoginRetrievePassword.isVisible = password && !retrieving
        // The code row shows in code login and in retrieval, and is hidden only for a password
        // login.
        for (view in listOf(mViewBinding.llLoginCode, mViewBinding.flLoginSmsCode, mViewBinding.eDitLoginSmsCode,
            mViewBinding.ivLoginSmsCode, mViewBinding.tvLoginSmsCode)) view.isVisible = !password || retrieving
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A password login sends no code on opening; a code is sent only when retrieval starts.
        if (type != 1) sendCode()
    }

    override fun initListener() {
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener { finish() }
        mViewBinding.tvLoginSmsCode.setOnClickListener { sendCode() }
        mViewBinding.tvLoginRetrievePassword.setOnClickListener {
            // Runs before sendCode so that retrieve is already true and the password-reset code
            // endpoint is used.
            showMode(true)
            sendCode()
        }
        mViewBinding.btnConfirm.setOnClickListener {
            val code = mViewBinding.eDitLoginSmsCode.text.toString().trim()
            val password = mViewBinding.eDitConfirmPassword.text.toString()
            // The order matters: type 1 checks for an empty password first in both of its modes,
            // and the code checks are reached only in retrieval or code login.
            when {
                type == 1 && password.isEmpty() -> ToastUtils.showLong(R.string.text_login_password_empty)
                type == 1 && !retrieve -> loginByPassword(password)
                code.isEmpty() -> ToastUtils.showLong(R.string.text_login_sms_code_empty)
                // The two passwords are compared only in retrieval, and only after a code has been
                // entered.
                retrieve && password != mViewBinding.eDitReconfirmPassword.text.toString() ->
                    ToastUtils.showLong(R.string.text_login_password_differ)
                retrieve -> setPassword(code, password)
                else -> {
                    // Re-enabled only by loginFailed; a successful login leaves it off while the
                    // screen moves on.
                    mViewBinding.btnConfirm.isEnabled = false
                    showLoading(R.string.text_loading)
                    mPresenter.login(this, phone, code)
                }
            }
        }
    }

    private fun sendCode() {
        // Disabled at once to stop repeat requests; getSmsCodeBack re-enables it on failure, or
        // when the countdown ends.
        mViewBinding.tvLoginSmsCode.isEnabled = false
        if (!retrieve) {
            mPresenter.getLoginSmsCode(this, phone)
        } else {
            // Both outcomes go through getSmsCodeBack, as the presenter's code request does.
            RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.smsCodePassword)).params("phone", phone)
                .success { getSmsCodeBack(true) }.error { _, _ -> getSmsCodeBack(false) }.build().post()
        }
    }

    /** A wrong password shows the backend's message, as a failed code login does. */
    private fun loginByPassword(password: String) {
        mViewBinding.btnConfirm.isEnabled = false
        showLoading(R.string.text_loading)
        // Success passes the answer and error passes the message to loginBack, so the same parsing
        // and fallback apply to both.
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.loginPassword))
            .params("phone", phone).params("password", password).setToastStatus(false)
            .success { loginBack(true, it) }.error { _, msg -> loginBack(false, msg) }.build().post()
    }

    /** The new password is set with the code; the password login then takes it. */
    private fun setPassword(code: String, password: String) {
        // No loading indicator is shown here, and the button is re-enabled on either outcome.
        mViewBinding.btnConfirm.isEnabled = false
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.setPassword))
            .params("phone", phone).params("code", code).params("password", password)
            .success {
                mViewBinding.btnConfirm.isEnabled = true
                ToastUtils.showLong(R.string.text_login_password_set)
                // Returns to the password mode, which hides the code fields so that the user can
                // log in with the new password.
                showMode(false)
            }.error { _, _ -> mViewBinding.btnConfirm.isEnabled = true }.build().post()
    }

    override fun getSmsCodeBack(isSuccess: Boolean) {
        if (!isSuccess) {
            mViewBinding.tvLoginSmsCode.isEnabled = true
            return
        }
        // Sixty seconds with one tick per second; integer division shows whole seconds left, so
        // 42,500 ms shows 42.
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
        // A user is taken only from a successful answer; a failure, or an answer that does not
        // parse, goes to loginFailed.
        val user = if (isSuccess) loginBean?.data?.user else null
        if (user == null) {
            // Shows the backend's msg when the text parses, otherwise the raw text, which on the
            // error path is the message itself.
            loginFailed(loginBean?.msg ?: response)
            return
        }
        val callback = object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo?) {
                hideLoading()
                // The raw login answer is stored only after the IM login has succeeded too.
                DataHelper.setStringSF("login_user_token", response)
                DataReportUtils.getInstance().report("login")
                startToNextStep(this@LoginActivity, user)
            }

            // Both IM failure paths show the generic failure text with the code or exception
            // message added.
            override fun onFailed(code: Int) = loginFailed(getString(R.string.text_login_fail) + " code:" + code)

            override fun onException(exception: Throwable?) =
                loginFailed(getString(R.string.text_login_fail) + " msg:" + exception?.message)
        }
        // loginBean is non-null here, because user came from it; the IM account is the user's
        // imUsername with info.imLoginToken.
        NIMClient.getService(AuthService::class.java).login(LoginInfo(user.imUsername, loginBean.data?.info?.imLoginToken))
            .setCallback(callback)
    }

    private fun loginFailed(msg: String) {
        hideLoading()
        mViewBinding.btnConfirm.isEnabled = true
        ToastUtils.showLong(msg)
    }

    override fun onDestroy() {
        // Stops the ticks from touching views after the screen is gone.
        countDown?.cancel()
        super.onDestroy()
    }

    companion object {
        /** Profile setup while gender or nickname is missing, then verification until it passed, then main. */
        fun startToNextStep(context: Context, user: UserBean) {
            // Needs both gender and nickname non-empty; only realPersonVerified == 1 goes to the
            // main screen, and any other value goes to verification.
            if (StringUtils.isNotEmpty(user.gender) && StringUtils.isNotEmpty(user.nickname)) {
                if (user.realPersonVerified == 1) ActivityRouteUtils.startMain(context) else ActivityRouteUtils.startRelPersonAuth(context)
            } else {
                context.startActivity(Intent(context, SelectSexActivity::class.java))
            }
        }
    }
}
