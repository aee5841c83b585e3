/*
 * On create it stores itself as the static app and sends the IM cloud's custom notifications to
 * postNotification. The current user is cached in the static userBean: it is loaded lazily from
 * the stored user answer or else from the login answer, and setUserInfo replaces it. Other statics
 * give the app context, one video cache proxy and device facts. The statics that use app need
 * onCreate to have run first.
 */
package com.torderia.amor.mvp.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.base.common.base.BaseApplication;
import com.base.common.util.DataHelper;
import com.base.common.util.GsonUtils;
import com.base.common.util.StringUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.netease.nimlib.sdk.NIMClient;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.torderia.amor.bus.LiveDataBus;
import com.torderia.amor.constants.EventKeyConstants;
import com.torderia.amor.entity.CallEntity;
import com.torderia.amor.im.push.ImWebsocketEventHandler;
import com.torderia.amor.mvp.bean.LoginBean;
import com.torderia.amor.mvp.bean.UserBean;
import com.torderia.amor.utils.NotificationUtil;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Locale;

/**
 * The app: the logged-in user, the device and build facts the requests send, and the IM cloud's
 * custom notifications handed on to the screens as bus events "NIM/" + their type (each one also
 * to the event trace, system notices also to the status bar).
 */
public class MyApplication extends BaseApplication {
    public static MyApplication app;
    public static UserBean userBean;
    /** The call on screen, while its in-call page shows. */
    public CallEntity callEntity;
    private static HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // true registers the observer; notifications from then on reach postNotification.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(
                MyApplication::postNotification, true);
        ImWebsocketEventHandler.registerEventBusListener();
        // The lists' pull-to-refresh header and load-more footer: without them SmartRefreshLayout does neither.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private static void postNotification(CustomNotification notification) {
        // Every payload is posted raw before any parsing, so even one that is not JSON reaches
        // UPLOAD_NIM_NOTIFICATION. postValue may be called from any thread.
        LiveDataBus.INSTANCE.with(EventKeyConstants.UPLOAD_NIM_NOTIFICATION).postValue(notification.getContent());
        try {
            // optString gives "" when type is missing, and then no "NIM/" key is posted. For
            // example, {"type":"system"} goes to the status bar and to "NIM/system", while
            // {"type":"call/dial"} goes only to "NIM/call/dial".
            String type = new JSONObject(notification.getContent()).optString("type");
            if (Arrays.asList("user", "post", "system", "web").contains(type)) NotificationUtil.addSystemNotification(app, notification);
            if (!type.isEmpty()) LiveDataBus.INSTANCE.with("NIM/" + type, String.class).postValue(notification.getContent());
        } catch (Exception ignored) {
            // not an event of this app
        }
    }

    public static MyApplication getApp() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    /** The video cache, one for the app. */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) proxy = new HttpProxyCacheServer(context.getApplicationContext());
        return proxy;
    }

    public static boolean getIsLogined() {
        // Logged in means that the stored login answer is a non-empty string; its content is not
        // checked.
        return StringUtils.isNotEmpty(DataHelper.getStringSF("login_user_token"));
    }

    /** The current user: the last user answer, else the one the login answer held. */
    public static UserBean getUserBean() {
        if (userBean == null) {
            // The stored user answer wins. The login answer, kept under the same key the login
            // check reads, is parsed only when there is no user answer.
            UserInfo info = GsonUtils.parseObject(DataHelper.getStringSF("user_info"), UserInfo.class);
            if (info != null && info.data != null) userBean = info.data.user;
        }
        if (userBean == null) {
            LoginBean login = GsonUtils.parseObject(DataHelper.getStringSF("login_user_token"), LoginBean.class);
            if (login != null && login.getData() != null) userBean = login.getData().getUser();
        }
        // Never returns null. The empty UserBean of the fallback is not cached, though, so changes
        // made to it are lost.
        return userBean != null ? userBean : new UserBean();
    }

    /** Stores the answer of the current-user request ("user_info") and takes its user. */
    public static void setUserInfo(String response) {
        UserInfo info = GsonUtils.parseObject(response, UserInfo.class);
        // An answer without data.user is neither stored nor applied, and the previous user stays.
        if (info == null || info.data == null || info.data.user == null) return;
        // Stored before it is taken, so a later getUserBean after a restart reads the same user.
        DataHelper.setStringSF("user_info", response);
        userBean = info.data.user;
    }

    public static String getRegistrationId() {
        // Read from the secure settings on every call.
        return Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getChannelName() {
        return "gp";
    }

    public static Locale getLocale() {
        // Read at call time, so a change of system language is picked up.
        return Locale.getDefault();
    }

    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // "" when the package info cannot be found.
            return "";
        }
    }

    /** The channel the IM and system notifications are posted on. */
    public void initMessageNotification() {
        // Channels exist only from API 26; below that there is nothing to create. Creating it
        // again with the same id does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("high_system", "Messages", NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /** The answer of the current-user request: data.user. */
    private static class UserInfo {
        Data data;

        static class Data {
            UserBean user;
        }
    }
}
