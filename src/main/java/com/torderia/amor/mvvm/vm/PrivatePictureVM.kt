/*
 * Fetches the current user's private pictures through a service built on first request and reused
 * afterwards. It posts the data on success or null on failure, so the screen always gets an
 * answer.
 */
package com.torderia.amor.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.entity.PrivatePictureEntity
import com.torderia.amor.mvvm.apiService.PrivatePictureService
import com.torderia.amor.mvvm.repository.RetrofitRepository

class PrivatePictureVM : EveBaseVM() {
    private val repository by lazy { RetrofitRepository() }
    private val service by lazy { repository.create(PrivatePictureService::class.java) }

    /** My private pictures; null when the request failed. */
    val mGetPrivatePictureLiveData = MutableLiveData<PrivatePictureEntity?>()

    fun getPrivatePicture() {
        launch {
            val response = doIo { repository.request { service.getPrivatePicture() } }
            mGetPrivatePictureLiveData.value = if (response.isSuccess()) response.data else null
        }
    }
}
