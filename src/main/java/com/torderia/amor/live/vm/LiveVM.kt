/*
 * Drives a live room screen. startLive fetches a config from the backend, and enterRoom hands it
 * to LiveManager and logs into the video room. When handler sees that room CONNECTED, it enters
 * the chat room and loads the room info. startPublishingStream publishes, and the publisher
 * callback marks the session live. Results reach the screen only through LiveData, observed with
 * the add...Observer methods. Room and stream ids are always read from LiveManager, so a request
 * made before enterRoom sends an empty streamId.
 */
package com.torderia.amor.live.vm

import android.view.TextureView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.example.common.base.mvvm.EveBaseVM
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.torderia.amor.entity.TaskDetailEntity
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.live.entity.LiveRankEntity
import com.torderia.amor.live.entity.LiveRoomMessageEntity
import com.torderia.amor.live.entity.StartLiveConfigEntity
import com.torderia.amor.live.manager.LiveManager
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.GiftContainer
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvvm.apiService.VideoStreamService
import com.torderia.amor.mvvm.repository.GiftRepository
import com.torderia.amor.mvvm.repository.RetrofitRepository
import com.torderia.amor.mvvm.repository.TaskRepository
import com.torderia.amor.mvvm.repository.ZegoRepository
import com.torderia.amor.zego.ZegoRoomCallback
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import org.json.JSONObject

/**
 * The live room's state: going live (start on the backend, the video room and the chat room of its
 * config, then publishing), the chat, and the room's counts, ranks, gifts and tasks. The session
 * itself is LiveManager's and outlives this.
 */
class LiveVM : EveBaseVM() {
    private val repository = RetrofitRepository()
    /**
     * Created once, on first use.
     */
    private val service by lazy { repository.create(VideoStreamService::class.java) }
    /**
     * Read from ZegoRepository on every access rather than kept.
     */
    private val engine get() = ZegoRepository.getInstance().engine
    /**
     * "" when there is no session.
     */
    private val streamId get() = LiveManager.getInstance().streamId.orEmpty()

    private val taskDetailLiveData = MutableLiveData<TaskDetailEntity>()
    private val startLiveLiveData = MutableLiveData<DataResponse<StartLiveConfigEntity>>()
    private val noFaceLiveData = MutableLiveData<Boolean>()
    private val translateLiveData = MutableLiveData<DataResponse<Pair<Int, String>>>()
    private val chatRoomMessageLiveData = MutableLiveData<LiveRoomMessageEntity>()
    private val playGiftAnimLiveData = MutableLiveData<GiftAttachment>()
    private val top3UserListLiveData = MutableLiveData<List<LiveRankEntity>>()
    private val rankListLiveData = MutableLiveData<List<LiveRankEntity>>()
    private val onlineUserListLiveData = MutableLiveData<List<UserBean>>()
    private val sendMessageStatusLiveData = MutableLiveData<Boolean>()
    private val userCountLiveData = MutableLiveData<Int>()
    private val enterRoomLiveData = MutableLiveData<Boolean>()
    private val liveGiftListLiveData = MutableLiveData<DataResponse<GiftContainer>>()

    init {
        // Only one listener exists, so this replaces that of any earlier LiveVM. Gift attachments
        // also start the gift animation, and types 1 and 3 refresh the count and the rank. value
        // requires the main thread.
        LiveManager.getInstance().onMessage = { message ->
            chatRoomMessageLiveData.value = message
            (message.obj as? GiftAttachment)?.let { playGiftAnimLiveData.value = it }
            if (message.type == 1 || message.type == 3) getRoomInfo()
        }
    }

    /**
     * True until the user has turned the effect off; this getter and the setter below share the
     * key.
     */
    fun enableEffect(): Boolean = SPUtils.getInstance().getBoolean("live_enable_effect", true)

    fun enableEffect(enable: Boolean) = SPUtils.getInstance().put("live_enable_effect", enable)

    /** Asks the backend for a live (the room after a call or a match has none). */
    fun startLive() {
        // The answer is posted whether it succeeded or not, so the observer must check its code.
        launch {
            showProgressDialog()
            startLiveLiveData.value = doIo { repository.request { service.startLive() } }
            dismissProgressDialog()
        }
    }

    fun startPreview(textureView: TextureView) {
        // ASPECT_FILL fills the whole view at the preview's aspect ratio, cropping the edges.
        engine.startPreview(ZegoCanvas(textureView).apply { viewMode = ZegoViewMode.ASPECT_FILL })
    }

    /** Joins the config's video room, then its chat room; the enter-room observers get whether both worked. */
    fun enterRoom(config: StartLiveConfigEntity) {
        // Logs in first so that config.roomId matches when the room state update arrives;
        // otherwise onRoomStateUpdate would ignore it.
        LiveManager.getInstance().login(config)
        ZegoRepository.getInstance().loginRoom(config.roomId, config.token, true, handler)
    }

    private val handler = object : IZegoEventHandler() {
        override fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) {
            // Ignores other rooms, and every room once logout has cleared the config.
            if (roomID != LiveManager.getInstance().config?.roomId) return
            if (state == ZegoRoomState.CONNECTED) {
                // The chat room is entered only after the video room connects, so
                // enterRoomLiveData is true only when both succeeded and false when the chat room
                // fails.
                NIMClient.getService(ChatRoomService::class.java).enterChatRoom(roomID).setCallback(callback {
                    enterRoomLiveData.value = it
                    if (it) getRoomInfo()
                })
            } else if (state == ZegoRoomState.DISCONNECTED && errorCode != 0) {
                enterRoomLiveData.value = false
            }
        }

        override fun onPublisherStateUpdate(streamID: String?, state: ZegoPublisherState?, errorCode: Int, extendedData: JSONObject?) {
            // Only this session's stream counts, and only PUBLISHING; other states leave live
            // alone, because only logout clears it.
            if (streamID == streamId && state == ZegoPublisherState.PUBLISHING) LiveManager.getInstance().onPublished()
        }
    }

    fun startPublishingStream() = engine.startPublishingStream(streamId)

    fun isPublishingStream() = LiveManager.getInstance().isLive()

    /** Sends to the chat room; a sent text joins the list as the host's own. */
    fun sendTextMessage(text: String) {
        val roomId = LiveManager.getInstance().config?.roomId
        // A blank text or no session sends nothing and posts no status.
        if (text.isBlank() || roomId == null) return
        val msg = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text)
        NIMClient.getService(ChatRoomService::class.java).sendMessage(msg, false).setCallback(callback { sent ->
            sendMessageStatusLiveData.value = sent
            if (sent) {
                val me = MyApplication.getUserBean()
                // Built locally with type 2 and a new UserBean that holds only the user's id and
                // nickname. It goes into msgList so that a reopened room lists it.
                val entity = LiveRoomMessageEntity(2, 0, text, UserBean().apply { id = me.id; nickname = me.nickname })
                LiveManager.getInstance().msgList.add(entity)
                chatRoomMessageLiveData.value = entity
            }
        })
    }

    /** The answer always carries the position, with the translation or, on failure, the text itself. */
    fun translate(positionAndText: Pair<Int, String>) {
        launch {
            val result = doIo { repository.request { service.translate(content = positionAndText.second) } }
            // For example, position 4 with "hola" and a failed call whose data is null gives data
            // 4 to "hola". code and msg are copied so the observer can still tell that it failed.
            translateLiveData.value = DataResponse<Pair<Int, String>>().apply {
                code = result.code
                msg = result.msg
                data = positionAndText.first to (result.data?.get("content") ?: positionAndText.second)
            }
        }
    }

    fun getTaskDetail() {
        launch {
            val result = doIo { TaskRepository().getDetail() }
            // A failed answer posts nothing.
            if (result.isSuccess()) taskDetailLiveData.value = result.data
        }
    }

    fun getLiveGiftList() {
        launch { liveGiftListLiveData.value = doIo { GiftRepository().getGiftList() } }
    }

    /** The online count and the contribution rank, whose first three show on the rank view. */
    fun getRoomInfo() {
        launch {
            // The count defaults to 0 when data is missing. The rank is fetched even when the
            // count fails.
            val count = doIo { repository.request { service.getRoomOnlineCount(streamId = streamId) } }
            if (count.isSuccess()) userCountLiveData.value = count.data?.onlineUserCount ?: 0
            getRankList()
        }
    }

    fun getRankList() {
        launch {
            val result = doIo { repository.request { service.getRankList(streamId = streamId) } }
            // A failed answer leaves both lists as they were.
            if (!result.isSuccess()) return@launch
            val list = result.data?.list.orEmpty()
            rankListLiveData.value = list
            // take(3) on a shorter list keeps all of it; 2 entries give 2.
            top3UserListLiveData.value = list.take(3)
        }
    }

    fun getOnlineUserList() {
        launch {
            val result = doIo { repository.request { service.getOnlineUserList(streamId = streamId) } }
            if (result.isSuccess()) onlineUserListLiveData.value = result.data?.list.orEmpty()
        }
    }

    /**
     * Reduces the three outcomes of the chat SDK to a Boolean: failure and exception both give
     * false, and the error code is dropped.
     */
    private fun callback(done: (Boolean) -> Unit) = object : RequestCallback<Void> {
        override fun onSuccess(param: Void?) = done(true)
        override fun onFailed(code: Int) = done(false)
        override fun onException(exception: Throwable?) = done(false)
    }

    /**
     * Detaches handler and the message listener from this cleared model. The session stays in
     * LiveManager, which still fills msgList.
     */
    override fun onCleared() {
        ZegoRoomCallback.removeEventHandler(handler)
        LiveManager.getInstance().onMessage = null
    }

    /**
     * Each observer is tied to its owner's lifecycle and stops when the owner is destroyed.
     * LiveData hands a newly added observer the last value, so, for example, a recreated screen
     * gets the enter-room result again.
     */
    fun addTaskDetailObserver(owner: LifecycleOwner, observer: Observer<TaskDetailEntity>) = taskDetailLiveData.observe(owner, observer)

    fun addStartLiveObserver(owner: LifecycleOwner, observer: Observer<DataResponse<StartLiveConfigEntity>>) =
        startLiveLiveData.observe(owner, observer)

    fun addNoFaceObserver(owner: LifecycleOwner, observer: Observer<Boolean>) = noFaceLiveData.observe(owner, observer)

    fun addTranslateObserver(owner: LifecycleOwner, observer: Observer<DataResponse<Pair<Int, String>>>) =
        translateLiveData.observe(owner, observer)

    fun addChatRoomMessageObserver(owner: LifecycleOwner, observer: Observer<LiveRoomMessageEntity>) =
        chatRoomMessageLiveData.observe(owner, observer)

    fun addPlayGiftAnimObserver(owner: LifecycleOwner, observer: Observer<GiftAttachment>) = playGiftAnimLiveData.observe(owner, observer)

    fun addTop3UserListObserver(owner: LifecycleOwner, observer: Observer<List<LiveRankEntity>>) = top3UserListLiveData.observe(owner, observer)

    fun addRankListObserver(owner: LifecycleOwner, observer: Observer<List<LiveRankEntity>>) = rankListLiveData.observe(owner, observer)

    fun addOnlineUserListObserver(owner: LifecycleOwner, observer: Observer<List<UserBean>>) = onlineUserListLiveData.observe(owner, observer)

    fun addSendMessageStatusObserver(owner: LifecycleOwner, observer: Observer<Boolean>) = sendMessageStatusLiveData.observe(owner, observer)

    fun addUserCountObserver(owner: LifecycleOwner, observer: Observer<Int>) = userCountLiveData.observe(owner, observer)

    fun addEnterRoomObserver(owner: LifecycleOwner, observer: Observer<Boolean>) = enterRoomLiveData.observe(owner, observer)

    fun addLiveGiftListObserver(owner: LifecycleOwner, observer: Observer<DataResponse<GiftContainer>>) =
        liveGiftListLiveData.observe(owner, observer)
}
