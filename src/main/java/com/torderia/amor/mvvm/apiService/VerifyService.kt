/*
 * Retrofit interface of suspend calls. It reads the verification status, submits selfie, cover,
 * nickname and intro as form fields, fetches an upload token for a scene, and reads or submits the
 * profile review. Each method takes its URL first through @Url with a default, so other arguments
 * are passed by name.
 */
package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.entity.RelPersonAuthStatusEntity
import com.torderia.amor.entity.UploadTokenEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvp.bean.InfoReviewStatusBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** Real-person verification, the cover's review and the storage upload token. */
interface VerifyService {
    @GET
    suspend fun getStatus(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.USER_AUTH)): DataResponse<RelPersonAuthStatusEntity>

    @FormUrlEncoded
    @POST
    suspend fun submit(
        @Url url: String = ApiConstants.toRequestUrl(ApiConstants.SUBMIT_AUTH),
        @Field("selfie") selfie: String,
        @Field("cover") cover: String,
        @Field("nickname") nickname: String,
        @Field("intro") intro: String
    ): BaseResponse

    /**
     * A POST even though it returns data: scene is sent as a form field.
     */
    @FormUrlEncoded
    @POST
    suspend fun getUploadToken(
        @Url url: String = ApiConstants.toRequestUrl(ApiConstants.UPLOAD_FILE_TOKEN),
        @Field("scene") scene: String
    ): DataResponse<UploadTokenEntity>

    /**
     * This path and submitPortrait's are literal strings given to toRequestUrl rather than
     * ApiConstants names.
     */
    @GET
    suspend fun getInfoReviewStatus(@Url url: String = ApiConstants.toRequestUrl("api/v1/user/info/status")): DataResponse<InfoReviewStatusBean.Data>

    @FormUrlEncoded
    @POST
    suspend fun submitPortrait(
        @Url url: String = ApiConstants.toRequestUrl("api/v1/user/info"),
        @Field("portrait") portrait: String
    ): BaseResponse
}
