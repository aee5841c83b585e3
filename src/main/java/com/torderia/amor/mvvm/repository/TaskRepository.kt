/*
 * Loads the task-center detail; the service proxy is built again from the shared Retrofit on every
 * call.
 */
package com.torderia.amor.mvvm.repository

import com.torderia.amor.mvvm.apiService.TaskService

/** The anchor's task center. */
class TaskRepository : RetrofitRepository() {
    suspend fun getDetail() = request { create(TaskService::class.java).getDetail() }
}
