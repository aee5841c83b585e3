/*
 * Adds an Authorization bearer header and an Eve-Payload header of device and locale details to
 * every OkHttp request, then logs the URL, status, elapsed time and full response body. On a
 * non-success status it opens the login screen if the HTTP status or the body's JSON "code" marks
 * a logout, and it returns the response unchanged either way. The token and payload are cached in
 * public static fields that getToken and getPayload fill lazily and that every instance shares.
 */
package com.torderia.amor.internet.net.interceptor;

import android.app.Activity;
import android.os.Build;

import com.base.common.util.DataHelper;
import com.base.common.util.GsonUtils;
import com.base.common.util.StringUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.torderia.amor.constants.HttpResponseCode;
import com.torderia.amor.log.NSLogUtils;
import com.torderia.amor.mvp.application.MyApplication;
import com.torderia.amor.mvp.bean.BaseBean;
import com.torderia.amor.mvp.bean.LoginBean;
import com.torderia.amor.utils.ActivityRouteUtils;
import com.torderia.amor.utils.UrlUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {

    /**
     * Built by getPayload and reused; a null or empty value makes the next call rebuild it.
     */
    public static String Payload;
    public static String token;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 构造头信息，在头信息中加入token信息后请求后端接口
        Request original = chain.request();
        // addHeader appends rather than replaces, so a request that already has either header is
        // sent with both values.
        Request.Builder builder = original.newBuilder()
                .addHeader("Authorization", "Bearer " + getToken())
                .addHeader("Eve-Payload", getPayload());
        Request request = builder.build();

        //以下代码块用来记录本次请求的响应时间
        long t1 = System.nanoTime();


        // 发送网络请求
        Response response;
        // Failures are logged and rethrown unchanged, so the caller's error handling still
        // receives the original exception.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            NSLogUtils.INSTANCE.i("HTTP FAILED:" + e.getMessage());
            throw e;
        }

        int statusCode = response.code();

        //请求地址
        NSLogUtils.INSTANCE.i(request.url().toString());
        //响应代码
        NSLogUtils.INSTANCE.i("code:" + statusCode);

        //获取响应消息
        ResponseBody responseBody = response.body();
        //获取源
        BufferedSource source = responseBody.source();
        //请求全部内容
        source.request(Long.MAX_VALUE);
        // request(Long.MAX_VALUE) pulls the whole body into this buffer. Reading a clone below
        // leaves the buffer full, so the returned response's body can still be read downstream;
        // the timing therefore includes the full download.
        Buffer buffer = source.getBuffer();

        long t2 = System.nanoTime();

        long t = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
        NSLogUtils.INSTANCE.i("用时:" + t);
        //默认编码
        Charset charset = Charset.defaultCharset();
        // Falls back to the platform default charset when there is no Content-Type or it has no
        // charset parameter.
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            //字符集
            charset = contentType.charset(charset);
        }
        //请求结果
        String result = buffer.clone().readString(charset);
        NSLogUtils.INSTANCE.i(result);
        //登录过期判断
        if (response.code() != HttpResponseCode.CODE_SUCCESS) {
            // The HTTP status is checked first. Only when it does not mean logged out is the body
            // parsed, and a body that is not JSON or has no "code" is just logged.
            boolean isLogOut = BaseBean.isLoginOut(response.code());
            if (isLogOut) {
                ActivityRouteUtils.INSTANCE.startLogin(MyApplication.getApp());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == HttpResponseCode.CODE_LOGOUT) {
                        //token过期就去登录界面
                        Activity topActivity = ActivityUtils.getTopActivity();
                        // Uses the top Activity as the context for starting the login screen, or
                        // the application when no Activity is on top.
                        ActivityRouteUtils.INSTANCE.startLogin(topActivity != null ? topActivity : MyApplication.getApp());
                    }
                } catch (JSONException e) {
                    NSLogUtils.INSTANCE.i(e.getMessage());
                }
            }
        }


        return response;
    }


    /**
     * 获取TOKEN
     *
     * @return
     */
    public static String getToken() {
        // Reads storage only while the cached token is empty. The stored value is LoginBean JSON
        // under "login_user_token"; if its data or token is missing, the cache stays empty and the
        // next call reads storage again.
        if (StringUtils.isEmpty(token)) {
            String loginUserInfoStr = DataHelper.getStringSF("login_user_token");
            if (loginUserInfoStr != null) {
                LoginBean baseBean = GsonUtils.parseObject(loginUserInfoStr, LoginBean.class);
                if (baseBean != null && baseBean.getData() != null && baseBean.getData().getToken() != null) {
                    token = baseBean.getData().getToken();
                }
            }
        }
        return token;
    }


    //获取PAYLOAD
    public static String getPayload() {
        // Built once per process, so later locale or version changes are not reflected. Only
        // deviceId and channel are URI-encoded. Example:
        // "deviceId=a%20b&channel=gp&appVersion=1.2&platform=1&bundleId=com.howdy.howdy&osVersion=33&lang=en&region=USA&locale=en_US".
        if (StringUtils.isEmpty(Payload)) {
            // Format of the Eve-Payload header
            String payloadFormat = "deviceId=%s&channel=%s&appVersion=%s&platform=1&bundleId=%s&osVersion=%d&lang=%s&region=%s&locale=%s";
            // Prepare the values of the Eve-Payload header
            String deviceId = MyApplication.getRegistrationId();
            String channel = MyApplication.getChannelName();
            String bundleId = "com.howdy.howdy";
            String appVersion = MyApplication.getApp().getAppVersion();
            int osVersion = Build.VERSION.SDK_INT;
            String language = MyApplication.getLocale().getLanguage();
            String region = getLocaleISO3Country();
            String locale = getLocaleInfo();
            // format the value of the Eve-Payload header
            Payload = StringUtils.format(payloadFormat,
                    UrlUtil.encodeUriComponent(deviceId),
                    UrlUtil.encodeUriComponent(channel),
                    appVersion,
                    bundleId,
                    osVersion,
                    language,
                    region,
                    locale
            );
        }
        return Payload;
    }


    /**
     * Uses the display locale's three-letter country, e.g. "GBR" for en_GB, and saves it. A locale
     * with no country reuses the last saved value, or "USA" when none was ever saved.
     */
    private static String getLocaleISO3Country() {
        Locale locale = Locale.getDefault(Locale.Category.DISPLAY);
        String locale_iso3country;
        if (locale.getISO3Country().length() > 0) {
            locale_iso3country = locale.getISO3Country();
            DataHelper.setStringSF("locale_iso3country", locale_iso3country);
        } else {
            locale_iso3country = DataHelper.getStringSF("locale_iso3country");
            if (StringUtils.isEmpty(locale_iso3country)) {
                locale_iso3country = "USA";
            }
        }
        return locale_iso3country;
    }

    /**
     * Same rule as getLocaleISO3Country: with a country it returns and saves Locale.toString, e.g.
     * "en_GB"; without one it returns the saved value, or the language plus "_US", e.g. "fr_US".
     */
    private static String getLocaleInfo() {
        Locale locale = Locale.getDefault(Locale.Category.DISPLAY);
        String locale_info;
        if (locale.getISO3Country().length() > 0) {
            locale_info = locale.toString();
            DataHelper.setStringSF("locale_info", locale_info);
        } else {
            locale_info = DataHelper.getStringSF("locale_info");
            if (StringUtils.isEmpty(locale_info)) {
                locale_info = locale.getLanguage() + "_US";
            }
        }
        return locale_info;
    }
}
