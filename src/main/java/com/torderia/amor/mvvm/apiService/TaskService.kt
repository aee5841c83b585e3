/*
 * Declares one Retrofit suspend GET for task details. The @Url parameter has a default path, so
 * callers normally invoke getDetail() with no arguments.
 */
package com.torderia.amor.mvvm.apiService

import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.entity.TaskDetailEntity
import com.torderia.amor.entity.base.DataResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface TaskService {
    /**
     * 获取任务详情
     */
    @GET
    suspend fun getDetail(@Url url: String =  ApiConstants.toRequestUrl("api/v1/anchorTask/info")): DataResponse<TaskDetailEntity>
}
