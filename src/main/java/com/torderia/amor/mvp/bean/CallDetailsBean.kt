/*
 * Wraps the same CallBaseBean as CallDataBean, inside the code and msg envelope.
 */
package com.torderia.amor.mvp.bean

/** The answer of the call-details request. */
class CallDetailsBean : BaseBean() {
    var data: CallBaseBean? = null
}
