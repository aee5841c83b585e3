/*
 * Collects gender, nickname, avatar key, birthday and invite code in fields that listeners set,
 * and sends them in one fillInfo post from save. The avatar field starts as the passed-in value
 * and is replaced by the uploaded key only after a picked image uploads; birthday stays null until
 * a date is chosen. On success the response becomes the stored user info, and LoginActivity picks
 * the next screen from it.
 */
package com.torderia.amor.mvp.ui.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.base.common.base.BaseActivity
import com.base.common.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.glide.GlideUtils
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivitySelectSexBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.presenter.EmptyPresenter
import com.torderia.amor.mvvm.repository.VerifyRepository
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar

/**
 * Profile setup after the first login: gender and nickname (prefilled from the extras "nickName"
 * and "avatar" of a Google account), an avatar picked and uploaded, the birthday and an invite code
 * are saved, then the login goes on to verification or main.
 */
class SelectSexActivity : BaseActivity<EmptyPresenter>() {
    private lateinit var mViewBinding: ActivitySelectSexBinding
    /**
     * Holds "M" or "F" once a gender is tapped; save refuses to send while it is null.
     */
    private var gender: String? = null
    /**
     * Either the intent's avatar extra or the key of an uploaded picture; it is sent as an empty
     * string when null.
     */
    private var avatar: String? = null
    private var birthday: String? = null

    /**
     * savePicture turns the content uri into a local path; a cancelled pick or a null path returns
     * before any loading indicator shows.
     */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val path = uri?.let { VerifyRepository.savePicture(this, it) } ?: return@registerForActivityResult
        showLoading()
        lifecycleScope.launch {
            val upload = VerifyRepository().upload(path, "avatar")
            hideLoading()
            if (upload.isSuccess()) {
                avatar = upload.data.key
                // The preview loads from the local file, not from the uploaded key, and only after
                // the upload succeeds.
                GlideUtils.loadCircleImage(this@SelectSexActivity, File(path), mViewBinding.iBtnSelectAvatar)
            } else {
                ToastUtils.showLong(upload.msg)
            }
        }
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivitySelectSexBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white)
            .statusBarDarkFont(true).navigationBarDarkIcon(true).init()
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.viewTitleBar.tvTitle.setText(R.string.text_select_sex_title)
        avatar = intent.getStringExtra("avatar")
        avatar?.let { GlideUtils.loadCircleImage(this, it, mViewBinding.iBtnSelectAvatar) }
        mViewBinding.editNickName.setText(intent.getStringExtra("nickName"))
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener { finish() }
        mViewBinding.tvMale.setOnClickListener { selectGender("M") }
        mViewBinding.tvWoman.setOnClickListener { selectGender("F") }
        mViewBinding.btnConfirm.setOnClickListener { save() }
        mViewBinding.iBtnSelectAvatar.setOnClickListener { pickAvatar.launch("image/*") }
        mViewBinding.tvBirthDate.setOnClickListener {
            // The picker opens on January 1, eighteen years before the current year.
            val year = Calendar.getInstance().get(Calendar.YEAR) - 18
            // The month in the callback is 0-based, hence m + 1: picking 5 March 2000 gives
            // y=2000, m=2, d=5 and birthday "2000-03-05".
            DatePickerDialog(this, { _, y, m, d ->
                birthday = StringUtils.format("%04d-%02d-%02d", y, m + 1, d)
                mViewBinding.tvBirthDate.text = birthday
            }, year, 0, 1).show()
        }
    }

    /**
     * Keeps exactly one of the two gender views selected, matching the stored value.
     */
    private fun selectGender(value: String) {
        gender = value
        mViewBinding.tvMale.isSelected = value == "M"
        mViewBinding.tvWoman.isSelected = value == "F"
    }

    private fun save() {
        val nickname = mViewBinding.editNickName.text.toString().trim()
        // Gender is checked before nickname, so with both missing only the gender toast shows; a
        // nickname of spaces counts as empty after trim.
        when {
            gender == null -> ToastUtils.showLong(R.string.text_select_sex_gender)
            nickname.isEmpty() -> ToastUtils.showLong(R.string.text_select_sex_nickname)
            else -> {
                // Stays disabled until the request ends; only the error path enables it again,
                // since success finishes the screen.
                mViewBinding.btnConfirm.isEnabled = false
                RetrofitClient.builder()
                    .url(ApiConstants.toRequestUrl(AppApi.fillInfo))
                    .params("gender", gender)
                    .params("nickname", nickname)
                    .params("avatar", avatar ?: "")
                    .params("birthday", birthday ?: "")
                    .params("inviteCode", mViewBinding.editInviteCode.text.toString().trim())
                    .success { response ->
                        MyApplication.setUserInfo(response)
                        // Reads the user back from MyApplication right after setUserInfo stored
                        // it.
                        LoginActivity.startToNextStep(this, MyApplication.getUserBean())
                        finish()
                    }
                    .error { _, _ -> mViewBinding.btnConfirm.isEnabled = true }
                    .build()
                    .post()
            }
        }
    }
}
