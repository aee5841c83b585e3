/*
 * Carries the sign-in week; both lists may be null.
 */
package com.torderia.amor.mvp.bean

/** The week of daily sign-in: per day 1 when signed, the gold of each day, and today's place in it. */
class SignInBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var checkInList: MutableList<Int>? = null
        var goldList: MutableList<Int>? = null
        /**
         * Index into checkInList and goldList for today, 0 by default; for example, 2 means the
         * third day.
         */
        var todayIndex = 0
    }
}
