// Stands in for the NIM IM SDK.
package com.netease.nimlib;

import android.app.ActivityThread;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.misc.DirCacheFileType;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** The in-memory IM client behind every service of NIMClient, with the cloud's side that NimCloud drives. */
public final class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, UserService, MiscService {
    /** onFailed codes: a send while logged out; a login without account or token. */
    public static final int CODE_OFFLINE = 1000;
    public static final int CODE_BAD_LOGIN = 302;

    private static NimCore instance = new NimCore();

    private volatile boolean live = true;
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    /** Per session, ordered by time. */
    private final Map<String, List<IMMessage>> messages = new HashMap<>();
    private final Map<String, RecentContact> recents = new HashMap<>();
    private final Map<String, StickTopSessionInfo> stickTop = new LinkedHashMap<>();
    private final Map<String, NimUserInfo> userCache = new HashMap<>();
    private final Map<String, NimUserInfo> cloudUsers = new HashMap<>();

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RecentContact>> recentDeletedObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> customObservers = new CopyOnWriteArrayList<>();

    private NimCore() {
    }

    public static synchronized NimCore get() {
        return instance;
    }

    /** A fresh client and cloud; nothing more reaches the old observers. */
    public static synchronized void reset() {
        instance.live = false;
        instance = new NimCore();
    }

    public synchronized String account() {
        return account;
    }

    // ---- the cloud's side (NimCloud) ----

    public synchronized void putCloudUser(NimUserInfo info) {
        cloudUsers.put(info.getAccount(), info);
    }

    public void deliver(IMMessageImpl msg) {
        RecentContact contact;
        synchronized (this) {
            msg.setDirect(MsgDirectionEnum.In);
            msg.setStatus(MsgStatusEnum.success);
            if (msg.getSessionType() == null) msg.setSessionType(SessionTypeEnum.P2P);
            if (msg.getSessionId() == null) msg.setSessionId(msg.getFromAccount());
            if (msg.getUuid() == null) msg.setUuid(UUID.randomUUID().toString().replace("-", ""));
            if (msg.getTime() == 0) msg.setTime(System.currentTimeMillis());
            NimUserInfo sender = cloudUsers.get(msg.getFromAccount());
            if (msg.getFromNick() == null && sender != null) msg.setFromNick(sender.getName());
            contact = store(msg);
        }
        notify(receiveObservers, Collections.singletonList(msg));
        notify(recentObservers, Collections.singletonList(contact));
    }

    public void push(CustomNotification notification) {
        notify(customObservers, notification);
    }

    public void kickOut() {
        synchronized (this) {
            account = null;
        }
        setStatus(StatusCode.KICKOUT);
    }

    // ---- AuthService, AuthServiceObserver ----

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            setStatus(StatusCode.PWD_ERROR);
            return new Future<>(null, CODE_BAD_LOGIN, null);
        }
        // Any non-empty token is accepted and the login completes at once; the NIM SDK checks the
        // token with its server and reports PWD_ERROR for a wrong one.
        setStatus(StatusCode.LOGINING);
        synchronized (this) {
            account = info.getAccount();
        }
        setStatus(StatusCode.LOGINED);
        return new Future<>(info, 200, null);
    }

    @Override
    public void logout() {
        synchronized (this) {
            account = null;
            chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        }
        setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    private void setStatus(StatusCode code) {
        synchronized (this) {
            status = code;
        }
        notify(statusObservers, code);
    }

    // ---- MsgService: messages ----

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        IMMessageImpl m = (IMMessageImpl) msg;
        Future<Void> result = new Future<>(null, 200, null);
        RecentContact contact;
        synchronized (this) {
            m.setDirect(MsgDirectionEnum.Out);
            if (status != StatusCode.LOGINED) {
                result = new Future<>(null, CODE_OFFLINE, null);
            } else {
                m.setFromAccount(account);
                if (m.getAttachment() instanceof FileAttachment) {
                    try {
                        upload(m.getUuid(), (FileAttachment) m.getAttachment());
                    } catch (IOException e) {
                        result = new Future<>(null, 0, e);
                    }
                }
            }
            m.setStatus(result.code == 200 ? MsgStatusEnum.success : MsgStatusEnum.fail);
            contact = store(m);
        }
        notify(msgStatusObservers, msg);
        notify(recentObservers, Collections.singletonList(contact));
        return result;
    }

    /** The cloud keeps the file in the client's cache and serves it from there. */
    private void upload(String uuid, FileAttachment attachment) throws IOException {
        if (attachment.getPath() == null) return;
        DirCacheFileType type = attachment instanceof AudioAttachment ? DirCacheFileType.AUDIO : DirCacheFileType.IMAGE;
        File dir = cacheDir(type);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("no cache folder " + dir);
        File copy = new File(dir, uuid);
        Files.copy(new File(attachment.getPath()).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Here the url is a file URI of the cached copy; the NIM SDK uploads the file to its cloud
        // storage and sets a network url for it.
        attachment.setUrl(Uri.fromFile(copy).toString());
    }

    @Override
    public void saveMessageToLocal(IMMessage msg, boolean notify) {
        RecentContact contact;
        synchronized (this) {
            contact = store(msg);
        }
        if (notify) notify(recentObservers, Collections.singletonList(contact));
    }

    @Override
    public void insertLocalMessage(IMMessage msg, String fromAccount) {
        ((IMMessageImpl) msg).setFromAccount(fromAccount);
        saveMessageToLocal(msg, true);
    }

    /** Adds or replaces (same uuid) a message and brings its conversation up to date. */
    private RecentContact store(IMMessage msg) {
        String key = key(msg.getSessionId(), msg.getSessionType());
        List<IMMessage> list = messages.computeIfAbsent(key, k -> new ArrayList<>());
        list.removeIf(m -> Objects.equals(m.getUuid(), msg.getUuid()));
        int at = list.size();
        while (at > 0 && list.get(at - 1).getTime() > msg.getTime()) at--;
        list.add(at, msg);
        RecentContact old = recents.get(key);
        int unread = old == null ? 0 : old.getUnreadCount();
        if (msg.getDirect() == MsgDirectionEnum.In && msg.getStatus() != MsgStatusEnum.read
                && !msg.getSessionId().equals(chattingAccount)) {
            unread++;
        }
        IMMessage last = list.get(list.size() - 1);
        RecentContact contact = new RecentContact(msg.getSessionId(), msg.getSessionType(), last, unread, last.getTime());
        recents.put(key, contact);
        return contact;
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> list = messages.getOrDefault(key(anchor.getSessionId(), anchor.getSessionType()), Collections.emptyList());
        int at = -1;
        for (int i = 0; i < list.size(); i++) {
            if (anchor.getUuid() != null && anchor.getUuid().equals(list.get(i).getUuid())) at = i;
        }
        List<IMMessage> page;
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            int end = at;
            if (end < 0) {
                end = 0;
                while (end < list.size() && (anchor.getTime() == 0 || list.get(end).getTime() <= anchor.getTime())) end++;
            }
            page = new ArrayList<>(list.subList(Math.max(0, end - limit), end));
        } else {
            int start = at + 1;
            if (at < 0) {
                while (start < list.size() && list.get(start).getTime() < anchor.getTime()) start++;
            }
            page = new ArrayList<>(list.subList(start, Math.min(list.size(), start + limit)));
        }
        if (!asc) Collections.reverse(page);
        return new Future<>(page, 200, null);
    }

    @Override
    public synchronized IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        List<IMMessage> list = messages.get(key(account, sessionType));
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (List<IMMessage> list : messages.values()) {
            for (IMMessage m : list) {
                if (uuids.contains(m.getUuid())) found.add(m);
            }
        }
        return found;
    }

    @Override
    public void deleteChattingHistory(IMMessage msg) {
        String key = key(msg.getSessionId(), msg.getSessionType());
        synchronized (this) {
            List<IMMessage> list = messages.get(key);
            if (list != null) list.removeIf(m -> Objects.equals(m.getUuid(), msg.getUuid()));
        }
        refreshRecent(key);
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        String key = key(account, sessionType);
        synchronized (this) {
            messages.remove(key);
        }
        refreshRecent(key);
    }

    /** Local and cloud history are one store here. */
    @Override
    public void clearServerHistory(String account, SessionTypeEnum sessionType) {
        clearChattingHistory(account, sessionType);
    }

    /** After messages were removed: the conversation shows its new last message, or none. */
    private void refreshRecent(String key) {
        RecentContact contact;
        synchronized (this) {
            RecentContact old = recents.get(key);
            if (old == null) return;
            List<IMMessage> list = messages.get(key);
            IMMessage last = list == null || list.isEmpty() ? null : list.get(list.size() - 1);
            contact = new RecentContact(old.getContactId(), old.getSessionType(), last,
                    last == null ? 0 : old.getUnreadCount(), last == null ? old.getTime() : last.getTime());
            recents.put(key, contact);
        }
        notify(recentObservers, Collections.singletonList(contact));
    }

    // ---- MsgService: conversations ----

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts(RecentContact anchor, QueryDirectionEnum direction, int limit) {
        List<RecentContact> all = new ArrayList<>(recents.values());
        all.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        int at = -1;
        for (int i = 0; anchor != null && i < all.size(); i++) {
            if (key(anchor.getContactId(), anchor.getSessionType()).equals(key(all.get(i).getContactId(), all.get(i).getSessionType()))) at = i;
        }
        int newer = 0;
        int notOlder = 0;
        for (RecentContact contact : all) {
            if (anchor != null && contact.getTime() > anchor.getTime()) newer++;
            if (anchor != null && contact.getTime() >= anchor.getTime()) notOlder++;
        }
        List<RecentContact> page;
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            int start = at >= 0 ? at + 1 : notOlder;
            page = all.subList(start, Math.min(all.size(), start + limit));
        } else {
            int end = at >= 0 ? at : newer;
            page = all.subList(Math.max(0, end - limit), end);
        }
        return new Future<>(new ArrayList<>(page), 200, null);
    }

    @Override
    public synchronized RecentContact queryRecentContact(String account, SessionTypeEnum sessionType) {
        return recents.get(key(account, sessionType));
    }

    /** A conversation without messages; saveToDB keeps it unless one exists already. */
    @Override
    public synchronized RecentContact createEmptyRecentContact(String account, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB) {
        // tag is dropped here, whereas the NIM SDK sets it as the new contact's tag.
        RecentContact contact = new RecentContact(account, sessionType, null, 0, time);
        if (saveToDB) recents.putIfAbsent(key(account, sessionType), contact);
        return contact;
    }

    /** Removes the conversation; its messages stay. */
    @Override
    public void deleteRecentContact(String account, SessionTypeEnum sessionType, DeleteTypeEnum deleteType, boolean sendAck) {
        RecentContact removed;
        synchronized (this) {
            // deleteType and sendAck are ignored here, so the conversation always leaves the one
            // store; in the NIM SDK deleteType chooses whether the local copy, the cloud copy or
            // both are removed.
            removed = recents.remove(key(account, sessionType));
        }
        if (removed != null) notify(recentDeletedObservers, removed);
    }

    @Override
    public void updateRecentAndNotify(RecentContact contact) {
        synchronized (this) {
            recents.put(key(contact.getContactId(), contact.getSessionType()), contact);
        }
        notify(recentObservers, Collections.singletonList(contact));
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact contact : recents.values()) total += contact.getUnreadCount();
        return total;
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContact read;
        synchronized (this) {
            read = markRead(key(account, sessionType));
        }
        if (read != null) notify(recentObservers, Collections.singletonList(read));
    }

    @Override
    public void clearAllUnreadCount() {
        List<RecentContact> changed = new ArrayList<>();
        synchronized (this) {
            for (String key : new ArrayList<>(recents.keySet())) {
                RecentContact read = markRead(key);
                if (read != null) changed.add(read);
            }
        }
        if (!changed.isEmpty()) notify(recentObservers, changed);
    }

    /** The conversation with its unread count at 0, or null when it had none. */
    private RecentContact markRead(String key) {
        RecentContact old = recents.get(key);
        if (old == null || old.getUnreadCount() == 0) return null;
        List<IMMessage> list = messages.get(key);
        IMMessage last = list == null || list.isEmpty() ? null : list.get(list.size() - 1);
        RecentContact read = new RecentContact(old.getContactId(), old.getSessionType(), last, 0, old.getTime());
        recents.put(key, read);
        return read;
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            chattingAccount = account;
        }
        clearUnreadCount(account, sessionType);
    }

    @Override
    public synchronized boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType) {
        return stickTop.containsKey(key(sessionId, sessionType));
    }

    @Override
    public synchronized InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext) {
        // ext is not kept here; the NIM SDK stores it in the StickTopSessionInfo it returns.
        StickTopSessionInfo info = stickTop.computeIfAbsent(key(sessionId, sessionType), k -> new StickTopSessionInfo(sessionId, sessionType));
        return new Future<>(info, 200, null);
    }

    @Override
    public synchronized InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext) {
        stickTop.remove(key(sessionId, sessionType));
        return new Future<>(null, 200, null);
    }

    @Override
    public synchronized List<StickTopSessionInfo> queryStickTopSessionBlock() {
        return new ArrayList<>(stickTop.values());
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    // ---- MsgServiceObserve ----

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        observe(recentDeletedObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(msgStatusObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(customObservers, observer, register);
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    /** On the main thread, to the observers still registered then. */
    private <T> void notify(List<Observer<T>> list, T event) {
        for (Observer<T> observer : list) {
            onMainThread(() -> {
                if (live && list.contains(observer)) observer.onEvent(event);
            });
        }
    }

    private static void onMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // ---- UserService ----

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return userCache.get(account);
    }

    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = cloudUsers.get(account);
            if (info != null) {
                userCache.put(account, info);
                found.add(info);
            }
        }
        return new Future<>(found, 200, null);
    }

    // ---- MiscService ----

    @Override
    public InvocationFuture<Long> getSizeOfDirCache(List<DirCacheFileType> types, long startTime, long endTime) {
        long size = 0;
        // Only copies made by upload live in these folders here; the NIM SDK's cache also holds
        // the attachment files it downloads.
        for (File file : cacheFiles(types, startTime, endTime)) size += file.length();
        return new Future<>(size, 200, null);
    }

    @Override
    public InvocationFuture<Void> clearDirCache(List<DirCacheFileType> types, long startTime, long endTime) {
        for (File file : cacheFiles(types, startTime, endTime)) {
            if (!file.delete()) return new Future<>(null, 0, new IOException("cannot delete " + file));
        }
        return new Future<>(null, 200, null);
    }

    private static List<File> cacheFiles(List<DirCacheFileType> types, long startTime, long endTime) {
        List<File> files = new ArrayList<>();
        for (DirCacheFileType type : types) {
            File[] inDir = cacheDir(type).listFiles();
            if (inDir == null) continue;
            for (File file : inDir) {
                long modified = file.lastModified();
                if (file.isFile() && (startTime <= 0 || modified >= startTime) && (endTime <= 0 || modified <= endTime)) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    private static File cacheDir(DirCacheFileType type) {
        return new File(new File(ActivityThread.currentApplication().getCacheDir(), "nim"), type.name().toLowerCase());
    }

    /** Delivers its outcome on the main thread once a callback is set. */
    static final class Future<T> implements InvocationFuture<T> {
        private final T result;
        private final int code;
        private final Throwable error;

        Future(T result, int code, Throwable error) {
            this.result = result;
            this.code = code;
            this.error = error;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            // The operation has already run when this future is made, so only the callback waits;
            // in the NIM SDK the request itself runs in the background and may finish later.
            onMainThread(() -> {
                if (error != null) {
                    callback.onException(error);
                } else if (code != 200) {
                    callback.onFailed(code);
                } else {
                    callback.onSuccess(result);
                }
            });
        }
    }
}
