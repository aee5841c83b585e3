/*
 * Every field is mutable with a null or 0 default, so parts missing from the answer stay empty.
 */
package com.torderia.amor.entity

import com.torderia.amor.mvp.bean.UserBean

/** A user's full card: the user, levels, album and the mount and avatar frame in use and owned. */
class NewUserInfoEntity {
    var user: UserBean? = null
    var charmLevel: Int = 0
    var wealthLevel: Int = 0
    var albums: List<String>? = null
    var activateCard: ActivateCard? = null

    /**
     * vehicle is a single name, while both Achieve fields hold lists of named icons.
     */
    class ActivateCard {
        var vehicle: String? = null
        var vehicleAchieve: Achieve? = null
        var headwearAchieve: Achieve? = null
    }

    class Achieve {
        var list: List<Item>? = null
    }

    class Item {
        var name: String? = null
        var icon: String? = null
    }
}
