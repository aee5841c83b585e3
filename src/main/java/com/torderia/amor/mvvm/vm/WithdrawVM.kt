/*
 * Exposes wallet withdrawal operations to the UI through three LiveData fields: a withdrawal
 * config, a success flag and a record list. Each public method launches a coroutine, runs the
 * repository call inside doIo and sets the matching LiveData only when the response succeeds. The
 * page-loading event sent at construction is followed by a completion event only after a
 * successful config fetch.
 */
package com.torderia.amor.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.entity.WithdrawConfigEntity
import com.torderia.amor.entity.WithdrawRecordEntity
import com.torderia.amor.mvvm.repository.WalletRepository

class WithdrawVM : EveBaseVM() {
    private val mWalletRepository by lazy { WalletRepository() }

    val mWithdrawConfigLiveData = MutableLiveData<WithdrawConfigEntity>()
    val mWithdrawLiveData = MutableLiveData<Boolean>()
    val mWithdrawRecordLiveData = MutableLiveData<List<WithdrawRecordEntity>>()

    init {
        sendPageLoadingEvent()
    }

    fun getWithdrawConfig() {
        launch {
            val response = doIo {
                mWalletRepository.getWithdrawConfig()
            }
            if (response.isSuccess()) {
                mWithdrawConfigLiveData.value = response.data
                // Completion is signalled only on success, so a failed config request sends no
                // completion event.
                sendPageLoadComplete()
            }
        }
    }

    fun withdraw(number: Int) {
        // The dialog opened here is dismissed after the response arrives, on both the success and
        // failure branches.
        showProgressDialog()
        launch {
            val response = doIo {
                mWalletRepository.withdraw(number)
            }
            if (response.isSuccess()) {
                // Only true is ever posted; a failure shows the response message as a toast
                // instead.
                mWithdrawLiveData.value = true
            } else {
                ToastUtils.showLong(response.msg)
            }
            dismissProgressDialog()
        }
    }

    /**
     * Each successful response replaces the previous list rather than appending to it, so the
     * observer receives only the page for this offset.
     */
    fun getWithdrawRecord(offset: Int) {
        launch {
            val response = doIo {
                mWalletRepository.getWithdrawRecord(offset)
            }
            if (response.isSuccess()) {
                // Posts an empty list when the response has no data; a failed request posts nothing.
                mWithdrawRecordLiveData.value = response.data?.list ?: emptyList()
            }
        }
    }
}
