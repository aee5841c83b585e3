/*
 * Base of the call payloads CallDataBean, CallDetailsBean and CallGiftBean.DataBean. Any field
 * added here must be Serializable for the object to serialize.
 */
package com.torderia.amor.mvp.bean

import java.io.Serializable

/** A call with the payer's wallet after the latest charge. */
open class CallBaseBean : Serializable {
    var call: CallBean? = null
    var payUserWallet: PayUserWallet? = null

    class PayUserWallet : Serializable {
        var userId: Long = 0
        var gold = 0
    }
}
