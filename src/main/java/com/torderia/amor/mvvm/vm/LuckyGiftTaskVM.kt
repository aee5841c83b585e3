/*
 * Loads the lucky-gift list, sends gift requests and fetches task details, publishing each result
 * to its own LiveData. Every public action launches a coroutine, runs its repository call inside
 * doIo, then stores the returned response. Screens subscribe through the add…Observer methods, so
 * they must register to receive results. luckyGiftEntity reads whatever gift list was last stored.
 */
package com.torderia.amor.mvvm.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.example.common.base.mvvm.EveBaseVM
import com.google.gson.Gson
import com.torderia.amor.entity.TaskDetailEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.bean.GiftBean
import com.torderia.amor.mvp.bean.GiftContainer
import com.torderia.amor.mvvm.repository.CallRepository
import com.torderia.amor.mvvm.repository.CommonRepository
import com.torderia.amor.mvvm.repository.TaskRepository

class LuckyGiftTaskVM : EveBaseVM() {

    private val commonRepository by lazy { CommonRepository() }
    private val mCallRepository by lazy { CallRepository() }
    private val taskRepository by lazy { TaskRepository() }

    private val luckyGiftLiveData = MutableLiveData<DataResponse<GiftContainer>>()
    /**
     * Null until getLuckyGiftList has stored a response, or when that response has no data or no
     * list.
     */
    val luckyGiftEntity: List<GiftBean>?
        get() = luckyGiftLiveData.value?.data?.luckyGiftList

    private val askForGiftLiveData = MutableLiveData<BaseResponse>()
    private val taskDetailLiveData = MutableLiveData<DataResponse<TaskDetailEntity>>()


    /**
     * Standard LiveData behaviour: the observer is bound to the owner's lifecycle, and a late
     * subscriber is immediately given the last stored value.
     */
    fun addLuckyGiftObserver(owner: LifecycleOwner, observer: Observer<DataResponse<GiftContainer>>) {
        luckyGiftLiveData.observe(owner,observer)
    }

    fun addAskForGiftObserver(owner: LifecycleOwner, observer: Observer<BaseResponse>) {
        askForGiftLiveData.observe(owner,observer)
    }

    fun addTaskDetailObserver(owner: LifecycleOwner, observer: Observer<DataResponse<TaskDetailEntity>>) {
        taskDetailLiveData.observe(owner,observer)
    }

    /**
     * 获取 幸运礼物信息
     */
    fun getLuckyGiftList() {
        launch {
            val result = doIo {
                commonRepository.luckyGiftListResult(this@LuckyGiftTaskVM)
            }
            // Stores the whole response, failures included, so observers must check success
            // themselves.
            luckyGiftLiveData.value = result
        }
    }


    /**
     * 索要礼物
     */
    fun askForGift(targetId: String, giftId: String) {
        launch {
            // The dialog is shown before the request and hidden only once the result has returned.
            showProgressDialog()
            val result = doIo {
                mCallRepository.askForGiftResult(this@LuckyGiftTaskVM, targetId, giftId)
            }
            // Serialises the entire response to JSON for the log.
            NSLogUtils.i("索要礼物结果:", Gson().toJson(result))
            dismissProgressDialog()
            askForGiftLiveData.value = result
        }
    }


    /**
     * 获取任务详情
     */
    fun getTaskDetail() {
        launch {
            val result = doIo {
                // Same repository call as TaskVM.getDetail, but here the unfiltered response is
                // published.
                taskRepository.getDetail()
            }
            taskDetailLiveData.value = result
        }
    }


}
