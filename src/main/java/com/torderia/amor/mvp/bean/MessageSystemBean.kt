/*
 * Carries the message list's system summary; all fields are nullable and updateTime formats
 * updatedAt for display.
 */
package com.torderia.amor.mvp.bean

import com.torderia.amor.utils.DateTimeUtil

/** The system-message summary of the message list (api/v1/im/notifData): the latest notice and the unread count. */
class MessageSystemBean : BaseBean() {
    var data: Data? = null

    class Data {
        var systemMessage: SystemMessage? = null
    }

    class SystemMessage {
        var content: String? = null
        var color: String? = null
        var updatedAt: String? = null
        var unreadCount: Int? = null

        /**
         * Recomputed on every read by passing updatedAt through DateTimeUtil's server-to-local
         * conversion; nothing is stored.
         */
        val updateTime: String
            get() = DateTimeUtil.getInstance().convertServerDateTimeToLocalDateTime(updatedAt)
    }
}
