/*
 * The data both of GiftListBean and of LiveVM's gift-list answer; both lists are nullable.
 */
package com.torderia.amor.mvp.bean

/** The gift list: the gifts, and the lucky gifts among them. */
class GiftContainer {
    var list: List<GiftBean>? = null
    var luckyGiftList: List<GiftBean>? = null
}
