/*
 * gold is nullable, so an answer without it stays null rather than reading as zero gold left.
 */
package com.torderia.amor.mvp.bean

/** The answer of sending a gift: the sender's gold left and the gift sent. */
class GiftSendBackBean : BaseBean() {
    var data: Data? = null

    class Data {
        var gold: Int? = null
        var gift: GiftBean? = null
    }
}
