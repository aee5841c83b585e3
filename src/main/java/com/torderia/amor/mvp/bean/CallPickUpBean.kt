/*
 * CallDialBean's shape plus a nullable token beside the call. The envelope's code tells a failed
 * pick-up, and data is nullable.
 */
package com.torderia.amor.mvp.bean

import java.io.Serializable

/** An answered call with both sides and the room token: the answer of a pick-up, and the cloud's "call/pickUp". */
class CallPickUpBean : BaseBean(), Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        var call: CallBean? = null
        var token: String? = null
        var fromUser: UserBean? = null
        var toUser: UserBean? = null
    }
}
