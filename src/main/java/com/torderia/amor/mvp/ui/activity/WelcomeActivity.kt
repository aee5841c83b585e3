/*
 * Shows only the app name as a splash while the presenter works. initData asks WelcomePresenter
 * for the splash config, and for the user only when a login is stored; getUserBack then routes on
 * the answer.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.base.common.base.BaseActivity
import com.base.common.util.DataHelper
import com.base.common.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.torderia.amor.R
import com.torderia.amor.constants.HttpResponseCode
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.LoginBean
import com.torderia.amor.mvp.contract.WelcomeContract
import com.torderia.amor.mvp.presenter.WelcomePresenter
import com.torderia.amor.utils.ActivityRouteUtils

/**
 * The launcher: loads the system config, then, when the stored login still gets the current user,
 * logs in to the IM cloud with it and goes on as after a login, else to login (a stale token's
 * 401 has TokenInterceptor open it).
 */
class WelcomeActivity : BaseActivity<WelcomePresenter>(), WelcomeContract.View {

    override fun getLayoutView(): View = TextView(this).apply {
        setText(R.string.app_name)
        gravity = Gravity.CENTER
        textSize = 28f
    }

    override fun initImmersionBar() {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    override fun createPresenter() = WelcomePresenter(this)

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.getSplash()
        // Without a stored login, the user fetch is skipped and login opens at once.
        if (MyApplication.getIsLogined()) mPresenter.getUser() else toLogin()
    }

    override fun initListener() {}

    /**
     * There are three outcomes: success stores the user and continues, a failure whose code equals
     * CODE_LOGOUT only closes this screen, and any other failure, including a body with no such
     * code, opens login.
     */
    override fun getUserBack(isSuccess: Boolean, response: String) {
        if (isSuccess) {
            MyApplication.setUserInfo(response)
            // The IM account and token come from the login stored under "login_user_token", not
            // from this response; if that is missing, both LoginInfo fields are null.
            val login = GsonUtils.parseObject(DataHelper.getStringSF("login_user_token"), LoginBean::class.java)
            NIMClient.getService(AuthService::class.java).login(LoginInfo(login?.data?.user?.imUsername, login?.data?.info?.imLoginToken))
            // The next screen is chosen from the user that setUserInfo just stored.
            LoginActivity.startToNextStep(this, MyApplication.getUserBean())
            finish()
        } else if (GsonUtils.parseObject(response, LoginBean::class.java)?.code == HttpResponseCode.CODE_LOGOUT) {
            finish()
        } else {
            toLogin()
        }
    }

    /**
     * Always finishes afterwards, so the splash is not left behind login in the back stack.
     */
    private fun toLogin() {
        ActivityRouteUtils.startLogin(this)
        finish()
    }
}
