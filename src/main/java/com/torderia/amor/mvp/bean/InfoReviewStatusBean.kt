/*
 * authStatus is Int?, so a missing status stays null instead of reading as 0, which means
 * reviewing. The cover and the avatar share the Portrait type.
 */
package com.torderia.amor.mvp.bean

/**
 * The review of the submitted cover (portrait) and avatar: null when none was submitted; authStatus 0 reviewing,
 * 1 passed, -1 rejected.
 */
class InfoReviewStatusBean : BaseBean() {
    var data: Data? = null

    class Data {
        var portrait: Portrait? = null
        var avatar: Portrait? = null
    }

    class Portrait {
        var authStatus: Int? = null
        var url: String? = null
    }
}
