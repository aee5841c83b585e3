/*
 * Retrofit interface whose suspend calls return wrapped server responses across a call's life.
 * They cover the profit config, starting a call by request, accept or match accept, hanging up,
 * asking for a gift, and loading the gift list and a user card. Every method takes its full URL
 * first through @Url, defaulting to ApiConstants.toRequestUrl of a path. Because of that leading
 * default, callers must name the remaining arguments.
 */
package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.entity.CallEntity
import com.torderia.amor.entity.CallProfitConfigEntity
import com.torderia.amor.entity.NewUserInfoEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.CallHangUpBean
import com.torderia.amor.mvp.bean.GiftContainer
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The requested calls ("eve") and matches, and what the in-call page loads. */
interface CallService {
    @GET
    suspend fun getCallProfit(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.CallApi.CALL_PROFIT)): DataResponse<CallProfitConfigEntity>

    @FormUrlEncoded
    @POST
    suspend fun request(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.CallApi.REQUEST), @Field("toUserId") toUserId: String): DataResponse<CallEntity>

    @FormUrlEncoded
    @POST
    suspend fun accept(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.CallApi.ACCEPT), @Field("id") id: Long): DataResponse<CallEntity>

    @FormUrlEncoded
    @POST
    suspend fun acceptMatch(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.CallApi.ACCEPT_MATCH), @Field("matchId") matchId: String): DataResponse<CallEntity>

    /**
     * The hang-up path comes from AppApi rather than ApiConstants.CallApi.
     */
    @FormUrlEncoded
    @POST
    suspend fun hangUp(@Url url: String = ApiConstants.toRequestUrl(AppApi.callHangUp), @Field("callId") callId: Long): DataResponse<CallHangUpBean.DataBean>

    @FormUrlEncoded
    @POST
    suspend fun askForGift(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.GiftApi.ASK_FOR_GIFT), @Field("userId") userId: String, @Field("giftId") giftId: String): BaseResponse

    /**
     * Same VIDEO_GIFT path that CommonService.getLuckyGiftList uses.
     */
    @GET
    suspend fun getVideoGiftList(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.VIDEO_GIFT)): DataResponse<GiftContainer>

    @GET
    suspend fun getUserCard(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.LiveApi.USER_CARD_INFO), @Query("userId") userId: String): DataResponse<NewUserInfoEntity>
}
