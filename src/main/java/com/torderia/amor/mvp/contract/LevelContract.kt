/*
 * Declares the anchor grade requests; all of their results share onSuccess and onError and are
 * told apart by tag.
 */
package com.torderia.amor.mvp.contract

import com.base.common.mvp.IModel
import com.base.common.mvp.IView
import com.torderia.amor.mvp.interfaces.OnNetRequestListener

/** The anchor grade page: its detail and the bonus claims, answered under each request's URL. */
interface LevelContract {
    interface Model : IModel {
        fun getDetail(onNetRequestListener: OnNetRequestListener?)

        fun claimBonus(onNetRequestListener: OnNetRequestListener?)

        fun claimLveStreamBonus(onNetRequestListener: OnNetRequestListener?)

        fun cumulativeClaimBonus(onNetRequestListener: OnNetRequestListener?)
    }

    interface View : IView {
        /**
         * tag names the request the answer belongs to; response may be null.
         */
        fun onSuccess(tag: String, response: String?)

        /**
         * Reports a failure of the request named by tag, with its code and message.
         */
        fun onError(tag: String, code: Int, message: String?)
    }
}
