/*
 * Logs every call-tracking event as JSON and can also upload it as a PublisherQualityEntity.
 * Uploads are stamped with a generated event id, the current user, the package name and the
 * current time in milliseconds.
 */
package com.torderia.amor.ui

import android.content.Context
import com.google.gson.Gson
import com.torderia.amor.entity.PublisherQualityEntity
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvvm.repository.CommonRepository
import com.torderia.amor.utils.SnowflakeIdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Tracking of call events: logged, and when upload is true sent to the event metrics endpoint. */
internal object EventReportUtils {
    suspend fun reportCallEvent(event: String, data: Any?, context: Context, upload: Boolean) {
        // The log line is written even when upload is false.
        NSLogUtils.i("埋点", event, Gson().toJson(data))
        if (!upload) return
        val entity = PublisherQualityEntity()
        entity.name = event
        // If id generation throws, for example on its clock check, the current time in
        // milliseconds is used as the id instead.
        entity.eventId = runCatching { SnowflakeIdUtils(1, 1).nextId().toString() }.getOrDefault("${System.currentTimeMillis()}")
        entity.userId = MyApplication.getUserBean().id
        entity.pkgId = context.packageName
        entity.data = data
        entity.eventTime = "${System.currentTimeMillis()}"
        // The upload runs on the IO dispatcher, and the caller stays suspended until reportEvent
        // returns.
        withContext(Dispatchers.IO) { CommonRepository().reportEvent(entity) }
    }
}
