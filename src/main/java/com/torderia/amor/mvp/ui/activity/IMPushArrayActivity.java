/*
 * Handles a tap on an instant-messaging notification and routes it without showing a screen of its
 * own. When a login token is stored, it reads the notification extras: a single message opens the
 * chat with its sender, several or none open the main screen, and session content is only logged.
 * With no token, it logs out of the NIM client. On every path, the activity finishes at the end of
 * onCreate.
 */
package com.torderia.amor.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.base.common.util.DataHelper;
import com.base.common.util.GsonUtils;
import com.base.common.util.LoggerUtils;
import com.base.common.util.StringUtils;
import com.torderia.amor.utils.ActivityRouteUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

public class IMPushArrayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty login_user_token is the only check made here for a logged-in user.
        if (StringUtils.isNotEmpty(DataHelper.getStringSF("login_user_token"))) {

            Intent intent = getIntent();
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                IMMessage message = null;
                // message is set only when the list passes the non-empty check and has at most one
                // entry, which means exactly one message.
                if (!StringUtils.isEmpty(messages) && messages.size() <= 1)
                    message = messages.get(0);

                LoggerUtils.e("消息点击的结果=" + GsonUtils.toJson(message));

                // Several or no messages: no single chat to open, go to the main screen
                if (message != null) {
                    Intent chat = new Intent(this, IMActivity.class);
                    // The sender's account id is passed to IMActivity as imUsername.
                    chat.putExtra("imUsername", message.getFromAccount());
                    startActivity(chat);
                } else {
                    ActivityRouteUtils.INSTANCE.startMain(this);
                }
            } else if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT")) {
                // This branch only logs; nothing is started, and the activity still finishes
                // below.
                LoggerUtils.e("消息点击的结果=" + intent.getStringExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT"));
            } else {
                ActivityRouteUtils.INSTANCE.startMain(this);
            }

        } else {
            NIMClient.getService(AuthService.class).logout();
        }

        // finish runs on every path, so this activity never stays on the back stack.
        finish();
    }
}
