/*
 * Holds one in-call chat line. msg and direction are fixed at creation, nimMsg may be null, and
 * translation is set later.
 */
package com.torderia.amor.mvp.bean

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/** A line of the in-call chat, sent (Out) or received (In) as a room command; translation once fetched. */
class ZegoCustomCommandBean(val msg: String, val nimMsg: IMMessage?, val direction: MsgDirectionEnum) {
    var translation: String? = null
}
