/*
 * Asks mMainVM for the match call status, passing the match id as a string, and returns the
 * response unchanged.
 */
package com.torderia.amor.ui

import com.torderia.amor.entity.MatchRequestEntity
import com.torderia.amor.entity.base.DataResponse

internal class MatchStatusLookup(private val mainUI: MainUI, private val data: MatchRequestEntity) {
    suspend fun checkStatus(): DataResponse<MatchRequestEntity> {
        return mainUI.mMainVM.checkMatchCallStatus(data.match.id.toString())
    }
}
