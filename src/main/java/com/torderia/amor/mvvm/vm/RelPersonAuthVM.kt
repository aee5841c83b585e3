/*
 * Runs a three-step verification wizard. mStepLiveData holds the current step, the view fills
 * selfiePath, coverPath, nickname and intro, and clickBtnNext checks the current step's input
 * before moving on. The last step uploads the selfie, then the cover, then submits both storage
 * keys with the trimmed texts. It stops at the first failure and posts that response to
 * mSubmitLiveData.
 */
package com.torderia.amor.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.R
import com.torderia.amor.entity.RelPersonAuthStatusEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvvm.repository.VerifyRepository

/** Real-person verification: the status, the three steps (selfie, cover, profile) and the submission. */
class RelPersonAuthVM : EveBaseVM() {
    private val mVerifyRepository by lazy { VerifyRepository() }

    val mStatusLiveData = MutableLiveData<DataResponse<RelPersonAuthStatusEntity>>()
    val mStepLiveData = MutableLiveData<Int>()
    val mSubmitLiveData = MutableLiveData<BaseResponse>()

    /** What the steps gather. */
    var selfiePath: String? = null
    var coverPath: String? = null
    var nickname = ""
    var intro = ""

    fun getStatus() {
        showProgressDialog()
        launch {
            mStatusLiveData.value = doIo { mVerifyRepository.getStatus() }
            dismissProgressDialog()
        }
    }

    fun updateStep(step: Int) {
        mStepLiveData.value = step
    }

    /** Goes on once this step's part is given; the last step uploads both photos and submits. */
    fun clickBtnNext() {
        // Nothing happens when no step has been set or the step is outside 1..3, so updateStep
        // must be called first.
        when (mStepLiveData.value) {
            1 -> if (selfiePath == null) ToastUtils.showLong(R.string.text_auth_selfie_needed) else updateStep(2)
            2 -> if (coverPath == null) ToastUtils.showLong(R.string.text_auth_cover_needed) else updateStep(3)
            // A blank nickname blocks submission; the intro may be empty.
            3 -> if (nickname.isBlank()) ToastUtils.showLong(R.string.text_auth_nickname_needed) else submit()
        }
    }

    private fun submit() {
        showProgressDialog()
        launch {
            mSubmitLiveData.value = doIo {
                // The !! relies on clickBtnNext having checked both paths before submit runs.
                val selfie = mVerifyRepository.upload(selfiePath!!, "realPerson")
                // Each stage runs only if the one before succeeded; otherwise the failed response
                // is carried forward and posted. For example, a failed selfie upload skips the
                // cover and the submit.
                val cover = if (selfie.isSuccess) mVerifyRepository.upload(coverPath!!, "cover") else selfie
                if (cover.isSuccess) mVerifyRepository.submit(selfie.data.key, cover.data.key, nickname.trim(), intro.trim()) else cover
            }
            dismissProgressDialog()
        }
    }
}
