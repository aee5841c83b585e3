/*
 * Unlike CallDialBean, it carries no code and msg envelope. data pairs the Match, with its id,
 * matchType and goldPrice, with the offered user.
 */
package com.torderia.amor.mvp.bean

import java.io.Serializable

/** The cloud's "match/dial": a matched user offered to this anchor (matchType 2 or 3). */
class CallMatchDialBean : Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        var match: Match? = null
        var user: UserBean? = null
    }

    class Match : Serializable {
        var id: Long = 0
        var matchType = 0
        var goldPrice = 0
    }
}
