/*
 * Exposes wallet operations as suspend functions that callers must run inside a coroutine. Each
 * function wraps exactly one WalletService call in the inherited request helper and returns
 * whatever that helper yields. All of them share one service instance that is built on first use.
 */
package com.torderia.amor.mvvm.repository

import com.torderia.amor.entity.ExchangeRateEntity
import com.torderia.amor.entity.GemsExchangeRecordEntity
import com.torderia.amor.entity.GemsExchangeResultEntity
import com.torderia.amor.entity.WithdrawConfigEntity
import com.torderia.amor.entity.WithdrawRecordEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.entity.base.ListResponse
import com.torderia.amor.mvp.bean.IncomeDetailBean
import com.torderia.amor.mvvm.apiService.WalletService

class WalletRepository : RetrofitRepository() {
    /**
     * Built on first access through the inherited create method, so no service exists until a
     * wallet function runs. Kotlin's default lazy mode synchronizes that first build across
     * threads.
     */
    private val mWalletService by lazy {
        create(WalletService::class.java)
    }

    suspend fun getIncomeDetail(): DataResponse<IncomeDetailBean.Data> {
        return request { mWalletService.getIncomeDetail() }
    }

    // The service's first parameter keeps its default value, so the amount is passed by name
    suspend fun exchange(num: Int): DataResponse<GemsExchangeResultEntity> {
        return request { mWalletService.exchange(num = num) }
    }

    suspend fun getGemsRecordList(): DataResponse<ListResponse<GemsExchangeRecordEntity>> {
        return request { mWalletService.getGemsRecordList() }
    }

    suspend fun getWithdrawConfig(): DataResponse<WithdrawConfigEntity> {
        return request { mWalletService.getWithdrawConfig() }
    }

    /**
     * Unlike the other functions, this returns a plain BaseResponse with no typed data payload.
     */
    suspend fun withdraw(num: Int): BaseResponse {
        return request { mWalletService.withdraw(num = num) }
    }

    /**
     * The caller supplies the paging offset, which is forwarded by name to the service unchanged.
     */
    suspend fun getWithdrawRecord(offset: Int): DataResponse<ListResponse<WithdrawRecordEntity>> {
        return request { mWalletService.getWithdrawRecord(offset = offset) }
    }

    suspend fun getExchangeRateData(): DataResponse<ExchangeRateEntity> {
        return request { mWalletService.getExchangeRate()}
    }
}
