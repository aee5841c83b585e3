package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.entity.ExchangeRateEntity
import com.torderia.amor.entity.GemsExchangeRecordEntity
import com.torderia.amor.entity.GemsExchangeResultEntity
import com.torderia.amor.entity.WithdrawConfigEntity
import com.torderia.amor.entity.WithdrawRecordEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.entity.base.ListResponse
import com.torderia.amor.mvp.bean.IncomeDetailBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface WalletService {
    @GET
    suspend fun getExchangeRate(@Url url: String = ApiConstants.toRequestUrl("api/v1/wallet/income/gem/exchangeV2/config")): DataResponse<ExchangeRateEntity>

    /**
     * The amount is posted as a form field, e.g. exchange(num = 100) sends gemAmount=100.
     */
    @FormUrlEncoded
    @POST
    suspend fun exchange(
        @Url url: String = ApiConstants.toRequestUrl("api/v1/wallet/income/gem/exchangeV2"),
        @Field("gemAmount") num: Int
    ): DataResponse<GemsExchangeResultEntity>

    @GET
    suspend fun getGemsRecordList(@Url url: String = ApiConstants.toRequestUrl("api/v1/wallet/income/gem/exchangeList")): DataResponse<ListResponse<GemsExchangeRecordEntity>>

    @GET
    suspend fun getWithdrawConfig(@Url url: String = ApiConstants.toRequestUrl("api/v1/withdrawDiamond/config")): DataResponse<WithdrawConfigEntity>

    /**
     * The amount goes in the withdrawDiamond form field, and the reply is parsed as a BaseResponse
     * rather than a DataResponse.
     */
    @FormUrlEncoded
    @POST
    suspend fun withdraw(
        @Url url: String = ApiConstants.toRequestUrl("api/v1/withdrawDiamond/withdraw"),
        @Field("withdrawDiamond") num: Int
    ): BaseResponse

    @GET
    suspend fun getIncomeDetail(@Url url: String = ApiConstants.toRequestUrl("api/v1/wallet/income")): DataResponse<IncomeDetailBean.Data>

    /**
     * offset is a paging query value, e.g. getWithdrawRecord(offset = 0) requests the list with
     * offset=0.
     */
    @GET
    suspend fun getWithdrawRecord(
        @Url url: String = ApiConstants.toRequestUrl("api/v1/withdrawDiamond/list"),
        @Query("offset") offset: Int
    ): DataResponse<ListResponse<WithdrawRecordEntity>>
}
