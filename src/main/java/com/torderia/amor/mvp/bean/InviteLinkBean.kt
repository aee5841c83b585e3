/*
 * Carries the invite link answer; data and data.link are both nullable and stay null until filled.
 */
package com.torderia.amor.mvp.bean

/** The user's invite link. */
class InviteLinkBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var link: String? = null
    }
}
