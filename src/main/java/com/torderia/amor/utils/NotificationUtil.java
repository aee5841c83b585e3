/*
 * Turns an IM custom notification into a single system notification, choosing its title and tap
 * target from the type field in the JSON content. addSystemNotification and closeNotification
 * share one fixed id, so each new notice replaces the previous one and closeNotification removes
 * whichever is showing. addFcmV1Payload separately attaches an image URL to a push payload map in
 * the nested shape used by FCM HTTP v1.
 */
package com.torderia.amor.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.base.common.util.ArmsUtils;
import com.base.common.util.GsonUtils;
import com.torderia.amor.R;
import com.torderia.amor.im.custom.SystemNoticeBean;
import com.torderia.amor.mvp.ui.activity.InteractiveMessageActivity;
import com.torderia.amor.mvp.ui.activity.PersonalInfoActivity;
import com.torderia.amor.mvp.ui.activity.WebActivity;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.Collections;
import java.util.HashMap;

public class NotificationUtil {
    private static final int NOTIFICATION_ID = 12234;

    public static void addSystemNotification(Context activity, CustomNotification message) {
        try {
            // Nothing is posted when the app-level notification switch reports that notifications
            // are not allowed.
            if (!WindowStateUtils.Companion.getInstance().isAllowNotification())
                return;
            Intent intent = new Intent();

            SystemNoticeBean noticeBean = GsonUtils.parseObject(message.getContent(), SystemNoticeBean.class);

            // Kept when the content fails to parse, has no type or has an unknown type. The intent
            // then has no target class, so its PendingIntent is immutable: no other app can fill
            // it in.
            int title = R.string.notice_message;
            if (noticeBean != null && noticeBean.getType() != null) {
                int type;
                // Only codes 1, 2 and 3 have a branch below. A "post" notice (code 0) therefore
                // keeps the generic title and a classless intent, just like an unrecognized type.
                switch (noticeBean.getType()) {
                    case "user":
                        type = 1;
                        break;
                    case "post":
                        type = 0;
                        break;
                    case "system":
                        type = 3;
                        break;
                    case "web":
                        type = 2;
                        break;
                    default:
                        type = -1;
                        break;
                }
                if (type == 1) {
                    intent.setClass(activity, PersonalInfoActivity.class);

                    // If the notice has no data object, this throws, and the outer catch ends the
                    // call with nothing posted.
                    intent.putExtra("userId", noticeBean.getData().getId());
                    title = R.string.notice_message_user;
                } else if (type == 2) {
                    intent.setClass(activity, WebActivity.class);
                    intent.putExtra("url", noticeBean.getData().getUrl());
                    title = R.string.notice_message_web;
                } else if (type == 3) {
                    intent.setClass(activity, InteractiveMessageActivity.class);
                    intent.putExtra("selectPage", 2);
                    title = R.string.notice_message_system;
                }
            }

            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // Every call uses request code 1 with FLAG_UPDATE_CURRENT, so one PendingIntent is
            // reused and its extras are replaced by those of the latest notice.
            PendingIntent switchIntent = PendingIntent.getActivity(activity, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Uri soundUri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.notice_message);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // Posted on channel "high_system"; on Android 8 and later that channel's settings
            // decide sound and importance. The notification cancels itself once tapped, and its
            // body is the message's push text, not the parsed content.
            notificationManager.notify(
                    NOTIFICATION_ID,
                    new NotificationCompat.Builder(activity, "high_system")
                            .setAutoCancel(true)
                            .setSmallIcon(R.mipmap.icon_logo)
                            .setContentTitle(ArmsUtils.getString(activity, title))
                            .setContentIntent(switchIntent)
                            .setContentText(message.getApnsText())
                            .build()
            );
        } catch (Exception ignored) {
        }
    }

    public static void closeNotification(Context activity) {
        // Cancels only the notification under the shared id; other notifications from the app
        // stay.
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public static void addFcmV1Payload(HashMap<String, Object> payload, String imgUrl) {
        // Produces {"fcmFieldV1": {"message": {"notification": {"image": imgUrl}}}}, replacing any
        // existing fcmFieldV1 entry. The inner maps are immutable singletons, so nothing can be
        // added inside them later.
        payload.put("fcmFieldV1", Collections.singletonMap("message", Collections.singletonMap("notification", Collections.singletonMap("image", imgUrl))));
    }
}
