package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.base.common.base.BaseActivity
import com.base.common.base.GlideManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivityEditInfoBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.MyUserBean
import com.torderia.amor.mvp.presenter.EmptyPresenter

/** Edits my nickname, intro, height and weight (the "myUserBean" extra, else the current user) and saves them. */
class EditInfoActivity : BaseActivity<EmptyPresenter>() {
    lateinit var mViewBinding: ActivityEditInfoBinding

    override fun getLayoutView(): View {
        mViewBinding = ActivityEditInfoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.viewTitleBar.tvTitle.setText(R.string.text_edit_info_title)
        val user = (intent.getSerializableExtra("myUserBean") as? MyUserBean)?.data?.user ?: MyApplication.getUserBean()
        GlideManager.loader(this, mViewBinding.civAvatar, user.avatar)
        mViewBinding.editName.setText(user.nickname)
        mViewBinding.editIntro.setText(user.intro)
        if (user.height > 0) mViewBinding.editHeight.setText(user.height.toString())
        if (user.weight > 0) mViewBinding.editWeight.setText(user.weight.toString())
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener { finish() }
        mViewBinding.btnConfirm.setOnClickListener { save() }
    }

    private fun save() {
        val nickname = mViewBinding.editName.text.toString().trim()
        if (nickname.isEmpty()) return mViewBinding.editName.requestFocus().let { }
        showLoading()
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.userInfo))
            .params("nickname", nickname)
            .params("intro", mViewBinding.editIntro.text.toString().trim())
            .params("height", mViewBinding.editHeight.text.toString().toIntOrNull() ?: 0)
            .params("weight", mViewBinding.editWeight.text.toString().toIntOrNull() ?: 0)
            .success {
                hideLoading()
                MyApplication.userBean = null
                ToastUtils.showLong(R.string.edit_info_saved)
                finish()
            }.error { _, _ -> hideLoading() }
            .build().post()
    }
}
