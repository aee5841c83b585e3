/*
 * Carries a user's price answer; of its parts, only the video-call allowance is declared.
 */
package com.torderia.amor.mvp.bean

/** A user's prices; videoCall.allowed says whether the user takes video calls. */
class PriceBean : BaseBean() {
    var data: Data? = null

    class Data {
        var videoCall: VideoCall? = null
    }

    class VideoCall {
        /**
         * Defaults to false, so a missing field reads as not taking calls.
         */
        var allowed = false
    }
}
