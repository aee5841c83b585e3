/*
 * Loads a user profile and checks the call version with a plain RetrofitRepository, creating each
 * service on demand. The profile is posted only on success with data. The call-version response is
 * posted whole, success or failure, for the observer to branch on, and is reachable only through
 * addCallVersionObserver.
 */
package com.torderia.amor.mvvm.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.entity.CallVersionEntity
import com.torderia.amor.entity.NewUserInfoEntity
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvvm.apiService.CallVersionService
import com.torderia.amor.mvvm.apiService.UserService
import com.torderia.amor.mvvm.repository.RetrofitRepository

/** A user's card, and which call flow a call to that user takes. */
class PersonalInfoVM : EveBaseVM() {
    private val repository by lazy { RetrofitRepository() }

    val mPageLiveData = MutableLiveData<NewUserInfoEntity>()
    private val mCallVersionLiveData = MutableLiveData<DataResponse<CallVersionEntity>>()

    fun getData(userId: String) {
        launch {
            // A new service proxy is built for each request from the shared Retrofit.
            val response = doIo { repository.request { repository.create(UserService::class.java).getUserInfo(userId = userId) } }
            if (response.isSuccess() && response.data != null) mPageLiveData.value = response.data
        }
    }

    fun checkCallVersion(userId: String) {
        showProgressDialog()
        launch {
            // Set even on failure, so the observer always gets an answer and the dialog is
            // dismissed after it.
            mCallVersionLiveData.value =
                doIo { repository.request { repository.create(CallVersionService::class.java).checkCallVersion(userId = userId) } }
            dismissProgressDialog()
        }
    }

    /**
     * The Kotlin lambda is adapted to an Observer tied to the owner's lifecycle.
     */
    fun addCallVersionObserver(owner: LifecycleOwner, observer: (DataResponse<CallVersionEntity>) -> Unit) {
        mCallVersionLiveData.observe(owner, observer)
    }
}
