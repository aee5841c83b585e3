/*
 * Carries the intro video's review state and its video.
 */
package com.torderia.amor.mvp.bean

/** The latest intro video's review: 0 none, 1 in review, 2 approved, -1 rejected. */
class VideoIntroStatusBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        /**
         * Nullable, so a missing status is distinct from 0 and every other code.
         */
        var status: Int? = null
        var video: String? = null
    }
}
