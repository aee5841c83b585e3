// Stands in for the NIM IM SDK's chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class ChatRoomMessageBuilder {
    private ChatRoomMessageBuilder() {
    }

    /**
     * Returns a plain IMMessage here, where NIM returns a ChatRoomMessage.
     */
    public static IMMessage createChatRoomTextMessage(String roomId, String text) {
        return MessageBuilder.createTextMessage(roomId, SessionTypeEnum.ChatRoom, text);
    }
}
