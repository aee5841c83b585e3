/*
 * Runs the login screen, which offers Google sign-in or phone login above a line of tappable
 * agreement links. A Google tap shows a loading indicator and launches the sign-in intent.
 * onActivityResult hands the returned account to handleSignInResult, which passes its ID token and
 * profile to the presenter. The presenter reports back through loginByGoogleBack, which parses the
 * server JSON and logs into the NIM chat service with the returned IM credentials. Only after that
 * chat login succeeds is the response stored and the user routed by startToNextStep. The loading
 * indicator is hidden when Google sign-in fails, when the server reports failure, or when the chat
 * login finishes.
 */
package com.torderia.amor.mvp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.base.common.base.ActivityCollector
import com.base.common.base.BaseActivity
import com.base.common.base.GlideManager
import com.base.common.util.ArmsUtils
import com.base.common.util.DataHelper
import com.base.common.util.GsonUtils
import com.base.common.util.LoggerUtils
import com.base.common.util.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.databinding.ActivityLoginForPhoneBinding
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.LoginBean
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.contract.LoginForPhoneContract
import com.torderia.amor.mvp.presenter.LoginForPhonePresenter
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.DataReportUtils
import com.torderia.amor.utils.LoginUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * Implements the contract's View so the presenter can call loginByGoogleBack, and handles its own
 * button clicks.
 */
class LoginForPhoneActivity : BaseActivity<LoginForPhonePresenter>(), View.OnClickListener,
    LoginForPhoneContract.View {

    private lateinit var mViewBinding: ActivityLoginForPhoneBinding
    /**
     * onActivityResult compares against this code to pick out the Google sign-in result from other
     * activity results.
     */
    private val loginByGoogleRequestCode = 10001

    override fun getLayoutView(): View {
        // initView and initListener both read mViewBinding, so it must be inflated here first;
        // reading an unset lateinit throws.
        mViewBinding = ActivityLoginForPhoneBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Starts from a logged-out state, then finishes every other activity so this screen is the
        // only one left in the stack.
        LoginUtil().loginOut()
        ActivityUtils.finishOtherActivities(LoginForPhoneActivity::class.java)
        GlideManager.loader(this, mViewBinding.ivCover, R.mipmap.bg_login_for_phone)

        // 协议
        val ss = SpannableStringBuilder()
        // The agreement text is built from four appended pieces: a grey intro ending in a newline,
        // a clickable terms link, a grey " and ", and a clickable privacy link.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from spreading onto the text appended after it.
        ss.append("By signing up or logging in, you accept our\n", ForegroundColorSpan(Color.parseColor("#D7D7D7")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpanUserServer: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoggerUtils.e("点击了用户服务协议")
                var intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", AppApi.userAgreement)
                intent.putExtra("title", ArmsUtils.getString(context, R.string.text_agreement_user_service))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so the link takes this colour but not the default
                // ClickableSpan underline.
                ds.color = Color.parseColor("#E11BE3") // 设置链接颜色
            }
        }
        ss.append("Terms of service", clickableSpanUserServer, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.append(" and ", ForegroundColorSpan(Color.parseColor("#D7D7D7")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickableSpanUserPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoggerUtils.e("点击了隐私协议")
                var intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", AppApi.privacyAgreement)
                intent.putExtra("title", ArmsUtils.getString(context, R.string.text_agreement_user_privacy))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#E11BE3") // 设置链接颜色
            }
        }
        ss.append("Privacy Policy", clickableSpanUserPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mViewBinding.tvAgreement.text = ss
        // The ClickableSpans only receive taps once LinkMovementMethod is set. The transparent
        // highlight hides the pressed background that would otherwise flash on a tap.
        mViewBinding.tvAgreement.highlightColor = Color.TRANSPARENT
        mViewBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun initListener() {
        mViewBinding.btnLoginGoogle.setOnClickListener(this)
        mViewBinding.btnPhoneLogin.setOnClickListener(this)
    }

    override fun createPresenter(): LoginForPhonePresenter {
        return LoginForPhonePresenter(this)
    }


    override fun onBackPressed() {
        // Clears the activities tracked by ActivityCollector before the default back handling
        // finishes this screen.
        ActivityCollector.removeAllActivity()
        super.onBackPressed()
    }

    override fun initImmersionBar() {
        // Draws content full screen behind transparent system bars, with the bars hidden.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentBar()
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
            .init()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_login_google -> {
                // This indicator stays up across the whole Google and chat login chain and is
                // hidden only on its failure or completion paths.
                showLoading(R.string.text_loading)
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.google_login_web_client_id))
                    .build()
                var mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
                // Signing out first clears the cached Google account, so the account chooser
                // appears again rather than reusing the last account.
                mGoogleSignInClient.signOut()
                val signInIntent: Intent = mGoogleSignInClient.signInIntent
                startActivityForResult(signInIntent, loginByGoogleRequestCode)
            }

            R.id.btn_phone_login -> {
                startActivity(InputPhoneActivity::class.java)
            }
        }

    }

    override fun loginByGoogleBack(isSuccess: Boolean, response: String, avatarPath: String?, nickName: String?) {
        // The response is parsed before isSuccess is checked so the failure branch can show
        // loginBean.msg. If msg is null, msg + "" produces the text "null".
        var loginBean: LoginBean = GsonUtils.parseObject(response, LoginBean::class.java)
        if (isSuccess) {

            // 云信登录
            var info = LoginInfo(loginBean.data?.user?.imUsername,loginBean.data?.info?.imLoginToken)

            var callback: RequestCallback<LoginInfo> = object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) {
                    hideLoading()
                    // 登录成功存储信息
                    DataHelper.setStringSF("login_user_token", response)
                    // 上报数据
                    DataReportUtils.getInstance().report("login")
                    // Picks the avatar and name from one of three sources. Google values are used
                    // when both are non-null; otherwise the server's thirdPartyUserProfile is
                    // used; otherwise the values are passed through as given. For example, a
                    // Google photo with no display name makes nickName null and falls to the
                    // profile case. If user is null, nothing is routed and the screen stays with
                    // loading already hidden.
                    if (avatarPath != null && nickName != null) {
                        if (loginBean.data?.user != null) {
                            startToNextStep(loginBean.data?.user!!, avatarPath, nickName)
                        }
                    } else if (loginBean.data?.thirdPartyUserProfile != null) {
                        if (loginBean.data?.user != null) {
                            loginBean.data?.user?.let {
                                startToNextStep(it, loginBean.data?.thirdPartyUserProfile!!.avatar, loginBean.data?.thirdPartyUserProfile!!.name)
                            }
                        }
                    } else {
                        if (loginBean.data != null) {
                            loginBean.data?.user?.let { startToNextStep(it, avatarPath, nickName) }
                        }
                    }
                }

                override fun onFailed(code: Int) {
                    hideLoading()
                    ToastUtils.showLong(getString(R.string.text_login_fail) + " code:" + code)
                    // 登录失败
                    LoggerUtils.e("NIMCLIENT", "EROROR=$code")
                }

                override fun onException(exception: Throwable?) {
                    hideLoading()
                    ToastUtils.showLong(getString(R.string.text_login_fail) + " msg:" + exception?.message)
                    // 登录失败
                    LoggerUtils.e("NIMCLIENT", "Throwable=" + GsonUtils.toJson(exception))
                }
            }

            // 开始登录
            NIMClient.getService(AuthService::class.java).login(info).setCallback(callback)
        } else {
            ToastUtils.showLong(loginBean.msg + "")
            hideLoading()
        }
    }

    private fun startToNextStep(user: UserBean, avatarPath: String?, nickName: String?) {
        // A user with both gender and nickname set goes to the main screen when realPersonVerified
        // is 1, and to real-person verification otherwise. A user missing either value goes to
        // SelectSexActivity with the avatar and nickName extras, which may be null.
        if (StringUtils.isNotEmpty(user.gender) && StringUtils.isNotEmpty(user.nickname)) {
            //判断是否实人认证
            if (user.realPersonVerified == 1) {
                ActivityRouteUtils.startMain(this)
            } else {
                ActivityRouteUtils.startRelPersonAuth(this)
            }
        } else {
            startActivity(SelectSexActivity::class.java, Bundle().apply { putString("avatar", avatarPath); putString("nickName", nickName) })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every resultCode goes through here, including a cancelled sign-in. A cancel makes
        // getResult throw ApiException, which the catch block handles so loading is hidden.
        if (requestCode == loginByGoogleRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * Google登录
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            var acc = completedTask.getResult(ApiException::class.java)
            // Passes the ID token, registration id, the literal 1, channel, app version, photo URL
            // and display name; the presenter's later call to loginByGoogleBack continues the
            // flow.
            mPresenter.loginByGoogle(
                acc.idToken,MyApplication.getRegistrationId(),1,MyApplication.getChannelName(),MyApplication.getApp().getAppVersion(),acc.photoUrl?.toString(),acc.displayName
            )
            LoggerUtils.e("account.photoUrl=" + acc.photoUrl)
            LoggerUtils.e("account.displayName=" + acc.displayName)
            LoggerUtils.e("account.familyName=" + acc.familyName)
            LoggerUtils.e("account.givenName=" + acc.givenName)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            LoggerUtils.e("Google Login Fail =" + GsonUtils.toJson(e))
            // Hides the indicator shown in onClick, since no server call follows a failed Google
            // sign-in.
            hideLoading()
            ToastUtils.showLong(getString(R.string.text_login_fail) + " msg:" + e.message)

        }
    }
}
