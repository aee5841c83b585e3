/*
 * Loads the gift catalogue and the task detail inside doIo and sets them on LiveData afterwards.
 * Failed responses are dropped, so observers keep the last value they had.
 */
package com.torderia.amor.mvvm.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.entity.TaskDetailEntity
import com.torderia.amor.mvp.bean.GiftContainer
import com.torderia.amor.mvvm.repository.GiftRepository
import com.torderia.amor.mvvm.repository.TaskRepository

/** The chat's gift panel: the gift list and the lucky-gift task; only successful answers are posted. */
class ChatGiftVM : EveBaseVM() {
    private val giftRepository by lazy { GiftRepository() }
    private val taskRepository by lazy { TaskRepository() }

    private val mGiftListLiveData = MutableLiveData<GiftContainer>()
    /**
     * Read-only view of the gift list for the UI; only this class writes it.
     */
    val giftListLiveData: LiveData<GiftContainer> = mGiftListLiveData
    private val taskDetailLiveData = MutableLiveData<TaskDetailEntity>()

    /**
     * The task detail is reachable only through this observer hook, so callers cannot set it.
     */
    fun addTaskDetailObserver(owner: LifecycleOwner, observer: Observer<TaskDetailEntity>) {
        taskDetailLiveData.observe(owner, observer)
    }

    fun getGiftList() {
        launch {
            val result = doIo { giftRepository.getGiftList() }
            if (result.isSuccess()) mGiftListLiveData.value = result.data
        }
    }

    fun getTaskDetail() {
        launch {
            val result = doIo { taskRepository.getDetail() }
            if (result.isSuccess()) taskDetailLiveData.value = result.data
        }
    }
}
