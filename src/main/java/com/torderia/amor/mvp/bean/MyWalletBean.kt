/*
 * Carries the wallet answer through data.wallet, both nullable.
 */
package com.torderia.amor.mvp.bean

/** The answer of the wallet: gold to spend, diamonds and gems earned. */
class MyWalletBean : BaseBean() {
    var data: Data? = null

    class Data {
        var wallet: Wallet? = null
    }

    class Wallet {
        /**
         * Whole units, 0 by default; diamonds and gems are fractional and nullable.
         */
        var gold = 0
        var availableDiamond: Double? = null
        var gem: Double? = null
    }
}
