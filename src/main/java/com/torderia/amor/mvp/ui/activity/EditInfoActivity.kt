/*
 * Fills the edit form from the user in the intent, or from the app's current user, and sends
 * changes to the user-info endpoint in two separate ways. The text fields go out together from
 * save, which on success clears the cached user and closes the screen. The avatar goes through the
 * content picker, a local copy, an upload that returns a storage key, and a post of that key.
 * After that, showAvatarStatus reloads the review state, which also decides whether the avatar row
 * can be tapped.
 */
package com.torderia.amor.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.base.common.base.BaseActivity
import com.base.common.base.GlideManager
import com.base.common.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivityEditInfoBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.InfoReviewStatusBean
import com.torderia.amor.mvp.bean.MyUserBean
import com.torderia.amor.mvp.presenter.EmptyPresenter
import com.torderia.amor.mvvm.repository.VerifyRepository
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Edits my nickname, intro, height and weight (the "myUserBean" extra, else the current user) and saves them;
 * shows my other profile values; a new avatar is uploaded and sent for review, which its row shows.
 */
class EditInfoActivity : BaseActivity<EmptyPresenter>() {
    lateinit var mViewBinding: ActivityEditInfoBinding

    /**
     * The picker gives null when the user backs out; in that case, or when no local copy is saved,
     * nothing happens.
     */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val path = uri?.let { VerifyRepository.savePicture(this, it) } ?: return@registerForActivityResult
        showLoading()
        lifecycleScope.launch {
            val upload = VerifyRepository().upload(path, "avatar")
            if (!upload.isSuccess()) {
                hideLoading()
                ToastUtils.showLong(upload.msg)
                return@launch
            }
            // Only the storage key is posted. On success the new avatar is shown at once from the
            // local path rather than after a reload.
            RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.userInfo)).params("avatar", upload.data.key)
                .success {
                    hideLoading()
                    GlideManager.loader(this@EditInfoActivity, mViewBinding.civAvatar, path)
                    showAvatarStatus()
                }.error { _, _ -> hideLoading() }
                .build().post()
        }
    }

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
        // The extra wins when it is a MyUserBean with a user inside; otherwise the app's current
        // user is used.
        val user = (intent.getSerializableExtra("myUserBean") as? MyUserBean)?.data?.user ?: MyApplication.getUserBean()
        GlideManager.loader(this, mViewBinding.civAvatar, user.avatar)
        mViewBinding.editName.setText(user.nickname)
        mViewBinding.editIntro.setText(user.intro)
        // Zero or negative height and weight leave their fields empty rather than showing 0.
        if (user.height > 0) mViewBinding.editHeight.setText(user.height.toString())
        if (user.weight > 0) mViewBinding.editWeight.setText(user.weight.toString())
        mViewBinding.tvPersonGender1.text = user.gender?.let { getString(if (user.isMale) R.string.edit_info_male else R.string.edit_info_female) }
        // The region is treated as a country code: a Locale with no language and that country
        // gives the country's display name, for example "JP" gives Japan in an English default
        // locale.
        mViewBinding.tvEditRegion.text = user.region?.let { Locale("", it).displayCountry }
        mViewBinding.ivInfoRegion.setImageResource(user.getRegionIv(this))
        mViewBinding.tvJobs.text = user.job
        mViewBinding.tvEditRelationship.text = user.relationship
        mViewBinding.tvExpectingTags.text = user.tags
        mViewBinding.tvLanguageTag.text = user.langTags
    }

    override fun initData(savedInstanceState: Bundle?) {
        showAvatarStatus()
    }

    /** The avatar's review, as the me page shows the cover's: in review (the row locked), rejected, or nothing. */
    private fun showAvatarStatus() {
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.userInfoReviewStatus)).success { response ->
            val status = GsonUtils.parseObject(response, InfoReviewStatusBean::class.java)?.data?.avatar?.authStatus
            mViewBinding.tvInfoReviewStatusAvatar.text = when (status) {
                0 -> getString(R.string.text_video_upload_status_ing)
                -1 -> getString(R.string.text_video_upload_status_fail)
                else -> ""
            }
            mViewBinding.tvInfoReviewStatusAvatar.setTextColor(Color.parseColor(if (status == -1) "#DF2B2B" else "#8E8F92"))
            // The row is unclickable only while status is 0 (in review); a rejection, no status
            // and null all leave it tappable.
            mViewBinding.rlEditAvatar.isClickable = status != 0
        }.build().get()
    }

    override fun initListener() {
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener { finish() }
        mViewBinding.rlEditAvatar.setOnClickListener { pickAvatar.launch("image/*") }
        mViewBinding.btnConfirm.setOnClickListener { save() }
    }

    private fun save() {
        val nickname = mViewBinding.editName.text.toString().trim()
        // An empty nickname stops the save and moves focus to the field; the trailing let only
        // turns the call into a Unit return.
        if (nickname.isEmpty()) return mViewBinding.editName.requestFocus().let { }
        showLoading()
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.userInfo))
            .params("nickname", nickname)
            .params("intro", mViewBinding.editIntro.text.toString().trim())
            .params("height", mViewBinding.editHeight.text.toString().toIntOrNull() ?: 0)
            .params("weight", mViewBinding.editWeight.text.toString().toIntOrNull() ?: 0)
            .success {
                hideLoading()
                // Clearing the cached user bean means later code that reads it does not get the
                // pre-edit profile.
                MyApplication.userBean = null
                ToastUtils.showLong(R.string.edit_info_saved)
                finish()
            }.error { _, _ -> hideLoading() }
            .build().post()
    }
}
