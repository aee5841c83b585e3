/*
 * Declares the profile page's model requests and the view callbacks that receive them. Most
 * callbacks take a raw response, one takes a map of responses, and one takes a nullable flag.
 */
package com.torderia.amor.mvp.contract

import android.app.Activity
import com.base.common.mvp.IModel
import com.base.common.mvp.IView
import com.torderia.amor.mvp.interfaces.OnNetRequestListener

/** A user's profile page: the post images, the gifts received, follow, block and sending a gift. */
interface PersonalInfoContract {
    interface Model : IModel {
        fun getPostImage(userId: Long, onNetRequestListener: OnNetRequestListener)

        fun getGiftStats(userId: Long, onNetRequestListener: OnNetRequestListener)

        fun addBlackList(userId: Long, onNetRequestListener: OnNetRequestListener)

        /**
         * isFollow chooses between following and unfollowing the user.
         */
        fun postLikeFollowUser(userId: Long, isFollow: Boolean, onNetRequestListener: OnNetRequestListener)

        /**
         * giftId and userId name the gift and its receiver; backpack is passed through as an Int,
         * and the Activity is handed to the request.
         */
        fun sendGift(activity: Activity, giftId: Int, userId: Long, backpack: Int, onNetRequestListener: OnNetRequestListener)
    }

    interface View : IView {
        fun setOtherUser(response: String?)

        /**
         * Reports a failure to load the other user, with code and message; setOtherUser's response
         * may be null.
         */
        fun setOtherUserError(code: Int, message: String)

        /**
         * Takes a nullable Boolean, so null is a third outcome besides true and false.
         */
        fun postLikeFollowUserBack(boolean: Boolean?)

        fun addBlackListBack(response: String)

        /**
         * Receives several responses at once as a map, in the same shape OnNetMapRequestListener
         * delivers.
         */
        fun setGiftList(isSuccess: Boolean, map: MutableMap<String, String>)

        fun sendGiftSuccess(response: String)

        /**
         * isShowCallPriceDialog tells the view whether this answer should open the price dialog.
         */
        fun setCallPrice(isSuccess: Boolean, response: String, isShowCallPriceDialog: Boolean)

        fun setPostImage(isSueecss: Boolean, response: String)

        fun setGiftStats(isSuccess: Boolean, response: String)
    }
}
