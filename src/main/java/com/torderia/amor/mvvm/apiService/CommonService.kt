/*
 * Each suspend method takes its full URL first via @Url, defaulting to ApiConstants.toRequestUrl
 * of a path, so callers pass the rest by name. Results come back as BaseResponse or DataResponse
 * wrappers. Form POSTs send @Field pairs, and the two event reports send their object as the
 * request body through the configured converter. uploadLog sends a single multipart part.
 */
package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.constants.ApiConstants.CallApi
import com.torderia.amor.entity.CallStatusEntity
import com.torderia.amor.entity.MatchRequestEntity
import com.torderia.amor.entity.PublisherQualityEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvp.bean.GiftContainer
import com.torderia.amor.mvp.bean.UserConfigBean
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/** The main screen's calls: user config, call and match state, reports and uploads, lucky gifts. */
interface CommonService {
    @GET
    suspend fun getUserConfig(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.USER_CONFIG)): DataResponse<UserConfigBean.DataBean>

    @GET
    suspend fun checkCallStatus(
        @Url url: String = ApiConstants.toRequestUrl(CallApi.CHECK_CALL_STATUS), @Query("id") id: Long
    ): DataResponse<CallStatusEntity>

    /**
     * The Kotlin parameter is named id, but the query key is matchId, e.g. ?matchId=abc.
     */
    @GET
    suspend fun checkMatchCallStatus(
        @Url url: String = ApiConstants.toRequestUrl(CallApi.CHECK_MATCH_CALL_STATUS), @Query("matchId") id: String
    ): DataResponse<MatchRequestEntity>

    /**
     * reason and windowType are sent with the id as form fields.
     */
    @FormUrlEncoded
    @POST
    suspend fun reject(
        @Url url: String = ApiConstants.toRequestUrl(CallApi.REJECT), @Field("id") id: Long,
        @Field("reason") reason: Int, @Field("windowType") windowType: String
    ): BaseResponse

    @POST
    suspend fun reportCallEvent(@Url url: String = ApiConstants.toRequestUrl(CallApi.METRIC_PUSH), @Body event: Map<String, @JvmSuppressWildcards Any?>): BaseResponse

    @POST
    suspend fun reportEvent(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.UPLOAD_EVENT), @Body event: PublisherQualityEntity): BaseResponse

    @FormUrlEncoded
    @POST
    suspend fun uploadBeautyDeviceLevel(
        @Url url: String = ApiConstants.toRequestUrl(ApiConstants.UPLOAD_BEAUTY_DEVICE_LEVEL),
        @Field("level") level: Int, @Field("model") model: String
    ): BaseResponse

    /**
     * Multipart request: the part passed in carries its own name, filename and content type.
     */
    @Multipart
    @POST
    suspend fun uploadLog(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.UPLOAD_LOG_FILE_TOKEN), @Part file: MultipartBody.Part): BaseResponse

    @GET
    suspend fun getPunishmentRules(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.PUNISHMENT_RULES)): DataResponse<String>

    /**
     * Uses VIDEO_GIFT, the same path as CallService.getVideoGiftList.
     */
    @GET
    suspend fun getLuckyGiftList(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.VIDEO_GIFT)): DataResponse<GiftContainer>
}
