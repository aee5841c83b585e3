package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.base.common.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.contract.WelcomeContract
import com.torderia.amor.mvp.presenter.WelcomePresenter
import com.torderia.amor.utils.ActivityRouteUtils

/**
 * The launcher: loads the system config, then goes to main when the stored login still gets the
 * current user, else to login.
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
        if (MyApplication.getIsLogined()) mPresenter.getUser() else toLogin()
    }

    override fun initListener() {}

    override fun getUserBack(isSuccess: Boolean, response: String) {
        if (isSuccess) {
            MyApplication.setUserInfo(response)
            ActivityRouteUtils.startMain(this)
            finish()
        } else {
            toLogin()
        }
    }

    private fun toLogin() {
        ActivityRouteUtils.startLogin(this)
        finish()
    }
}
