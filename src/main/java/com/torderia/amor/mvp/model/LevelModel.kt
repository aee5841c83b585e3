/*
 * Wraps the level endpoints. Each call builds a request for one path through request, then sends
 * it as a GET for the detail or as a POST for the three bonus claims. The listener may be null:
 * every callback reaches it through a safe call, so a missing listener just drops the answer.
 */
package com.torderia.amor.mvp.model

import com.base.common.mvp.BaseModel
import com.torderia.amor.constants.ApiConstants.toRequestUrl
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.contract.LevelContract
import com.torderia.amor.mvp.interfaces.OnNetRequestListener

class LevelModel : BaseModel(), LevelContract.Model {

    private fun request(path: String, onNetRequestListener: OnNetRequestListener?) = RetrofitClient.builder()
        .url(path.toRequestUrl())
        .success { onNetRequestListener?.onSuccess(it) }
        .error { code: Int, message: String -> onNetRequestListener?.onError(code, message) }
        .build()

    override fun getDetail(onNetRequestListener: OnNetRequestListener?) = request(AppApi.gradeDetail, onNetRequestListener).get()

    override fun claimBonus(onNetRequestListener: OnNetRequestListener?) = request(AppApi.claimBonus, onNetRequestListener).post()

    override fun claimLveStreamBonus(onNetRequestListener: OnNetRequestListener?) =
        request(AppApi.claimLiveStreamBonus, onNetRequestListener).post()

    override fun cumulativeClaimBonus(onNetRequestListener: OnNetRequestListener?) =
        request(AppApi.cumulativeClaimBonus, onNetRequestListener).post()
}
