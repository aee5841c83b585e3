/*
 * Carries the unread notice counts; all three default to 0 when absent.
 */
package com.torderia.amor.mvp.bean

/** Unread notices (api/v1/notif/unreadCount): in all, and per page of the notice screen. */
class SystemMessageUnreadBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var unreadCount = 0
        var interactiveCount = 0
        var systemCount = 0
    }
}
