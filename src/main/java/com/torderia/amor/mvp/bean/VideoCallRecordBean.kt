/*
 * Carries a page of call records; each entry pairs a nullable user with a nullable call.
 */
package com.torderia.amor.mvp.bean

/** A page of the call records (api/v1/call/record/list). */
class VideoCallRecordBean : BaseBean() {
    var data: Data? = null

    class Data {
        var list: List<VideoCallRecordList>? = null
        /**
         * False by default, so a missing field reads as no further page.
         */
        var hasMore = false

        class VideoCallRecordList {
            var user: UserBean? = null
            var call: Call? = null
        }
    }

    /** in 1: the other side called; status and hangUpType as in GiftAttachment.Call; duration in seconds. */
    class Call {
        var fromMatch = 0
        var status: Int? = null
        /**
         * For example, 125 is 2 minutes 5 seconds; 0 by default.
         */
        var duration: Long = 0
        var hangUpType = 0
        /**
         * The backticks are required because in is a Kotlin keyword.
         */
        var `in` = 0
        var createdTime: String? = null
    }
}
