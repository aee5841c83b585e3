/*
 * Serializable hang-up payload nesting a DataBean with call, reason, duration, earnings and
 * diamond totals. Every property has a private setter, so outside code can only read it.
 */
package com.torderia.amor.mvp.bean

import java.io.Serializable

class CallHangUpBean : Serializable {
    var data: DataBean? = null
        private set

    class DataBean : Serializable {
        var call: CallBean? = null
            private set

        var reason: String? = null
            private set

        //通话时长
        var callDuration: List<Int>? = null
            private set

        //本次通话总收益
        var callDiamond: List<Int>? = null
            private set

        //当前总钻石
        var currentDiamond = 0
            private set
    }
}
