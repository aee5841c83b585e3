/*
 * Turns peer-to-peer chat events, which arrive as JSON on the app's LiveData bus, into messages in
 * the NIM SDK's local message store. registerEventBusListener creates the single instance on its
 * first call, and the constructor registers an observer that is never removed. Each event is
 * parsed and converted by its type into a text, tip, image, audio or custom message. It is then
 * stored as sent or as received, depending on which side of the exchange the current user is on. A
 * recent incoming message also raises a system notification, unless that sender's conversation is
 * the one recorded by setChattingAccount.
 */
package com.torderia.amor.im.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Observer;

import com.base.common.util.ArmsUtils;
import com.base.common.util.GsonUtils;
import com.base.common.util.StringUtils;
import com.torderia.amor.R;
import com.torderia.amor.bus.LiveDataBus;
import com.torderia.amor.im.custom.GiftAttachment;
import com.torderia.amor.mvp.application.MyApplication;
import com.torderia.amor.mvp.ui.activity.IMActivity;
import com.torderia.amor.utils.WindowStateUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ImWebsocketEventHandler {
    private static ImWebsocketEventHandler mInstance;
    /**
     * Set by setChattingAccount; the observer skips notifications from this account, and the value
     * "all" skips every notification.
     */
    public static String currentChattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
    public static SessionTypeEnum currentChattingSessionType = SessionTypeEnum.None;

    public static void registerEventBusListener() {
        // Later calls find mInstance already set and register no further observer.
        if (mInstance == null) {
            mInstance = new ImWebsocketEventHandler();
        }
    }

    private ImWebsocketEventHandler() {
        // observeForever has no lifecycle owner, so this observer stays registered and runs on the
        // main thread for each posted value.
        LiveDataBus.INSTANCE.with("NIM/im/p2p/msg/insert", String.class).observeForever(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ImP2pMsgInsertMsg msg = GsonUtils.parseObject(s, ImP2pMsgInsertMsg.class);
                ImP2pMsgInsertData data = msg.data;
                // The current user's numeric id, compared below with data.from and data.to.
                long userId = MyApplication.getUserBean().getId();
                IMMessageImpl message = new IMMessageImpl();
                // Subtype 10001 is marked with bonus in the local extension, whatever the message
                // type; a new map is used when none exists yet.
                if (data.subType == 10001) {
                    Map<String, Object> localExt = message.getLocalExtension();
                    if (localExt == null) {
                        localExt = new HashMap<>();
                    }
                    localExt.put("bonus", 10001);
                    message.setLocalExtension(localExt);
                }
                if ("text".equals(data.type)) {
                    message.setMsgType(MsgTypeEnum.text.getValue());
                    message.setContent(data.bodyString);
                } else if ("image".equals(data.type)) {
                    message.setMsgType(MsgTypeEnum.image.getValue());
                    // The body is itself a JSON string, parsed a second time to fill the
                    // attachment's fields.
                    ImageBody bodyObj = GsonUtils.parseObject(data.bodyString, ImageBody.class);
                    ImageAttachment attach = new ImageAttachment();
                    attach.setUrl(bodyObj.url);
                    attach.setSize(bodyObj.size);
                    attach.setWidth(bodyObj.w);
                    attach.setHeight(bodyObj.h);
                    attach.setDisplayName(bodyObj.name);
                    attach.setExtension(bodyObj.ext);
                    attach.setMd5(bodyObj.md5);
                    attach.setNosTokenSceneKey("nim_default_im");
                    message.setAttachment(attach);
                } else if ("audio".equals(data.type)) {
                    message.setMsgType(MsgTypeEnum.audio.getValue());
                    AudioBody bodyObj = GsonUtils.parseObject(data.bodyString, AudioBody.class);
                    AudioAttachment attach = new AudioAttachment();
                    attach.setUrl(bodyObj.url);
                    attach.setSize(bodyObj.size);
                    attach.setDuration(bodyObj.dur);
                    attach.setExtension(bodyObj.ext);
                    attach.setMd5(bodyObj.md5);
                    attach.setNosTokenSceneKey("nim_default_im");
                    message.setAttachment(attach);
                } else if ("hint".equals(data.type)) {
                    message.setMsgType(MsgTypeEnum.tip.getValue());
                    message.setContent(data.bodyString);
                } else if ("custom".equals(data.type)) {
                    message.setMsgType(MsgTypeEnum.custom.getValue());
                    // Custom bodies are always parsed as GiftAttachment; the subtype is kept so
                    // triggerNotification can pick its text.
                    message.setSubtype(data.subType);
                    message.setAttachment(GsonUtils.parseObject(data.bodyString, GiftAttachment.class));
                } else {
                    // An unknown type is dropped, and nothing is stored.
                    return;
                }
                // Checked as sent first: an event where both from and to equal the user is stored
                // only as outgoing.
                if (data.from == userId) {
                    // Each stored message gets a new random 32-character id.
                    message.setUuid(getUUID32());
                    // Account and session ids are the numeric user id with the prefix eve; for
                    // outgoing messages, the session is the recipient.
                    message.setSessionId("eve" + data.to);
                    message.setFromAccount("eve" + data.from);
                    message.setDirect(MsgDirectionEnum.Out);
                    message.setStatus(MsgStatusEnum.success);
                    message.setSessionType(SessionTypeEnum.P2P);
                    message.setTime(data.ts);
                    NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
                } else if (data.to == userId) {
                    // For incoming messages, both the session and the sender are the other party's
                    // account.
                    String fromAccount = "eve" + data.from;
                    message.setUuid(getUUID32());
                    message.setSessionId(fromAccount);
                    message.setFromAccount(fromAccount);
                    message.setDirect(MsgDirectionEnum.In);
                    message.setStatus(MsgStatusEnum.success);
                    message.setSessionType(SessionTypeEnum.P2P);
                    message.setTime(data.ts);
                    NIMClient.getService(MsgService.class).insertLocalMessage(message, fromAccount);
                    // A notification needs all three: notifications allowed, no "all" chatting
                    // account, and the sender's conversation not currently open.
                    if (WindowStateUtils.Companion.getInstance().isAllowNotification() && !"all".equals(currentChattingAccount) && !fromAccount.equals(currentChattingAccount)) {
                        // Only events stamped within two minutes of the device clock, before or
                        // after, can notify; an event stamped 150000 ms ago is stored but raises
                        // no notification.
                        if (Math.abs(data.ts - System.currentTimeMillis()) < 120000) {
                            try {
                                // triggerNotification also catches its own exceptions; this catch
                                // is a second layer around the call.
                                triggerNotification(message, data.from);
                            } catch (Exception e) {
                                Log.e("ImWebsocketEventHandler", "triggerNotification", e);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * A random UUID with its four hyphens removed, giving 32 lowercase hex characters.
     */
    public static String getUUID32() {
        return UUID.randomUUID().toString().replace("-", "").toLowerCase();
    }

    public static void setChattingAccount(String account, SessionTypeEnum sessionType) {
        currentChattingAccount = account;
        currentChattingSessionType = sessionType;
        // Also passed to the SDK, so this handler and the SDK keep the same open conversation.
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }

    private void triggerNotification(IMMessage msg, long sendId) {
        try {
            Context context = MyApplication.getContext();
            // Fallback text used when the message type or custom subtype matches none of the cases
            // below.
            String contentText = "Message";
            Intent intent = new Intent();
            intent.setClass(context, IMActivity.class);
            // The imUsername extra carries the sender's account to IMActivity.
            intent.putExtra("imUsername", msg.getFromAccount());
            switch (msg.getMsgType()) {
                case audio:
                    contentText = context.getString(R.string.text_msg_audio);
                    break;
                case image:
                    contentText = context.getString(R.string.text_msg_picture);
                    break;
                case tip:
                case text:
                    contentText = msg.getContent();
                    break;
                case custom:
                    // Custom messages built by the observer always carry a GiftAttachment, so this
                    // cast holds for them.
                    GiftAttachment attachment = (GiftAttachment) msg.getAttachment();
                    switch (msg.getSubtype()) {
                        case 1:
                            // Subtype 1 fills the template with a count and a gift name; subtype 2
                            // chooses video text when the call type is 1, voice text otherwise;
                            // any other subtype keeps the fallback text.
                            contentText = StringUtils.format(ArmsUtils.getString(context, R.string.text_im_custom_name), attachment.getData().getNumber(), attachment.getData().getGift().getName());
                            break;
                        case 2:
                            contentText = attachment.getData().getCall().getType() == 1 ? context.getString(R.string.text_msg_video_call) : context.getString(R.string.text_msg_voice_call);
                            break;
                    }
                    break;
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The sender id is the request code. Extras are ignored when matching, so each sender
            // keeps a PendingIntent of its own, and FLAG_UPDATE_CURRENT only replaces that
            // sender's earlier one.
            int NOTIFY_ID = (int) sendId;
            PendingIntent pendingIntent;
            // Below API 31 no mutability flag is passed; from 31 on, FLAG_MUTABLE is added, and
            // from 34 on, FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT as well.
            if (Build.VERSION.SDK_INT < 31) {
                pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (Build.VERSION.SDK_INT >= 34) {
                pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT);
            } else {
                pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            }
            Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + "2131820548");
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            UserService userService = NIMClient.getService(UserService.class);
            NimUserInfo info = userService.getUserInfo(msg.getFromAccount());
            String title;
            // When the sender's profile is not available locally, the title is the numeric sender
            // id and a profile fetch is started; its callbacks ignore the outcome, so this
            // notification keeps the id as its title.
            if (info == null) {
                title = String.valueOf(sendId);
                userService.fetchUserInfo(Collections.singletonList(msg.getFromAccount())).setCallback(new RequestCallback<List<NimUserInfo>>() {

                    @Override
                    public void onSuccess(List<NimUserInfo> param) {

                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            } else {
                title = info.getName();
            }
            // Posted on channel high_system under the sender id, so a newer message from the same
            // sender replaces the earlier notification; tapping opens IMActivity and dismisses it.
            notificationManager.notify((int) sendId, new NotificationCompat.Builder(context, "high_system")
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.icon_logo)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setContentText(contentText)
                    .build());
        } catch (Exception e) {
            // Any failure while building or posting is logged and swallowed, so the observer keeps
            // handling later events.
            Log.e("ImWebsocketEventHandler", "triggerNotification", e);
        }
    }

    /**
     * Outer envelope of a bus event; the observer reads only data.
     */
    public static class ImP2pMsgInsertMsg {
        public ImP2pMsgInsertData data;
        public String type;
    }

    /**
     * Event payload: from and to are numeric user ids, ts is compared with currentTimeMillis, and
     * bodyString holds plain text or nested JSON, depending on type.
     */
    public static class ImP2pMsgInsertData {
        public int subType;
        public long from;
        public long to;
        public String bodyString;
        public long ts;
        public String type;
    }

    /**
     * Nested JSON body of an audio event; dur becomes the attachment's duration.
     */
    public static class AudioBody {
        public String url;
        public long size;
        public long dur;
        public String ext;
        public String md5;
    }

    /**
     * Nested JSON body of an image event; w and h become the attachment's width and height.
     */
    public static class ImageBody {
        public String url;
        public long size;
        public int w;
        public int h;
        public String name;
        public String ext;
        public String md5;
    }
}
