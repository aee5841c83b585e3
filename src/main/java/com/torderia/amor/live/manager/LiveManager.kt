/*
 * Holds the single live session that every screen reaches through the companion's instance. login
 * stores the config and starts listening to chat-room messages, onPublished marks the stream live,
 * and logout undoes all of it and asks the backend to stop the live. The calls go in the order
 * login, onPublished, logout; onPublished or logout without a session does nothing.
 */
package com.torderia.amor.live.manager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.torderia.amor.live.entity.LiveRoomMessageEntity
import com.torderia.amor.live.entity.StartLiveConfigEntity
import com.torderia.amor.mvvm.apiService.VideoStreamService
import com.torderia.amor.mvvm.repository.RetrofitRepository
import com.torderia.amor.mvvm.repository.ZegoRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The one live session: the room entered with its config, whether its stream is out, and why the
 * last session ended (kept until the next one starts).
 */
class LiveManager private constructor() {
    companion object {
        /**
         * Java can read LiveManager.instance or call getInstance(); both give the one object,
         * created when the companion loads.
         */
        @JvmField
        val instance = LiveManager()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * Non-null exactly from login to logout, so it is what marks a session.
     */
    var config: StartLiveConfigEntity? = null
        private set
    private var live = false
    private var liveLogoutReason = LiveLogoutReason.Normal

    val streamId: String? get() = config?.streamId

    fun isLive() = live

    /** The session's chat-room messages that the room lists, for a reopened live room; [onMessage] is the open room's. */
    val msgList = mutableListOf<LiveRoomMessageEntity>()
    var onMessage: ((LiveRoomMessageEntity) -> Unit)? = null
    /**
     * Messages of any other room are dropped by comparing sessionId with the config's roomId.
     * Types 3 and 8000 still reach onMessage but are never kept in msgList, so a reopened room
     * does not list them.
     */
    private val chatRoomObserver = Observer<List<IMMessage>> { list ->
        list.filter { it.sessionId == config?.roomId }.map { LiveRoomMessageEntity.from(it) }.forEach {
            if (it.type != 3 && it.type != 8000) msgList.add(it)
            onMessage?.invoke(it)
        }
    }

    fun getLiveLogoutReason() = liveLogoutReason

    /** The room of this config is entered: a new session starts. */
    fun login(config: StartLiveConfigEntity) {
        this.config = config
        liveLogoutReason = LiveLogoutReason.Normal
        // Registers the observer that logout removes with false.
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(chatRoomObserver, true)
    }

    /** The session's stream is published: it is live until logout. */
    fun onPublished() {
        if (config != null) live = true
    }

    fun logout() = logout(LiveLogoutReason.Normal)

    /** Ends the session, if there is one: stream and room on the video cloud, then the backend's live. */
    fun logout(reason: LiveLogoutReason) {
        // Keeps the ended config for the teardown; with no session it returns, so a second logout
        // does nothing.
        val ended = config ?: return
        // Cleared before the teardown, so the message filter and streamId already see no session
        // while the room is left.
        config = null
        live = false
        liveLogoutReason = reason
        LiveFloatWindowManager.getInstance().onStop()
        msgList.clear()
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(chatRoomObserver, false)
        NIMClient.getService(ChatRoomService::class.java).exitChatRoom(ended.roomId)
        ZegoRepository.getInstance().engine.run {
            stopPreview()
            logoutRoom(ended.roomId)
        }
        val repository = RetrofitRepository()
        // Runs in a MainScope of its own that no screen owns, so the request goes on after the
        // live room closes; its result is not read.
        MainScope().launch {
            repository.request { repository.create(VideoStreamService::class.java).stopLive(streamId = ended.streamId) }
        }
    }
}
