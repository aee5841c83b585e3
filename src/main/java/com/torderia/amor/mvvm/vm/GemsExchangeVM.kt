/*
 * Drives the gem exchange screen from WalletRepository. The rate, the balance and the record list
 * each fill their LiveData only on success with data, while exchange always reports a result. The
 * loading page is raised at construction and cleared by getIncomeDetail, so that request closes it
 * whatever its outcome.
 */
package com.torderia.amor.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.entity.ExchangeRateEntity
import com.torderia.amor.entity.GemsExchangeRecordEntity
import com.torderia.amor.entity.GemsExchangeResultEntity
import com.torderia.amor.entity.base.ListResponse
import com.torderia.amor.mvp.bean.IncomeDetailBean
import com.torderia.amor.mvvm.repository.WalletRepository

/** Gems to diamonds: the rate, the gem balance, the exchange and its records. */
class GemsExchangeVM : EveBaseVM() {
    private val mWalletRepository by lazy { WalletRepository() }

    val mExchangeRateLiveData = MutableLiveData<ExchangeRateEntity>()
    val mIncomeDetailLiveData = MutableLiveData<IncomeDetailBean.Data>()

    /** The exchange result, or null when the exchange failed. */
    val mExchangeLiveData = MutableLiveData<GemsExchangeResultEntity?>()
    val mExchangeRecordLiveData = MutableLiveData<ListResponse<GemsExchangeRecordEntity>>()

    init {
        // Raised before any request runs; getIncomeDetail must be called for it to be cleared.
        sendPageLoadingEvent()
    }

    fun getExchangeRate() {
        launch {
            val response = doIo { mWalletRepository.getExchangeRateData() }
            if (response.isSuccess() && response.data != null) mExchangeRateLiveData.value = response.data
        }
    }

    fun getIncomeDetail() {
        launch {
            val response = doIo { mWalletRepository.getIncomeDetail() }
            if (response.isSuccess() && response.data != null) mIncomeDetailLiveData.value = response.data
            // Runs after success or failure, so a failed balance request still ends the loading
            // page.
            sendPageLoadComplete()
        }
    }

    fun getGemsRecordList() {
        launch {
            val response = doIo { mWalletRepository.getGemsRecordList() }
            if (response.isSuccess() && response.data != null) mExchangeRecordLiveData.value = response.data
        }
    }

    fun exchange(num: Int) {
        // Shown before launch, so the dialog is up for the whole request; it is dismissed after
        // the result is posted.
        showProgressDialog()
        launch {
            val response = doIo { mWalletRepository.exchange(num) }
            mExchangeLiveData.value = if (response.isSuccess()) response.data else null
            dismissProgressDialog()
            // The records are reloaded only after a successful exchange, so the list shows the new
            // entry.
            if (response.isSuccess()) getGemsRecordList()
        }
    }
}
