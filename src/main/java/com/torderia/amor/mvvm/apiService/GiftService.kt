/*
 * Retrofit interface with one suspend GET that loads the gift list from the GIFT_LIST path as a
 * GiftContainer.
 */
package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvp.bean.GiftContainer
import retrofit2.http.GET
import retrofit2.http.Url

interface GiftService {
    @GET
    suspend fun getGiftList(@Url url: String = ApiConstants.toRequestUrl(ApiConstants.GIFT_LIST)): DataResponse<GiftContainer>
}
