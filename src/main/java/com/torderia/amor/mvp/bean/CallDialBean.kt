/*
 * Both an envelope and Serializable: data holds the call and both users. CallPickUpBean has the
 * same shape plus a token.
 */
package com.torderia.amor.mvp.bean

import java.io.Serializable

/** A dialled call with both sides: the answer of a dial, and the cloud's "call/dial" to the called side. */
class CallDialBean : BaseBean(), Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        var call: CallBean? = null
        var fromUser: UserBean? = null
        var toUser: UserBean? = null
    }
}
