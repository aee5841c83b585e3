/*
 * Call state lives in this one object for all the call pages, so start, the Zego handler and
 * hangUp share callEntity, streamId, playView and the timing fields. The handler publishes the
 * local stream when the room connects. Together with startPlayingStream, it plays the remote
 * stream once both its id and a view are known, in either order. The ended flag makes start and
 * hangUp one-shot, and leaveRoom unregisters the handler so later room events stop reaching this
 * object.
 */
package com.torderia.amor.mvvm.vm

import android.content.Intent
import android.view.TextureView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.entity.CallEntity
import com.torderia.amor.entity.CallProfitConfigEntity
import com.torderia.amor.entity.NewUserInfoEntity
import com.torderia.amor.entity.SettlementInfoEntity
import com.torderia.amor.entity.TaskDetailEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.GiftBean
import com.torderia.amor.mvp.bean.GiftContainer
import com.torderia.amor.mvvm.repository.CallRepository
import com.torderia.amor.mvvm.repository.TaskRepository
import com.torderia.amor.mvvm.repository.ZegoRepository
import com.torderia.amor.utils.WindowStateUtils
import com.torderia.amor.zego.ZegoRoomCallback
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

/**
 * The call screen's state, shared by its pages. A requested call (extras "callType" 1, 2 or 3) is
 * run here: started against the backend, its room joined, the user's stream played; when the user
 * leaves the room it is hung up and its income kept for the end page.
 */
class VideoCallVM : EveBaseVM() {
    private val mCallRepository by lazy { CallRepository() }
    private val mTaskRepository by lazy { TaskRepository() }
    /**
     * Looked up on each use, so it reflects any engine recreated by a scenario switch.
     */
    private val engine get() = ZegoRepository.getInstance().engine

    private var windowType = WindowStateUtils.WindowType.Normal

    fun setWindowType(type: WindowStateUtils.WindowType) {
        windowType = type
    }

    fun getWindowType() = windowType

    val mCallProfitConfigLiveData = MutableLiveData<CallProfitConfigEntity>()

    fun getCallProfitConfig() {
        launch {
            val result = doIo { mCallRepository.getCallProfit() }
            // Failures are dropped; observers keep the last config.
            if (result.isSuccess()) mCallProfitConfigLiveData.value = result.data
        }
    }

    // ---- the requested call ----

    /** The page to show: 4 in call, 5 ended; 0 when the call could not start. */
    val mTabLiveData = MutableLiveData<Int>()
    var callEntity: CallEntity? = null
        private set
    /**
     * These read through callEntity, so they are null or empty until start has succeeded.
     */
    val playerUser get() = callEntity?.playerUser
    val callId get() = callEntity?.eveRecord?.id?.toString().orEmpty()
    val roomId get() = callEntity?.rtcInfo?.roomId.orEmpty()

    /** "Match" for a match, else null. */
    var callType: String? = null
        private set
    var settlementInfo: SettlementInfoEntity? = null
        private set
    var incomeCallAmount = 0.0
        private set
    var incomeCallFreeAmount = 0.0
        private set
    var incomeGiftAmount = 0.0
        private set
    var incomeGiftFreeAmount = 0.0
        private set
    var incomeMatchAmount = 0.0
        private set
    /**
     * Wall-clock milliseconds when the remote stream first appeared; 0 before that and after
     * hangUp.
     */
    private var startedAt = 0L
    private var endedDuration = 0L
    /**
     * Set once by hangUp and never reset, so this view model handles only one call.
     */
    private var ended = false

    /** Seconds since the user's video came, or the call's length once it ended. */
    val callDuration: Long get() = if (startedAt > 0) (System.currentTimeMillis() - startedAt) / 1000 else endedDuration

    private var streamId: String? = null
    private var playView: TextureView? = null
    /**
     * True while the other user's stream is in the room, false once it is removed.
     */
    private val userPublishingStreamLiveData = MutableLiveData<Boolean>()
    private val recvCustomCommandLiveData = MutableLiveData<String>()
    private val remoteCameraStateLiveData = MutableLiveData<ZegoRemoteDeviceState>()

    /** Starts the call the intent names; false when it names none (a dialled call). */
    fun start(intent: Intent): Boolean {
        // 0 means no call was requested, so the caller handles a dialled call itself.
        val type = intent.getIntExtra("callType", 0)
        if (type == 0) return false
        // Repeated calls do not start a second call once one exists or has ended.
        if (callEntity != null || ended) return true
        if (type == 3) callType = "Match"
        launch {
            val result = doIo {
                // Any of these extras may be absent and is then passed as null.
                mCallRepository.startCall(type, intent.getStringExtra("targetId"),
                    intent.getSerializableExtra("callEntity") as CallEntity?, intent.getStringExtra("matchId"))
            }
            val entity = result.data
            // A failed start, or a success without an entity, shows the message and posts tab 0,
            // leaving callEntity null.
            if (!result.isSuccess() || entity == null) {
                ToastUtils.showLong(result.msg)
                mTabLiveData.value = 0
                return@launch
            }
            callEntity = entity
            // Login happens before tab 4 is posted. userStatusNotify is true so that
            // onRoomUserUpdate can see the other user leave.
            ZegoRepository.getInstance().loginRoom(entity.rtcInfo.roomId, entity.rtcInfo.token, true, handler)
            mTabLiveData.value = 4
        }
        return true
    }

    fun startPlayingStream(textureView: TextureView) {
        // The view is kept so that a stream arriving later can be played into it.
        playView = textureView
        play()
    }

    private fun play() {
        // Plays only when both a stream id and a view are present; whichever arrives second
        // triggers playback.
        val id = streamId ?: return
        val canvas = ZegoCanvas(playView ?: return)
        canvas.viewMode = ZegoViewMode.ASPECT_FILL
        val config = ZegoPlayerConfig()
        // Playback uses the RTC path only.
        config.resourceMode = ZegoStreamResourceMode.ONLY_RTC
        engine.startPlayingStream(id, canvas, config)
    }

    /**
     * Uses the same eve-prefixed account form as loginRoom; with no playerUser, the compared id is
     * "evenull".
     */
    private fun isPlayer(user: ZegoUser) = user.userID == "eve" + playerUser?.id

    private val handler = object : IZegoEventHandler() {
        override fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) {
            // Publishing starts only after this room connects, under the id roomId_userId; for
            // example, room r1 and user 42 give r1_42.
            if (roomID == roomId && state == ZegoRoomState.CONNECTED) {
                engine.startPublishingStream(roomId + "_" + MyApplication.getUserBean().id)
            }
        }

        override fun onRoomStreamUpdate(roomID: String?, updateType: ZegoUpdateType?, streamList: ArrayList<ZegoStream>?, extendedData: JSONObject?) {
            if (roomID != roomId) return
            // Only the other user's stream counts; other streams in the same update are ignored.
            val stream = streamList?.firstOrNull { isPlayer(it.user) } ?: return
            if (updateType == ZegoUpdateType.ADD) {
                streamId = stream.streamID
                // The timer starts at the first stream, so a stream published again does not reset
                // the call's length.
                if (startedAt == 0L) startedAt = System.currentTimeMillis()
                play()
            }
            // Posted for removals too, so the page learns when the video goes away.
            userPublishingStreamLiveData.value = updateType == ZegoUpdateType.ADD
        }

        override fun onRoomUserUpdate(roomID: String?, updateType: ZegoUpdateType?, userList: ArrayList<ZegoUser>?) {
            // The other user leaving the room ends the call from this side.
            if (roomID == roomId && updateType == ZegoUpdateType.DELETE && userList.orEmpty().any { isPlayer(it) }) hangUp()
        }

        override fun onRemoteCameraStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
            // Only camera changes of the stream being played are passed on.
            if (streamID == streamId) remoteCameraStateLiveData.value = state
        }

        override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
            if (roomID == roomId && !command.isNullOrEmpty()) recvCustomCommandLiveData.value = command
        }
    }

    /** Hangs up once; the answer's income and tiers (else the call's own tiers) go to the end page. */
    fun hangUp() {
        // Does nothing before a call exists or after the first hang-up. ended is set before the
        // request, so later callers return at once.
        val entity = callEntity ?: return
        if (ended) return
        ended = true
        launch {
            // A failed hang-up gives null data, so the fields fall back to the local duration,
            // zero income and the tiers from the start response.
            val data = doIo { mCallRepository.hangUp(entity.eveRecord.id) }.data
            val call = data?.call
            // The server's duration wins over the local timer. startedAt is cleared afterwards, so
            // callDuration keeps returning this value.
            endedDuration = call?.duration ?: callDuration
            startedAt = 0
            incomeCallAmount = call?.diamondIncome ?: 0.0
            incomeCallFreeAmount = call?.gemIncome ?: 0.0
            incomeGiftAmount = call?.giftDiamondIncome ?: 0.0
            incomeGiftFreeAmount = call?.giftGemIncome ?: 0.0
            incomeMatchAmount = call?.matchDiamondIncome ?: 0.0
            val tiers = data?.callDuration
            // The server's tiers are used only when the answer carried them.
            settlementInfo = if (data != null && tiers != null) SettlementInfoEntity(tiers, data.callDiamond, data.currentDiamond)
            else entity.settlementInfo
            // The room is left only after the hang-up request returns; tab 5 then shows the end
            // page.
            leaveRoom()
            mTabLiveData.value = 5
        }
    }

    private fun leaveRoom() {
        // Unregistering first stops further handler events from calling hangUp or play on this
        // object.
        ZegoRoomCallback.removeEventHandler(handler)
        engine.logoutRoom(roomId)
        // The view reference is released so play cannot target it again.
        playView = null
    }

    override fun onCleared() {
        // Leaves the room when the view model is cleared with a call in place, whether or not
        // hangUp already ran.
        if (callEntity != null) leaveRoom()
    }

    fun addUserPublishingStreamObserver(owner: LifecycleOwner, observer: Observer<Boolean>) =
        userPublishingStreamLiveData.observe(owner, observer)

    /**
     * observeForever has no owner, so each observer must be removed with the matching remove call.
     */
    fun addRecvCustomCommandObserver(observer: Observer<String>) = recvCustomCommandLiveData.observeForever(observer)

    fun removeRecvCustomCommandObserver(observer: Observer<String>) = recvCustomCommandLiveData.removeObserver(observer)

    fun addRemoteCameraStateUpdateObserver(observer: Observer<ZegoRemoteDeviceState>) =
        remoteCameraStateLiveData.observeForever(observer)

    fun removeRemoteCameraStateUpdateObserver(observer: Observer<ZegoRemoteDeviceState>) =
        remoteCameraStateLiveData.removeObserver(observer)

    // ---- what the in-call page loads ----

    val onComboGiftLiveData: LiveData<GiftAttachment.Data> = MutableLiveData()

    private val taskDetailLiveData = MutableLiveData<TaskDetailEntity>()

    fun addTaskDetailObserver(owner: LifecycleOwner, observer: Observer<TaskDetailEntity>) =
        taskDetailLiveData.observe(owner, observer)

    fun getTaskDetail() {
        launch {
            val result = doIo { mTaskRepository.getDetail() }
            if (result.isSuccess()) taskDetailLiveData.value = result.data
        }
    }

    /**
     * Lets a page set a newer task detail without a request.
     */
    fun updateTaskDetail(taskDetail: TaskDetailEntity) {
        taskDetailLiveData.value = taskDetail
    }

    private val userCardLiveData = MutableLiveData<DataResponse<NewUserInfoEntity>>()

    fun addUserCardObserver(owner: LifecycleOwner, observer: Observer<DataResponse<NewUserInfoEntity>>) =
        userCardLiveData.observe(owner, observer)

    /** The user's card, for the entrance effects. */
    fun getUserCardInfo() {
        // No request is made before the call entity is known.
        val userId = playerUser?.id ?: return
        // The whole response is posted, so the observer sees failures too.
        launch { userCardLiveData.value = doIo { mCallRepository.getUserCard(userId.toString()) } }
    }

    private val askForGiftLiveData = MutableLiveData<BaseResponse>()

    fun addAskForGiftObserver(owner: LifecycleOwner, observer: Observer<BaseResponse>) =
        askForGiftLiveData.observe(owner, observer)

    fun askForGift(giftId: String) {
        val userId = playerUser?.id ?: return
        // The view model is passed to the repository along with the ids; the response is posted
        // whole.
        launch { askForGiftLiveData.value = doIo { mCallRepository.askForGiftResult(this@VideoCallVM, userId.toString(), giftId) } }
    }

    private val giftLiveData = MutableLiveData<DataResponse<GiftContainer>>()

    fun addGiftObserver(owner: LifecycleOwner, observer: Observer<DataResponse<GiftContainer>>) =
        giftLiveData.observe(owner, observer)

    fun getLiveGiftList() {
        // Posted whole, failures included.
        launch { giftLiveData.value = doIo { mCallRepository.getVideoGiftList() } }
    }

    /**
     * Set by the pages through setLuckyGiftEntity; nothing in this class loads it.
     */
    private var luckyGift: DataResponse<GiftContainer>? = null

    /** The lucky gifts loaded once in this call, null until then. */
    val luckyGiftEntity: List<GiftBean>? get() = luckyGift?.data?.luckyGiftList

    fun setLuckyGiftEntity(response: DataResponse<GiftContainer>) {
        luckyGift = response
    }
}
