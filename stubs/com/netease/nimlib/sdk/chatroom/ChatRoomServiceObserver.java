// Stands in for the NIM IM SDK's chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** Observers are called on the main thread; register false removes the same observer. */
public interface ChatRoomServiceObserver {
    /** Messages from others in the rooms this client is in. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
