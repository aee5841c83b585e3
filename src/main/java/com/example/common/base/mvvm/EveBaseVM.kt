/*
 * View model base adding coroutine helpers and senders for the base's two LiveData channels,
 * callable from any thread.
 */
package com.example.common.base.mvvm

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

open class EveBaseVM : BaseVM() {

    /** Runs on the main thread for the life of this view model. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /**
     * Suspends the caller while block runs on the IO pool, then returns its result.
     */
    suspend fun <T> doIo(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

    fun sendPageLoadingEvent() = send(mPageEventLiveData, 6)

    fun sendPageLoadComplete() = send(mPageEventLiveData, 8)

    fun showProgressDialog() = send(mProgressDialogLiveData, true)

    fun dismissProgressDialog() = send(mProgressDialogLiveData, false)

    private fun <T> send(liveData: MutableLiveData<T>, value: T) {
        // setValue is allowed only on the main thread; elsewhere postValue hands the value over
        // later, and values posted before it arrives collapse to the last.
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
    }
}
