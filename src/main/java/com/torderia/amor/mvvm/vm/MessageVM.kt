/*
 * Empties the message tab through the IM SDK. It fetches all recent contacts, deletes each one
 * locally and remotely with its history, then unpins every pinned session. Completion is announced
 * on mClearAllMessageLiveData for the list and on the update_message_unread bus for the badge. A
 * failed or throwing contact query does nothing, so neither signal is sent.
 */
package com.torderia.amor.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.example.common.base.mvvm.EveBaseVM
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.torderia.amor.bus.LiveDataBus

/** The message tab's shared state: clearing every conversation. */
class MessageVM : EveBaseVM() {
    /**
     * Only ever set to true, after a successful clear.
     */
    val mClearAllMessageLiveData = MutableLiveData<Boolean>()

    /** Deletes every conversation with its history and pin, then tells the list and the unread badge. */
    fun clearAllMessage() {
        val service = NIMClient.getService(MsgService::class.java)
        // A null anchor with QUERY_OLD and Int.MAX_VALUE asks for every recent contact.
        service.queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, Int.MAX_VALUE)
            .setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(param: List<RecentContact>?) {
                    param?.forEach {
                        service.deleteRecentContact(it.contactId, it.sessionType, DeleteTypeEnum.LOCAL_AND_REMOTE, true)
                        service.clearChattingHistory(it.contactId, it.sessionType)
                    }
                    // Pinned sessions are unpinned after the deletions, with no completion
                    // callback.
                    service.queryStickTopSessionBlock().forEach {
                        service.removeStickTopSession(it.sessionId, it.sessionType, null)
                    }
                    mClearAllMessageLiveData.value = true
                    // postValue lets the bus be notified from whatever thread the SDK callback
                    // runs on.
                    LiveDataBus.with("update_message_unread", Boolean::class.java).postValue(true)
                }

                override fun onFailed(code: Int) {}

                override fun onException(exception: Throwable?) {}
            })
    }
}
