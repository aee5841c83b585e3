/*
 * Sends publisher stream-quality reports to the server from a view model. Each upload builds a
 * fresh service proxy through the shared RetrofitRepository and runs inside the base view model's
 * launch and doIo, and no result is handed back to the caller.
 */
package com.torderia.amor.mvvm.vm

import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.entity.PublisherQualityEntity
import com.torderia.amor.mvvm.apiService.VideoStreamService
import com.torderia.amor.mvvm.repository.RetrofitRepository

/** Stream quality and tracking reports to the metrics endpoint. */
class VideoStreamVM : EveBaseVM() {
    private val repository = RetrofitRepository()

    fun uploadPublisherQuality(entity: PublisherQualityEntity) {
        launch {
            // The response isn't returned or observed, so callers can't tell whether the upload
            // succeeded.
            doIo { repository.request { repository.create(VideoStreamService::class.java).uploadPublisherQuality(publisherQualityEntity = entity) } }
        }
    }
}
