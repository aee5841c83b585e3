// Stands in for the NIM IM SDK's chat rooms.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** The chat rooms this client is in; the cloud's messages reach them through {@link #deliver}. */
public final class ChatRoomCore implements ChatRoomService, ChatRoomServiceObserver {
    private static ChatRoomCore instance = new ChatRoomCore();

    private final Set<String> rooms = new HashSet<>();
    private final List<Observer<List<IMMessage>>> observers = new CopyOnWriteArrayList<>();

    public static synchronized ChatRoomCore get() {
        return instance;
    }

    public static synchronized void reset() {
        instance = new ChatRoomCore();
    }

    @Override
    public synchronized InvocationFuture<Void> enterChatRoom(String roomId) {
        if (NimCore.get().account() == null) return new NimCore.Future<>(null, NimCore.CODE_OFFLINE, null);
        rooms.add(roomId);
        return new NimCore.Future<>(null, 200, null);
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        rooms.remove(roomId);
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        IMMessageImpl m = (IMMessageImpl) msg;
        m.setDirect(MsgDirectionEnum.Out);
        boolean in = rooms.contains(m.getSessionId()) && NimCore.get().account() != null;
        m.setStatus(in ? MsgStatusEnum.success : MsgStatusEnum.fail);
        // Nothing is transmitted: no room member or observer receives the message, whereas the NIM
        // SDK sends it through its server to the room's other members.
        return new NimCore.Future<>(null, in ? 200 : NimCore.CODE_OFFLINE, null);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observers.remove(observer);
        if (register) observers.add(observer);
    }

    /** A message someone sent to a room (sessionId = room); dropped unless this client is in it. */
    public void deliver(IMMessageImpl msg) {
        synchronized (this) {
            if (!rooms.contains(msg.getSessionId())) return;
        }
        msg.setSessionType(SessionTypeEnum.ChatRoom);
        msg.setDirect(MsgDirectionEnum.In);
        msg.setStatus(MsgStatusEnum.success);
        if (msg.getUuid() == null) msg.setUuid(UUID.randomUUID().toString().replace("-", ""));
        if (msg.getTime() == 0) msg.setTime(System.currentTimeMillis());
        List<IMMessage> list = Collections.singletonList(msg);
        for (Observer<List<IMMessage>> observer : observers) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (observers.contains(observer)) observer.onEvent(list);
            });
        }
    }
}
