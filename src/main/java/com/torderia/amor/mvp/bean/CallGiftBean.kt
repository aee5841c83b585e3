/*
 * Only the nested DataBean has fields. It inherits call and payUserWallet from CallBaseBean and
 * adds gift, number and fromUser.
 */
package com.torderia.amor.mvp.bean

/** The cloud's "call/gift": a gift sent in a call, with the payer's wallet after it. */
class CallGiftBean {
    class DataBean : CallBaseBean() {
        var gift: GiftBean? = null
        var number = 0
        var fromUser: UserBean? = null
    }
}
