/*
 * Collects a phone number and a region dialing code, then sends them to one of two endpoints and
 * forwards the number, code, type and flag drawable id to LoginActivity. initView reads the "type"
 * extra, loads the country list and picks a default country from the device locale, falling back
 * to a hard-coded entry. setCityCode and onActivityResult both write the shared code and flag
 * fields and refresh the flag image and the "+code" label. onClick validates the input, disables
 * the confirm button for the request and re-enables it in both the success and error callbacks.
 * Country.load in initView is paired with Country.destroy in onDestroy.
 */
package com.torderia.amor.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import com.base.common.base.BaseActivity
import com.base.common.util.GsonUtils
import com.base.common.util.LoggerUtils
import com.base.common.util.StringUtils
import com.base.common.util.ToastUtils
import com.example.common.base.glide.GlideUtils
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivityInputPhoneBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.LoginCheckPhoneBean
import com.torderia.amor.mvp.presenter.EmptyPresenter
import com.sahooz.library.countrypicker.Country
import com.sahooz.library.countrypicker.PickActivity
import org.json.JSONException
import java.io.IOException
import java.util.Locale

/**
 * 输入手机号界面，通过选择手机号来判断登陆或者注册
 */
class InputPhoneActivity : BaseActivity<EmptyPresenter>(), View.OnClickListener {
    /**
     * Assigned in getLayoutView; every view access in this class goes through it, so it is usable
     * only after that method has run.
     */
    private lateinit var mViewBinding: ActivityInputPhoneBinding

    /**
     * 选择国家
     */
    private val TOPICKCOUNTY = 10001

    /**
     * 当前国家的手机号前缀
     */
    private var code: String? = null

    /**
     * 从上个界面传入的类型
     */
    private var type = -1
    /**
     * Drawable resource id of the selected country's flag: -1 before any country is applied, 0
     * when getIdentifier finds no drawable, positive otherwise; it is also passed on to
     * LoginActivity.
     */
    private var flag = -1

    override fun getLayoutView(): View {
        mViewBinding = ActivityInputPhoneBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.viewTitleBar.tvTitle.setText(R.string.text_input_phone_title)
        // -1 when the extra is absent. 3 selects the SMS-code endpoint in onClick; -1 lets the
        // server's password check choose the type.
        type = intent.getIntExtra("type", -1)
        // Load errors are only printed, so the screen still opens and the locale lookup below
        // still runs.
        try {
            // 加载国家列表
            Country.load(this)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val local = Locale.getDefault()
        LoggerUtils.e("local.isO3Language=" + local.isO3Language)
        LoggerUtils.e("local.isO3Country=" + local.isO3Country)
        LoggerUtils.e("local.country=" + local.country)
        LoggerUtils.e("local.language=" + local.language)
        // The ISO3 country, for example "BRA", is lowercased to "bra" and compared with each
        // country's io3; the first match applies that country and returns from initView.
        if (local.isO3Country.isNotEmpty()) {
            for (country in Country.getAll()) {
                if (local.isO3Country.isNotEmpty()) {
                    if (local.isO3Country.lowercase(Locale.ROOT) == country.io3) {
                        setCityCode(country)
                        return
                    }
                }
            }
        } else if (local.isO3Language.isNotEmpty()) {
            for (country in Country.getAll()) {
                if (local.isO3Language.isNotEmpty()) {
                    if (local.isO3Language.lowercase(Locale.ROOT) == country.io3) {
                        setCityCode(country)
                        return
                    }
                }
            }
        }
        //如果以上两种都找不到，那么手动设置巴西
        if (flag < 0) {
            // The hard-coded entry has dialing code "55" and io3 "bra". It goes through
            // setCityCode so the flag is looked up by name, as in the other cases.
            val country =
                Country(31, "55", "BAXI", "bra", "BAXI", R.drawable.icon_counties_rectangle_bra)
            setCityCode(country)
        }
    }

    private fun setCityCode(country: Country) {
        // For example, io3 "bra" looks up "icon_counties_rectangle_bra". When getIdentifier
        // returns 0 the image is left unchanged, but the code below is still updated.
        flag = this.resources.getIdentifier(
            "icon_counties_rectangle_" + country.io3, "drawable", this.packageName
        )
        if (flag > 0) {
            GlideUtils.load(this, flag, mViewBinding.ivCountyFlag, 0, 2)
        }
        code = country.code
        // For example, code "55" is shown as "+55".
        mViewBinding.tvCountyCode.text = StringUtils.format("+%s", code)
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initListener() {
        mViewBinding.btnConfirm.setOnClickListener(this)
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener(this)
        mViewBinding.llSelectCounty.setOnClickListener(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white)
            .statusBarDarkFont(true).navigationBarDarkIcon(true).init()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.flTitleBack -> {
                //返回
                finish()
            }
            R.id.btnConfirm -> {
                //确认
                val phone = mViewBinding.editLoginPhone.text.toString()
                // When this check fails, the click does nothing and no message is shown.
                if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
                    // 判断一下是否设置了区域码
                    if (StringUtils.isNotEmpty(code)) {
                        // Blocks repeat submissions while the request is in flight; both the
                        // success and error callbacks turn the button back on.
                        mViewBinding.btnConfirm.isEnabled = false
                        if (type == 3) {
                            // Type 3 posts to the SMS-code endpoint and ignores the response body;
                            // LoginActivity receives the type unchanged.
                            RetrofitClient.builder()
                                .url(ApiConstants.toRequestUrl(AppApi.loginMethodForSmsCode))
                                .params("regionCode", code)
                                .params("phone", phone)
                                .success { _ ->
                                    mViewBinding.btnConfirm.isEnabled = true
                                    val bundle = Bundle()
                                    bundle.putInt("type", type)
                                    bundle.putString("phone", phone)
                                    bundle.putString("phoneCode", code)
                                    bundle.putInt("flag", flag)
                                    startActivity(LoginActivity::class.java, bundle)
                                }.error { _, _ ->
                                    mViewBinding.btnConfirm.isEnabled = true
                                }.build().post()
                        } else {
                            // 检查手机号是否已设置密码，决定走密码登录还是验证码流程
                            RetrofitClient.builder()
                                .url(ApiConstants.toRequestUrl(AppApi.loginCheckPhone))
                                .params("regionCode", code)
                                .params("phone", phone)
                                .success { result ->
                                    mViewBinding.btnConfirm.isEnabled = true
                                    // 解析返回结果
                                    val resultBean = GsonUtils.parseObject(
                                        result, LoginCheckPhoneBean::class.java
                                    )
                                    val bundle = Bundle()
                                    // -1表示未指定类型
                                    if (type == -1) {
                                        // With no type passed in, a response whose data is
                                        // non-null and has hasSetPassword false gives type 0, the
                                        // registration and code flow. Null data or a set password
                                        // gives type 1.
                                        if (resultBean.data != null && !resultBean.data!!.hasSetPassword) {
                                            // 未设置密码，设置成注册，使用验证码流程
                                            bundle.putInt("type", 0)
                                        } else {
                                            bundle.putInt("type", 1)
                                        }
                                    } else {
                                        // A type passed by the previous screen overrides the
                                        // server's answer.
                                        bundle.putInt("type", type)
                                    }
                                    bundle.putString("phone", phone)
                                    bundle.putString("phoneCode", code)
                                    bundle.putInt("flag", flag)
                                    startActivity(LoginActivity::class.java, bundle)
                                }
                                .error { _, _ ->
                                    mViewBinding.btnConfirm.isEnabled = true
                                }
                                .build()
                                .get()
                        }
                    } else {
                        // Shown when no region code has been set by the locale lookup, the
                        // fallback or the picker.
                        ToastUtils.showToast(context, R.string.text_get_region_error)
                    }
                }
            }
            R.id.llSelectCounty -> {
                //选择国家区域
                startActivityForResult(Intent(activity, PickActivity::class.java), TOPICKCOUNTY)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the country list loaded in initView.
        Country.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 用户选择的国家信息
        if (requestCode == TOPICKCOUNTY) {
            if (resultCode == RESULT_OK) {
                // PickActivity returns the chosen country as JSON under "country". A missing
                // intent or extra returns early, so the previous code and flag stay in place.
                val json = data?.getStringExtra("country")
                if (StringUtils.isEmpty(json)) return
                // 国家的bean,json数据
                val country = Country.fromJson(json)
                // Same derivation as setCityCode: the io3 value builds the drawable name, and 0
                // means no flag image is loaded.
                flag = this.resources.getIdentifier(
                    "icon_counties_rectangle_" + country.io3, "drawable", this.packageName
                )
                if (flag > 0) {
                    GlideUtils.load(this, flag, mViewBinding.ivCountyFlag, 0, 2)
                }
                code = country.code
                mViewBinding.tvCountyCode.text = StringUtils.format("+%s", code)
            }
        }
    }
}
