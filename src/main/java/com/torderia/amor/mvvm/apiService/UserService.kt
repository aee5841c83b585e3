/*
 * Retrofit calls for the current user's profile, their album images and another user's card. Each
 * method takes its request URL as a defaulted @Url first parameter. Callers therefore pass only
 * the body or query arguments, and must name them.
 */
package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.entity.NewUserInfoEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvp.bean.AlbumBean
import com.torderia.amor.mvp.bean.ImagesBean
import com.torderia.amor.mvp.bean.MyUserBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface UserService {
    @GET
    suspend fun getUser(@Url url : String = "api/v1/user"): DataResponse<MyUserBean.DataBean>

    @GET
    suspend fun getAlbum(@Url url: String = ApiConstants.toRequestUrl("api/v1/user/album")): DataResponse<AlbumBean.DataBean>

    /**
     * The RequestBody is sent unchanged, so the caller sets its content type and encoding.
     */
    @POST
    suspend fun updateAlbum(@Url url: String = ApiConstants.toRequestUrl("api/v1/user/album"), @Body requestBody: RequestBody): DataResponse<ImagesBean>

    /**
     * imageId is added to the query string, e.g. deleteAlbum(id = "42") sends imageId=42 to the
     * album path.
     */
    @DELETE
    suspend fun deleteAlbum(@Url url: String = ApiConstants.toRequestUrl("api/v1/user/album"), @Query("imageId") id: String): BaseResponse

    @GET
    suspend fun getUserInfo(@Url url: String = ApiConstants.toRequestUrl("vchat/v1/facade/userCard/getMaxCard"), @Query("userId") userId:String):DataResponse<NewUserInfoEntity>

}
