/*
 * Fetches task details through TaskRepository and publishes only the payloads of successful
 * responses to mTaskDetailLiveData.
 */
package com.torderia.amor.mvvm.vm

import androidx.lifecycle.MutableLiveData

import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.entity.TaskDetailEntity
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvvm.repository.TaskRepository

/**
 * 任务视图模型
 */
class TaskVM : EveBaseVM() {

    private val mTaskRepository by lazy { TaskRepository() }

    /**
     * Holds the entity itself rather than the response wrapper.
     */
    val mTaskDetailLiveData = MutableLiveData<TaskDetailEntity>()

    /**
     * 获取任务详情
     */
    fun getDetail() {
        launch {
            val result: DataResponse<TaskDetailEntity> = doIo {
                mTaskRepository.getDetail()
            }
            // On failure nothing is posted, so observers keep the previous value and receive no
            // error signal.
            if (result.isSuccess())
                mTaskDetailLiveData.value = result.data
        }
    }

}
