/*
 * Relays the level screen's detail and bonus-claim requests from the view to LevelModel and back.
 * Every call passes an anonymous listener that tags the response or error with the request URL of
 * one AppApi endpoint. The view can then tell from its single onSuccess and onError methods which
 * request answered. No state is kept, and if mModel is null the call does nothing and the view
 * gets no callback.
 */
package com.torderia.amor.mvp.presenter

import com.base.common.mvp.BasePresenter
import com.torderia.amor.constants.ApiConstants.toRequestUrl
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.contract.LevelContract
import com.torderia.amor.mvp.interfaces.OnNetRequestListener
import com.torderia.amor.mvp.model.LevelModel

class LevelPresenter(view: LevelContract.View) : BasePresenter<LevelContract.Model, LevelContract.View>(LevelModel(), view) {

    /**
     * The tag here is AppApi.gradeDetail, so the view must compare against that URL rather than
     * one named after this method.
     */
    fun getDetail() {
        mModel?.getDetail(
                onNetRequestListener = object : OnNetRequestListener {
                    override fun onSuccess(response: String) {
                        mView?.onSuccess(AppApi.gradeDetail.toRequestUrl(), response)
                    }

                    override fun onError(code: Int, message: String) {
                        mView?.onError(AppApi.gradeDetail.toRequestUrl(), code, message)
                    }
                }
        )
    }

    fun claimBonus() {
        mModel?.claimBonus(
                onNetRequestListener = object : OnNetRequestListener {
                    override fun onSuccess(response: String) {
                        mView?.onSuccess(AppApi.claimBonus.toRequestUrl(), response)
                    }

                    override fun onError(code: Int, message: String) {
                        mView?.onError(AppApi.claimBonus.toRequestUrl(), code, message)
                    }
                }
        )
    }

    /**
     * Responses from this call are tagged with AppApi.claimLiveStreamBonus.
     */
    fun claimLveStreamBonus() {
        mModel?.claimLveStreamBonus(
                onNetRequestListener = object : OnNetRequestListener {
                    override fun onSuccess(response: String) {
                        mView?.onSuccess(AppApi.claimLiveStreamBonus.toRequestUrl(), response)
                    }

                    override fun onError(code: Int, message: String) {
                        mView?.onError(AppApi.claimLiveStreamBonus.toRequestUrl(), code, message)
                    }
                }
        )
    }

    /**
     * The tag URL is rebuilt by toRequestUrl() inside each callback, when the response arrives.
     */
    fun cumulativeClaimBonus() {
        mModel?.cumulativeClaimBonus(
                onNetRequestListener = object : OnNetRequestListener {
                    override fun onSuccess(response: String) {
                        mView?.onSuccess(AppApi.cumulativeClaimBonus.toRequestUrl(), response)
                    }

                    override fun onError(code: Int, message: String) {
                        mView?.onError(AppApi.cumulativeClaimBonus.toRequestUrl(), code, message)
                    }
                }
        )
    }

}
