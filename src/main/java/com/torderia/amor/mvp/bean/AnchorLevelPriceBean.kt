/*
 * data.levelList pairs each level with its price. Find an entry by its level field, not by its
 * position in the list.
 */
package com.torderia.amor.mvp.bean

/** The anchor levels with the call price of each (gold a minute). */
class AnchorLevelPriceBean : BaseBean() {
    var data: Data? = null

    class Data {
        var levelList: List<LevelPrice>? = null
    }

    class LevelPrice {
        var level = 0
        var price = 0
    }
}
