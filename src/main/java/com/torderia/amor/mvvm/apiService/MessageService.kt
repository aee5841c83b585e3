/*
 * Declares a Retrofit suspend GET for the system-message unread count, with the request URL
 * defaulting to a path built by ApiConstants.toRequestUrl.
 */
package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvp.bean.SystemMessageUnreadBean
import retrofit2.http.GET
import retrofit2.http.Url

interface MessageService {
    @GET
    suspend fun getUnreadCount(@Url url: String = ApiConstants.toRequestUrl("api/v1/notif/unreadCount")): DataResponse<SystemMessageUnreadBean.DataBean>
}
