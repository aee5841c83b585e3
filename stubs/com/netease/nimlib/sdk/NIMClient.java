// Stands in for the NIM IM SDK.
package com.netease.nimlib.sdk;

import com.netease.nimlib.ChatRoomCore;
import com.netease.nimlib.NimCore;

public final class NIMClient {
    private NIMClient() {
    }

    /** AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, UserService, MiscService, ChatRoomService or ChatRoomServiceObserver. */
    public static <T> T getService(Class<T> service) {
        return service.cast(service.isInstance(NimCore.get()) ? NimCore.get() : ChatRoomCore.get());
    }
}
