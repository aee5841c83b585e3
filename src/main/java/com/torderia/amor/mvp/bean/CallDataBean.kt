/*
 * Has no code and msg envelope. data is a val, so only a deserializer that writes the field fills
 * it.
 */
package com.torderia.amor.mvp.bean

/** The cloud's running update of a call ("call/data"). */
class CallDataBean {
    val data: CallBaseBean? = null
}
