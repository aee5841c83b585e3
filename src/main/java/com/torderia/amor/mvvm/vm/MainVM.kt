/*
 * Backs the main screen with CommonRepository and the IM SDK's MsgService. The badge combines the
 * SDK's local unread count with the server's notice count cached in noticeUnread. This lets
 * refreshUnreadCount run on IM changes without a network round trip. saveGiftMessage writes a gift
 * push into the local message store as if it had arrived in the sender's chat. The other calls are
 * fire-and-forget reports, except checkCallStatus and checkMatchCallStatus, which suspend and
 * return the response.
 */
package com.torderia.amor.mvvm.vm

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.lifecycle.MutableLiveData
import com.base.common.util.DataHelper
import com.base.common.util.GsonUtils
import com.example.common.base.mvvm.EveBaseVM
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.session.IMMessageImpl
import com.torderia.amor.entity.CallStatusEntity
import com.torderia.amor.entity.MatchRequestEntity
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.UserConfigBean
import com.torderia.amor.mvvm.repository.CommonRepository
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * The main screen's data: the message badge (IM unread plus unread notices), the user config,
 * received gifts kept in their chat, call and match checks, and the reports and log upload.
 */
class MainVM : EveBaseVM() {
    private val repository by lazy { CommonRepository() }
    /**
     * Last notice count from the server. It keeps its value when a later request fails.
     */
    private var noticeUnread = 0

    val mUnreadCountLiveData = MutableLiveData<Int>()
    val mUserConfigLiveData = MutableLiveData<UserConfigBean.DataBean>()
    val mPunishmentRulesLiveData = MutableLiveData<String>()

    /** A gift received from a user is kept as an incoming gift message of her chat with him. */
    fun saveGiftMessage(json: String) {
        // The sender's id is required; malformed JSON or a missing fromUser.id drops the gift
        // silently.
        val from = runCatching { JSONObject(json).getJSONObject("fromUser").getLong("id") }.getOrNull() ?: return
        // The whole push JSON becomes the data field of a type-1 attachment envelope; if that
        // fails to parse, nothing is saved.
        val attachment = GsonUtils.parseObject("{\"type\":1,\"data\":$json}", GiftAttachment::class.java) ?: return
        val message = IMMessageImpl()
        // A random UUID without dashes keeps each saved message distinct.
        message.uuid = UUID.randomUUID().toString().replace("-", "")
        // Session and sender both use the eve-prefixed id, the same account form that
        // ZegoRepository.loginRoom builds.
        message.sessionId = "eve$from"
        message.fromAccount = "eve$from"
        message.sessionType = SessionTypeEnum.P2P
        message.direct = MsgDirectionEnum.In
        message.status = MsgStatusEnum.success
        message.setMsgType(MsgTypeEnum.custom.value)
        message.subtype = 1
        message.attachment = attachment
        // Stamped with the local time, so the gift is placed by when it arrived on this device.
        message.time = System.currentTimeMillis()
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, true)
    }

    fun getUnreadCount() {
        launch {
            val result = doIo { repository.getUnreadCount() }
            // Missing data counts as zero notices, and on failure the previous count is kept. The
            // badge is refreshed either way, so its IM part is current.
            if (result.isSuccess()) noticeUnread = result.data?.unreadCount ?: 0
            refreshUnreadCount()
        }
    }

    fun refreshUnreadCount() {
        // For example, 3 unread IM messages plus 2 notices posts 5.
        mUnreadCountLiveData.value = NIMClient.getService(MsgService::class.java).totalUnreadCount + noticeUnread
    }

    fun getUserConfig() {
        launch {
            val result = doIo { repository.getUserConfig() }
            if (result.isSuccess() && result.data != null) mUserConfigLiveData.value = result.data
        }
    }

    fun getPunishmentRulesUrl() {
        launch {
            val result = doIo { repository.getPunishmentRules() }
            if (result.isSuccess()) mPunishmentRulesLiveData.value = result.data
        }
    }

    /** Reports the device's class (1 low, 2 middle, 3 high by memory) for the beauty effects. */
    fun uploadBeautyDeviceLevel() {
        val memory = ActivityManager.MemoryInfo()
        (MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        // Whole gibibytes, truncated: 5.8 GiB of total memory gives 5, which is level 2, while 6
        // GiB or more gives level 3.
        val gb = memory.totalMem / (1L shl 30)
        val level = if (gb < 3) 1 else if (gb < 6) 2 else 3
        // Fire-and-forget; the result is ignored.
        launch { doIo { repository.uploadBeautyDeviceLevel(level, Build.MODEL) } }
    }

    fun uploadLogIfNeeded() {
        // The flag is a persisted request to upload. uploadLog clears it only on success, so a
        // failed upload is tried again on the next call.
        if (DataHelper.getBooleanSF(UPLOAD_LOG_IF_NEEDED)) uploadLog()
    }

    /** Uploads this process's log; the request to upload is cleared once the upload went through. */
    fun uploadLog() {
        launch {
            val result = doIo {
                // The same cache file is overwritten on each upload.
                val file = File(MyApplication.getContext().cacheDir, "app_log.txt")
                // Dumps only this process's buffered logcat lines; if the command fails, an empty
                // file is uploaded.
                file.writeText(runCatching {
                    Runtime.getRuntime().exec(arrayOf("logcat", "-d", "--pid=${Process.myPid()}")).inputStream.bufferedReader().readText()
                }.getOrDefault(""))
                repository.uploadLog(file)
            }
            if (result.isSuccess()) DataHelper.setBooleanSF(UPLOAD_LOG_IF_NEEDED, false)
        }
    }

    fun reportCallEvent(map: Map<String, Any?>) {
        launch { doIo { repository.reportCallEvent(map) } }
    }

    /**
     * Suspends in the caller's coroutine and returns the raw response, so the caller decides what
     * a failure means.
     */
    suspend fun checkCallStatus(id: Long): DataResponse<CallStatusEntity> = repository.checkCallStatus(id)

    suspend fun checkMatchCallStatus(id: String): DataResponse<MatchRequestEntity> = repository.checkMatchCallStatus(id)

    /** Refuses a call request; reason 4 is "busy", with the kind of screen that was on top. */
    fun reject(id: Long, reason: Int, windowType: String) {
        launch { doIo { repository.reject(id, reason, windowType) } }
    }

    companion object {
        /**
         * Key of the persisted boolean that uploadLogIfNeeded reads and uploadLog clears.
         */
        const val UPLOAD_LOG_IF_NEEDED = "upload_log_if_needed"
    }
}
