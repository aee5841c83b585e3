/*
 * Retrofit interface with one suspend GET that reads the private picture list from the
 * listPrivatePicture path into a PrivatePictureEntity.
 */
package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.entity.PrivatePictureEntity
import com.torderia.amor.entity.base.DataResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface PrivatePictureService {
    @GET
    suspend fun getPrivatePicture(
        @Url url: String = ApiConstants.toRequestUrl(ApiConstants.PrivatePictureApi.listPrivatePicture)
    ): DataResponse<PrivatePictureEntity>
}
