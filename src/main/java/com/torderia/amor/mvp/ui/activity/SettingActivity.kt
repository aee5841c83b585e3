package com.torderia.amor.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.base.common.base.BaseActivity
import com.base.common.util.ArmsUtils
import com.base.common.util.GsonUtils
import com.base.common.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.databinding.ActivitySettingBinding
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.UpdateBean
import com.torderia.amor.mvp.contract.SettingContract
import com.torderia.amor.mvp.presenter.SettingPresenter
import com.torderia.amor.mvp.view.dialog.NewUpdateDialog
import com.torderia.amor.mvvm.vm.SettingVM
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.FileSizeUtil
import com.torderia.amor.utils.LoginUtil
import com.torderia.amor.utils.PackageUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.misc.DirCacheFileType
import com.netease.nimlib.sdk.misc.MiscService

/**
 * Settings screen that serves as the View for SettingPresenter and also uses SettingVM; every row
 * click goes through onClick, except log upload, which has its own throttled listener set in
 * initView.
 */
class SettingActivity : BaseActivity<SettingPresenter>(), SettingContract.View, View.OnClickListener {
    /**
     * Created lazily through the activity's ViewModelProvider, so the same instance survives
     * configuration changes and serves both the button and the shortcut path.
     */
    private val settingVM by viewModels<SettingVM>()
    /**
     * Assigned only in getLayoutView, so any use of the binding before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: ActivitySettingBinding
    private var userContactUrl: String? = null
    override fun getLayoutView(): View {
        mViewBinding = ActivitySettingBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.text_setting_title)
        //版本号
        mViewBinding.tvVersionCode.text = PackageUtils.getVersionName(context)

        addProgressDialogObserver(settingVM)
        // 2秒内只响应一次点击
        var lastClickTime = 0L
        mViewBinding.uploadLog.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= 2000L) {
                lastClickTime = now
                settingVM.uploadLog()
            }
        }
    }


    override fun initListener() {
        mViewBinding.rlPrivacy.setOnClickListener(this)
        mViewBinding.rlMessageArray.setOnClickListener(this)
        mViewBinding.layoutTitle.flTitleBack.setOnClickListener(this)
        mViewBinding.rlSettingPassword.setOnClickListener(this)
        mViewBinding.btnConfirm.setOnClickListener(this)
        mViewBinding.rlDeleteDirCache.setOnClickListener(this)
        mViewBinding.rlUserAgreement.setOnClickListener(this) //用户协议
        mViewBinding.rlUserPrivacy.setOnClickListener(this) //用户隐私
        mViewBinding.rlUpdateVersion.setOnClickListener(this) //更新版本
        mViewBinding.rlUserContact.setOnClickListener(this) //用户联系
        mViewBinding.rlSetLanguage.setOnClickListener(this) //切换语言
    }

    override fun initData(savedInstanceState: Bundle?) {
        getSizeOfDirCache()

        // 处理长按图标跳转过来的情况
        handleShortcutIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun handleShortcutIntent() {
        // A missing extra yields null, which falls to the else branch. This path calls uploadLog
        // directly, so the two-second click throttle does not apply.
        if (intent.getStringExtra("shortcut_id") == "upload_log") {
            NSLogUtils.i("SettingActivity handleShortcutIntent", "检测到动态上传日志快捷方式，开始上传日志")
            settingVM.uploadLog()
        } else {
            NSLogUtils.i("SettingActivity handleShortcutIntent", "没有检测到快捷方式或快捷方式ID不匹配")
        }
    }

    /**
     * Arrives when the activity is already running and a new intent is delivered, for example from
     * a repeated shortcut launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, handleShortcutIntent would keep reading the intent that first
        // launched the activity and could miss or repeat the shortcut request.
        setIntent(intent)
        handleShortcutIntent()
    }


    override fun createPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }


    /**
     * 计算缓存总大小
     */
    private fun getSizeOfDirCache() {
        // The same five cache types are passed to clearDirCache, so the size shown here matches
        // what the clear action removes. Keep the two lists in step.
        val list: MutableList<DirCacheFileType> = ArrayList()
        list.add(DirCacheFileType.THUMB)
        list.add(DirCacheFileType.IMAGE)
        list.add(DirCacheFileType.AUDIO)
        list.add(DirCacheFileType.LOG)
        list.add(DirCacheFileType.OTHER)
        // The result arrives asynchronously through the callback. Only a non-null size updates
        // tvCacheSize, so on failure the previous text stays.
        NIMClient.getService(MiscService::class.java).getSizeOfDirCache(list, 0, 0)
            .setCallback(object : RequestCallback<Long> {
                override fun onSuccess(param: Long?) {
                    param?.let {
                        mViewBinding.tvCacheSize.text = FileSizeUtil.formetFileSize(it)
                    }
                }

                override fun onFailed(code: Int) {

                }

                override fun onException(exception: Throwable?) {

                }
            })
    }


    private fun clearDirCache() {
        val list: MutableList<DirCacheFileType> = ArrayList()
        list.add(DirCacheFileType.THUMB)
        list.add(DirCacheFileType.IMAGE)
        list.add(DirCacheFileType.AUDIO)
        list.add(DirCacheFileType.LOG)
        list.add(DirCacheFileType.OTHER)
        // The request covers the same cache types as getSizeOfDirCache.
        NIMClient.getService(MiscService::class.java).clearDirCache(list, 0, 0)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    // Recomputes the size after a successful clear, so the label shows what is
                    // left rather than a stale figure.
                    getSizeOfDirCache()
                }

                override fun onFailed(code: Int) {

                }

                override fun onException(exception: Throwable) {

                }
            })
    }


    /**
     * Only views registered in initListener reach this method. An id not matched below is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.flTitleBack -> {
                finish()
            }
            R.id.rlPrivacy -> { // 隐私设置
                startActivity(PrivacySettingActivity::class.java)
            }
            R.id.rlMessageArray -> { // 消息设置
                startActivity(MessageSettingActivity::class.java)
            }
            R.id.rlSettingPassword -> { //账号与安全
                startActivity(AccountSafeActivity::class.java)
            }
            R.id.btnConfirm -> { //退出登录
                // Nothing happens until the user confirms. The left button is given a label but no
                // action here.
                TipsDialog()
                    .setTitle(getString(R.string.text_tip))
                    .setContent(getString(R.string.text_logout_tips))
                    .setLeftBtn(getString(R.string.text_no))
                    .setRightBtn(getString(R.string.text_yes)) {
                        // The dialog is dismissed first. The session is then ended before the
                        // login screen is started, so that screen opens after the logout call has
                        // already run.
                        it.dismiss()
                        LoginUtil().loginOut()
                        ActivityRouteUtils.startLogin(this)
                    }
                    .show(supportFragmentManager)
            }
            R.id.rlDeleteDirCache -> { // 清除缓存
                clearDirCache()
            }
            R.id.rlUserAgreement -> { //用户协议
                val bundle = Bundle()
                // WebActivity receives the page address and the title under the keys "url" and
                // "title".
                bundle.putString("url", AppApi.userAgreement)
                bundle.putString("title", ArmsUtils.getString(context, R.string.text_use_agreement))
                startActivity(WebActivity::class.java, bundle)
            }
            R.id.rlUserPrivacy -> { //用户隐私
                val bundle = Bundle()
                bundle.putString("url", AppApi.privacyAgreement)
                bundle.putString("title", ArmsUtils.getString(context, R.string.text_privacy_policy))
                startActivity(WebActivity::class.java, bundle)
            }
            R.id.rlUpdateVersion -> { //更新版本
                // The presenter answers through setUpdateVersion with the raw response string.
                mPresenter.getUpdateVersion()
            }
            R.id.rlUserContact -> { //用户联系
                startActivity(UserFeedbackActivity::class.java)
            }
            R.id.rlSetLanguage -> { //切换语言
                startActivity(LanguageActivity::class.java)
            }
        }
    }

    /**
     * 更新版本检测
     */
    override fun setUpdateVersion(response: String) {
        // A response that cannot be parsed, or that has no data, produces no feedback at all.
        val baseData = GsonUtils.parseObject(response, UpdateBean::class.java)
        if (baseData != null && baseData.data != null) {
            // When latest is true, the user only sees a toast. When it is false, the whole parsed
            // bean goes to NewUpdateDialog.
            if (baseData.data.latest) {
                ToastUtils.showToast(context, R.string.text_update_is_new)
            } else {
                NewUpdateDialog.start(supportFragmentManager, baseData)
            }
        }
    }

    override fun initImmersionBar() {
        // White system bars with dark status and navigation icons keep the icons readable against
        // the white bars, and fitsSystemWindows keeps the layout out from under the status bar.
        ImmersionBar.with(activity).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true)
            .navigationBarDarkIcon(true).init()
    }
}
