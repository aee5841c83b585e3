/*
 * The code and msg envelope around a GiftContainer, the same payload that LiveVM's gift list
 * carries.
 */
package com.torderia.amor.mvp.bean

/** The answer of the gift list. */
class GiftListBean : BaseBean() {
    var data: GiftContainer? = null
}
