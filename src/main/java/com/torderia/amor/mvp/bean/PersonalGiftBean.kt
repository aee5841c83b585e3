/*
 * Carries a user's received gifts in data.list, both nullable.
 */
package com.torderia.amor.mvp.bean

/** The gifts a user received: each gift with how many. */
class PersonalGiftBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var list: List<Gift>? = null
    }

    class Gift {
        var giftId = 0
        var name: String? = null
        var icon: String? = null
        /**
         * How many of this gift were received; 0 by default.
         */
        var total = 0
    }
}
