/*
 * Suspending wrapper that asks mMainVM to check the status of the call with id
 * callEntity.eveRecord.id and returns that DataResponse unchanged.
 */
package com.torderia.amor.ui

import com.torderia.amor.entity.CallEntity
import com.torderia.amor.entity.CallStatusEntity
import com.torderia.amor.entity.base.DataResponse

internal class CallStatusLookup(private val mainUI: MainUI, private val callEntity: CallEntity) {
    suspend fun checkStatus(): DataResponse<CallStatusEntity> {
        return mainUI.mMainVM.checkCallStatus(callEntity.eveRecord.id)
    }
}
