/*
 * Shows the current user's nickname, region and portrait, asks UploadCoverVM for the cover's
 * review status in initData, and renders each status update on a label and the two buttons. A
 * gallery pick is saved to a local path and previewed. Confirm hands that path to the VM, whose
 * progress drives the shared dialog observer, and until a picture is picked it only shows a toast.
 */
package com.torderia.amor.mvp.ui.activity

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.R
import com.torderia.amor.base.TransparentStatusBarUI
import com.torderia.amor.databinding.UiUploadCoverBinding
import com.torderia.amor.ext.onSingleClick
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvvm.repository.VerifyRepository
import com.torderia.amor.mvvm.vm.UploadCoverVM
import java.io.File

/** The cover photo callers see: its review status, and a new one picked from the gallery and sent for review. */
class UploadCoverUI : TransparentStatusBarUI<UiUploadCoverBinding>() {
    override var fitsSystemWindows = true
    private val mUploadCoverVM: UploadCoverVM by viewModels()
    /**
     * Local path of the last picked picture; it stays null until a pick succeeds and is not
     * cleared after submitting, so confirming again resubmits it.
     */
    private var picturePath: String? = null

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        picturePath = uri?.let { VerifyRepository.savePicture(this, it) } ?: return@registerForActivityResult
        GlideUtils.load(this, File(picturePath!!), mViewBinding.ivCover)
    }

    override fun initView() {
        super.initView()
        mViewBinding.viewTitleBar.tvTitle.setText(R.string.text_upload_cover_title)
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener { finish() }
        val user = MyApplication.getUserBean()
        mViewBinding.tvNickname.text = user.nickname
        mViewBinding.tvRegion.text = user.region
        mViewBinding.ivRegion.setImageResource(user.getRegionIv(this))
        // The cover shows the user's portrait until a new picture is picked.
        GlideUtils.load(this, user.portrait, mViewBinding.ivCover)
        mViewBinding.btnUploadCover.setOnClickListener { pickPicture.launch("image/*") }
        mViewBinding.btnConfirm.onSingleClick {
            picturePath?.let { mUploadCoverVM.submit(it) } ?: ToastUtils.showLong(R.string.text_upload_cover_choose)
        }
    }

    override fun initObservers() {
        super.initObservers()
        addProgressDialogObserver(mUploadCoverVM)
        // A null status or a null authStatus shows the no-cover text, 0 the in-review text, 1 the
        // success text, and any other value, such as 2, the fail text.
        mUploadCoverVM.mStatusLiveData.observe(this) {
            mViewBinding.tvStatus.setText(
                when (it?.authStatus) {
                    null -> R.string.text_video_upload_status_no
                    0 -> R.string.text_video_upload_status_ing
                    1 -> R.string.text_video_upload_status_success
                    else -> R.string.text_video_upload_status_fail
                }
            )
            // A cover in review can't be replaced until it is decided.
            mViewBinding.btnUploadCover.isEnabled = it?.authStatus != 0
            // With a null status both buttons are enabled, so a first cover can always be picked
            // and submitted.
            mViewBinding.btnConfirm.isEnabled = it?.authStatus != 0
        }
    }

    override fun initData() {
        super.initData()
        mUploadCoverVM.getStatus()
    }
}
