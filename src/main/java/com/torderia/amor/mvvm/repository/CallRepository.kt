/*
 * Wraps each CallService call in the inherited request helper, creating the service lazily on
 * first use. startCall picks one of three endpoints by type and substitutes defaults for missing
 * ids.
 */
package com.torderia.amor.mvvm.repository

import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.entity.CallEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvvm.apiService.CallService

class CallRepository : RetrofitRepository() {
    private val mCallService by lazy { create(CallService::class.java) }

    suspend fun getCallProfit() = request { mCallService.getCallProfit() }

    /** The call of a start type: 1 requested of targetId, 2 the request [entity] accepted, 3 the match [matchId] accepted. */
    suspend fun startCall(type: Int, targetId: String?, entity: CallEntity?, matchId: String?): DataResponse<CallEntity> = request {
        // Any type other than 1 or 2, not only 3, goes to acceptMatch.
        when (type) {
            1 -> mCallService.request(toUserId = targetId.orEmpty())
            // Example: type 2 with a null entity or eveRecord sends id 0. Type 1 with a null
            // targetId sends an empty toUserId.
            2 -> mCallService.accept(id = entity?.eveRecord?.id ?: 0)
            else -> mCallService.acceptMatch(matchId = matchId.orEmpty())
        }
    }

    suspend fun hangUp(callId: Long) = request { mCallService.hangUp(callId = callId) }

    /** Asked from a call's view model: the anchor asks targetId for the gift. */
    suspend fun askForGiftResult(vm: EveBaseVM, targetId: String, giftId: String): BaseResponse =
        request { mCallService.askForGift(userId = targetId, giftId = giftId) }

    suspend fun getVideoGiftList() = request { mCallService.getVideoGiftList() }

    suspend fun getUserCard(userId: String) = request { mCallService.getUserCard(userId = userId) }
}
