// Stands in for the NIM IM SDK.
package com.netease.nimlib.sdk.msg;

import android.graphics.BitmapFactory;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;
import java.util.UUID;

/** Outgoing messages from the logged-in account, ready for MsgService.sendMessage. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessageImpl msg = create(sessionId, sessionType, MsgTypeEnum.text);
        msg.setContent(text);
        return msg;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        ImageAttachment attachment = file(new ImageAttachment(), file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        attachment.setWidth(options.outWidth);
        attachment.setHeight(options.outHeight);
        attachment.setDisplayName(displayName);
        return build(sessionId, sessionType, MsgTypeEnum.image, null, attachment);
    }

    /** duration in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment attachment = file(new AudioAttachment(), file);
        attachment.setDuration(duration);
        return build(sessionId, sessionType, MsgTypeEnum.audio, null, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        return build(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
    }

    /** An anchor for MsgService.queryMessageListEx. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessageImpl msg = new IMMessageImpl();
        msg.setSessionId(sessionId);
        msg.setSessionType(sessionType);
        msg.setTime(time);
        return msg;
    }

    private static IMMessage build(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type,
                                 String content, MsgAttachment attachment) {
        IMMessageImpl msg = create(sessionId, sessionType, type);
        msg.setContent(content);
        msg.setAttachment(attachment);
        return msg;
    }

    private static IMMessageImpl create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        IMMessageImpl msg = (IMMessageImpl) createEmptyMessage(sessionId, sessionType, System.currentTimeMillis());
        msg.setUuid(UUID.randomUUID().toString().replace("-", ""));
        msg.setMsgType(type.getValue());
        msg.setFromAccount(NimCore.get().account());
        msg.setDirect(MsgDirectionEnum.Out);
        msg.setStatus(MsgStatusEnum.sending);
        return msg;
    }

    private static <T extends FileAttachment> T file(T attachment, File file) {
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        String name = file.getName();
        attachment.setExtension(name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : null);
        return attachment;
    }
}
