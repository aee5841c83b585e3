/*
 * Builds a live-room message from a NetEase IM message and rebuilds the sender as a UserBean from
 * the message's remote extension plus its account and nickname. The IM type picks the entity type:
 * text, tip and gift attachment map directly, and anything else becomes a notice carrying the IM
 * subtype. The translate fields start off and are read by LiveRoomAdapter when it draws a text
 * row.
 */
package com.torderia.amor.live.entity

import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.mvp.bean.UserBean

/**
 * One chat-room message of the live room. type: 1 gift (obj GiftAttachment), 2 text (obj the text),
 * 3 someone entered, 8000 a notice whose subType says what (8004 a mount, obj the user).
 */
class LiveRoomMessageEntity(val type: Int, val subType: Int, val obj: Any?, val roomUser: UserBean?) {
    var isShowTranslate = false
    var translateStatus = false
    var translateContent: String? = null

    companion object {
        /** The sender is account "eve<id>"; the remote extension carries more of its user (wealthLevel, vehicle, avatar). */
        fun from(msg: IMMessage): LiveRoomMessageEntity {
            val json = Gson().toJsonTree(msg.remoteExtension.orEmpty()).asJsonObject
            // An account that is not the prefix followed by a number gives id 0; eve123 gives 123.
            json.addProperty("id", msg.fromAccount?.removePrefix("eve")?.toLongOrNull() ?: 0)
            json.addProperty("nickname", msg.fromNick)
            val user = Gson().fromJson(json, UserBean::class.java)
            val attachment = msg.attachment
            return when {
                msg.msgType == MsgTypeEnum.text -> LiveRoomMessageEntity(2, 0, msg.content, user)
                msg.msgType == MsgTypeEnum.tip -> LiveRoomMessageEntity(3, 0, null, user)
                attachment is GiftAttachment -> LiveRoomMessageEntity(1, 0, attachment, user)
                else -> LiveRoomMessageEntity(8000, msg.subtype, user, user)
            }
        }
    }
}
