/*
 * Reads the cover review state and submits a new cover in two stages: the file is uploaded with
 * the cover scene, then its storage key is sent as the portrait. On success the status is reloaded
 * so the screen shows the new review. A failure at either stage is shown as a toast with its
 * message.
 */
package com.torderia.amor.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.mvp.bean.InfoReviewStatusBean
import com.torderia.amor.mvvm.repository.VerifyRepository

/** The cover photo: its review (null when none was submitted) and a new one sent for review. */
class UploadCoverVM : EveBaseVM() {
    private val mVerifyRepository by lazy { VerifyRepository() }

    val mStatusLiveData = MutableLiveData<InfoReviewStatusBean.Portrait?>()

    fun getStatus() {
        launch {
            val response = doIo { mVerifyRepository.getInfoReviewStatus() }
            // A failed status request leaves the last value; a success without a portrait posts
            // null.
            if (response.isSuccess) mStatusLiveData.value = response.data?.portrait
        }
    }

    fun submit(path: String) {
        showProgressDialog()
        launch {
            val response = doIo {
                val upload = mVerifyRepository.upload(path, "cover")
                // An upload failure is returned as it is, so the toast shows the upload's own
                // message.
                if (upload.isSuccess) mVerifyRepository.submitPortrait(upload.data.key) else upload
            }
            dismissProgressDialog()
            if (response.isSuccess) getStatus() else ToastUtils.showLong(response.msg)
        }
    }
}
