/*
 * Retrofit interface with one suspend GET that fetches a user's CallVersionEntity from the
 * call-version check path. userId is sent as a query parameter.
 */
package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.entity.CallVersionEntity
import com.torderia.amor.entity.base.DataResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface CallVersionService {
    @GET
    suspend fun checkCallVersion(
        @Url url: String = ApiConstants.toRequestUrl(ApiConstants.CallApi.CHECK_CALL_VERSION), @Query("userId") userId: String
    ): DataResponse<CallVersionEntity>
}
