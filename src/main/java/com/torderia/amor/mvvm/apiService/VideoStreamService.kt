/*
 * Retrofit calls used around a live video stream. They fetch start configuration, refresh the
 * messaging user signature, start and stop the stream, and read online counts, viewer lists and
 * rank lists. They also report publisher quality metrics, block users and translate text. Each
 * takes its URL as a defaulted @Url first parameter, so the other arguments must be passed by
 * name. The stream-scoped calls identify the room by a streamId query value.
 */
package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.entity.PublisherQualityEntity
import com.torderia.amor.entity.VideoStreamStartConfigEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.entity.base.ListResponse
import com.torderia.amor.live.entity.LiveRankEntity
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.bean.RoomOnlineCountBean
import com.torderia.amor.mvp.bean.StartStreamBean
import com.torderia.amor.mvp.bean.UserSignEntity
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface VideoStreamService {
    @POST
    suspend fun getStartConfig(@Url url: String = ApiConstants.toRequestUrl("api/v1/live/turnOn")): DataResponse<VideoStreamStartConfigEntity>

    @POST
    suspend fun refreshUserSign(@Url url: String = ApiConstants.toRequestUrl("api/v1/tim/refreshUserSig")): DataResponse<UserSignEntity>

    /**
     * streamId is added to the query string, e.g. getRoomOnlineCount(streamId = "s1") requests
     * onlineUserCount with streamId=s1.
     */
    @GET
    suspend fun getRoomOnlineCount(
        @Url url: String = ApiConstants.toRequestUrl("api/v1/live/onlineUserCount"),
        @Query("streamId") streamId: String
    ): DataResponse<RoomOnlineCountBean>

    @POST
    suspend fun startLive(@Url url: String = ApiConstants.toRequestUrl("api/v1/live/start")): DataResponse<StartStreamBean>

    /**
     * Although this is a POST, streamId travels in the query string and the request carries no
     * body content.
     */
    @POST
    suspend fun stopLive(
        @Url url: String = ApiConstants.toRequestUrl("api/v1/live/stop"),
        @Query("streamId") streamId: String
    ): BaseResponse

    /**
     * The entity is serialized into the request body by the converter configured on the Retrofit
     * client.
     */
    @POST
    suspend fun uploadPublisherQuality(
        @Url url: String = ApiConstants.toRequestUrl("cloud/v1/analysis/event/metrics/push"),
        @Body publisherQualityEntity: PublisherQualityEntity
    ): BaseResponse

    /**
     * Form-encoded; when scene is left null Retrofit omits that field, so only toUserId is posted.
     */
    @FormUrlEncoded
    @POST
    suspend fun addToBlackList(
        @Url url: String = ApiConstants.toRequestUrl("api/v1/user/block"),
        @Field("toUserId") toUserId: String,
        @Field("scene") scene: String? = null
    ): BaseResponse

    /**
     * content is form-encoded, so Retrofit percent-encodes spaces and non-ASCII text; the reply's
     * data is read as a string-to-string map.
     */
    @FormUrlEncoded
    @POST
    suspend fun translate(
        @Url url: String = ApiConstants.toRequestUrl(ApiConstants.TRANSLATE),
        @Field("content") content: String
    ): DataResponse<Map<String, String>>

    /**
     * The users arrive wrapped twice, in a ListResponse inside the DataResponse.
     */
    @GET
    suspend fun getOnlineUserList(
        @Url url: String = ApiConstants.toRequestUrl(ApiConstants.LiveApi.ONLINE_USER_LIST),
        @Query("streamId") streamId: String
    ): DataResponse<ListResponse<UserBean>>

    @GET
    suspend fun getRankList(
        @Url url: String = ApiConstants.toRequestUrl(ApiConstants.LiveApi.RANK_LIST),
        @Query("streamId") streamId: String
    ): DataResponse<ListResponse<LiveRankEntity>>
}
