/*
 * Thin layer that runs each CommonService call through the inherited request helper; the service
 * is created lazily, once. Parameters pass straight through by name. The exceptions are uploadLog,
 * which wraps a file into a multipart part, and getUnreadCount, which uses MessageService instead.
 */
package com.torderia.amor.mvvm.repository

import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.entity.PublisherQualityEntity
import com.torderia.amor.mvvm.apiService.CommonService
import com.torderia.amor.mvvm.apiService.MessageService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Requests shared by the main screen and its dialogs; like every repository, they never throw. */
class CommonRepository : RetrofitRepository() {
    private val service by lazy { create(CommonService::class.java) }

    suspend fun getUserConfig() = request { service.getUserConfig() }

    /**
     * Creates a MessageService on each call instead of holding one.
     */
    suspend fun getUnreadCount() = request { create(MessageService::class.java).getUnreadCount() }

    suspend fun checkCallStatus(id: Long) = request { service.checkCallStatus(id = id) }

    suspend fun checkMatchCallStatus(id: String) = request { service.checkMatchCallStatus(id = id) }

    suspend fun reject(id: Long, reason: Int, windowType: String) =
        request { service.reject(id = id, reason = reason, windowType = windowType) }

    /**
     * The map is passed unchanged as the service's Map<String, Any?> body.
     */
    suspend fun reportCallEvent(event: Map<String, Any?>) = request { service.reportCallEvent(event = event) }

    suspend fun reportEvent(event: PublisherQualityEntity) = request { service.reportEvent(event = event) }

    suspend fun uploadBeautyDeviceLevel(level: Int, model: String) =
        request { service.uploadBeautyDeviceLevel(level = level, model = model) }

    suspend fun uploadLog(file: File) = request {
        // The part is named file, carries the file's own name and text/plain type, and reads the
        // file when the request is sent. For example, /cache/a.log is uploaded as a.log.
        service.uploadLog(file = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("text/plain".toMediaType())))
    }

    suspend fun getPunishmentRules() = request { service.getPunishmentRules() }

    /** The in-call gift list, whose luckyGiftList the lucky-gift task offers. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun luckyGiftListResult(vm: EveBaseVM) = request { service.getLuckyGiftList() }
}
