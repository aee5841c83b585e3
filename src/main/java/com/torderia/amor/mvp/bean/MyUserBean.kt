/*
 * Carries the current user answer; the bean and DataBean both implement Serializable, and
 * anchorGrade stays null when absent.
 */
package com.torderia.amor.mvp.bean

import java.io.Serializable

/** The current user's answer (api/v1/user): the user and the anchor grade. */
class MyUserBean : BaseBean(), Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        var user: UserBean? = null
        var anchorGrade: Int? = null
    }
}
