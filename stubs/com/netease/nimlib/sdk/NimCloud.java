// Stands in for the NIM IM SDK.
package com.netease.nimlib.sdk;

import com.netease.nimlib.ChatRoomCore;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.IMMessageImpl;

/** The IM cloud's side: what a run or a test makes the cloud hold or push to this client. */
public final class NimCloud {
    private NimCloud() {
    }

    /** The card UserService.fetchUserInfo hands out for this account. */
    public static void putUser(String account, String name, String avatar, String extension) {
        NimCore.get().putCloudUser(new NimUserInfo(account, name, avatar, extension));
    }

    /**
     * A peer's message arrives: stored as incoming (session = sender, P2P, uuid, time and sender's name filled in
     * when unset), its conversation's unread count raised unless that chat is open, and the receive and
     * recent-contact observers called.
     */
    public static void deliverMessage(IMMessageImpl message) {
        NimCore.get().deliver(message);
    }

    public static void pushCustomNotification(CustomNotification notification) {
        NimCore.get().push(notification);
    }

    /** A custom notification the cloud sends to that account: this client gets it while logged in as it. */
    public static void pushTo(String account, String content) {
        if (!account.equals(NimCore.get().account())) return;
        CustomNotification notification = new CustomNotification();
        notification.setContent(content);
        pushCustomNotification(notification);
    }

    /** This account logged in elsewhere: the client is logged out and status observers get KICKOUT. */
    public static void kickOut() {
        NimCore.get().kickOut();
    }

    /** A message someone in the chat room msg.getSessionId() sent to it. */
    public static void deliverChatRoomMessage(IMMessageImpl message) {
        ChatRoomCore.get().deliver(message);
    }

    /** Forgets everything, client and cloud alike (between tests). */
    public static void reset() {
        NimCore.reset();
        ChatRoomCore.reset();
    }
}
