/*
 * Loads the notification settings once with a GET on notif and sets each switch from the map under
 * data. It then attaches listeners that post only the changed field back to the same path. The
 * listeners are attached after the switches have been set, so setting the loaded values cannot
 * trigger a save.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.base.common.base.BaseActivity
import com.base.common.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivityMessageSettingBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.BaseBean
import com.torderia.amor.mvp.presenter.EmptyPresenter
import com.torderia.amor.mvp.view.SwitchButton

/** Which notices the user gets (api/v1/setting/notif): chat messages, system messages, new followers, post likes. */
class MessageSettingActivity : BaseActivity<EmptyPresenter>() {
    private lateinit var mViewBinding: ActivityMessageSettingBinding

    override fun getLayoutView(): View {
        mViewBinding = ActivityMessageSettingBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.viewTitleBar.tvTitle.setText(R.string.text_message_setting)
    }

    override fun initData(savedInstanceState: Bundle?) {
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.notif)).success { response ->
            val settings = GsonUtils.parseObject(response, NotifSettingBean::class.java)?.data ?: return@success
            // A key that is missing or false turns its switch off.
            switches().forEach { (field, button) -> button.isChecked = settings[field] == true }
            switches().forEach { (field, button) ->
                button.setOnCheckedChangeListener(SwitchButton.OnCheckedChangeListener { _, isChecked -> save(field, isChecked) })
            }
        }.build().get()
    }

    override fun initListener() {
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener { finish() }
    }

    /**
     * Each name is both the key in the loaded map and the parameter posted by save.
     */
    private fun switches() = listOf(
        "imMessage" to mViewBinding.sbImMessage,
        "systemMessage" to mViewBinding.sbSystemMessage,
        "userFollow" to mViewBinding.sbUserFollow,
        "postLike" to mViewBinding.sbPostLike
    )

    private fun save(field: String, on: Boolean) {
        // The answer is not checked, so a failed save leaves the switch as the user set it.
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.notif)).params(field, on).build().post()
    }

    private class NotifSettingBean : BaseBean() {
        var data: Map<String, Boolean>? = null
    }
}
