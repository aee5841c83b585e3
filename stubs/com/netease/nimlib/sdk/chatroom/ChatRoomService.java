// Stands in for the NIM IM SDK's chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatRoomService {
    /** Joins the room; fails while logged out of IM. */
    InvocationFuture<Void> enterChatRoom(String roomId);

    void exitChatRoom(String roomId);

    /** Sends a message made by ChatRoomMessageBuilder to everyone else in its room; fails outside the room. */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);
}
