/*
 * Holds static requests shared across screens, built through url and to; most are sent and
 * forgotten. getGiftList runs two GETs together and returns a Disposable. uploadFile bypasses the
 * builder and sends a multipart form with the shared OkHttp client on an IO thread, then answers
 * on the main thread.
 */
package com.torderia.amor.mvp.model;

import android.app.Activity;

import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.internet.net.callback.RequestCallbacks;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.bean.UserConfigBean;
import com.torderia.amor.mvp.interfaces.OnNetMapRequestListener;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Requests many screens share: the user, the wallet, likes, blocks, gifts, greetings, sign-in,
 * events and uploads; and the user config the main screen last loaded.
 */
public class OtherModel {

    /**
     * Null until some caller assigns it, so readers have to handle null.
     */
    public static UserConfigBean userConfigBean;

    /**
     * The path becomes a full URL first, and that URL is then used as the format string, so a %d
     * in the path takes its number here; for postId 42 the placeholder becomes 42. Locale.US keeps
     * the number in ASCII digits whatever the device language.
     */
    private static String url(String path, Object... args) {
        return String.format(Locale.US, ApiConstants.INSTANCE.toRequestUrl(path), args);
    }

    /**
     * Returns the builder unbuilt, so callers can still add params, a raw body or a toast setting.
     * A null listener is allowed and just drops the answer.
     */
    private static RetrofitClient.Builder to(String url, OnNetRequestListener l) {
        return RetrofitClient.builder().url(url)
                .success(response -> { if (l != null) l.onSuccess(response); })
                .error((code, msg) -> { if (l != null) l.onError(code, msg); });
    }

    public static void getUser(OnNetRequestListener l) {
        to(url(AppApi.user), l).build().get();
    }

    public static void getWallet(OnNetRequestListener l) {
        to(url(AppApi.wallet), l).build().get();
    }

    public static void postLike(long postId, OnNetRequestListener l) {
        to(url(AppApi.likePost, postId), l).build().post();
    }

    /**
     * Uses the same URL as postLike; only the HTTP method differs, DELETE instead of POST.
     */
    public static void noPostLike(long postId, OnNetRequestListener l) {
        to(url(AppApi.likePost, postId), l).build().delete();
    }

    public static void addBlackList(long userId, OnNetRequestListener l) {
        to(url(ApiConstants.VideoStreamApi.BLOCK), l).params("toUserId", userId).build().post();
    }

    public static void sayHelloToUserId(Activity activity, long toUserId, OnNetRequestListener l) {
        to(url(AppApi.greetingToUser), l).params("toUserId", toUserId).build().post();
    }

    public static void sendGift(Activity activity, String formBody, OnNetRequestListener l) {
        // formBody is sent as given through rawWfu, so its fields must already be joined with &
        // and encoded.
        to(url(AppApi.sendGift), l).rawWfu(formBody).build().post();
    }

    /**
     * Daily sign-in; showToast says whether a failure is also toasted.
     */
    public static void toSignIn(boolean showToast, OnNetRequestListener l) {
        to(url(AppApi.signIn), l).setToastStatus(showToast).build().post();
    }

    /**
     * Reports a product event (type plus its fields); the answer is not needed.
     */
    public static void postEvent(int type, Map<String, Object> params) {
        // A null listener works here because to ignores the answer. Toasts are off, so a failed
        // report stays silent.
        RetrofitClient.Builder builder = to(url(AppApi.reportEvent), null).setToastStatus(false).params("type", type);
        // params must not be null. Each entry becomes one more request param after type.
        for (Map.Entry<String, Object> e : params.entrySet()) builder.params(e.getKey(), e.getValue());
        builder.build().post();
    }

    /**
     * The gift list and the wallet together, keyed by their full request URLs.
     */
    public static Disposable getGiftList(OnNetMapRequestListener l) {
        String giftUrl = url(AppApi.giftList);
        String walletUrl = url(AppApi.wallet);
        // zip emits once, after both GETs have answered, and fails as soon as either one fails.
        // The error code is the HTTP status for an HttpException and -1 for anything else. A null
        // message is passed on as the text null.
        return Observable.zip(
                RetrofitClient.builder().url(giftUrl).build().call("GET"),
                RetrofitClient.builder().url(walletUrl).build().call("GET"),
                (gifts, wallet) -> {
                    Map<String, String> map = new HashMap<>();
                    map.put(giftUrl, gifts);
                    map.put(walletUrl, wallet);
                    return map;
                }).subscribe(l::onSuccess, e -> l.onError(e instanceof HttpException ? ((HttpException) e).code() : -1, String.valueOf(e.getMessage())));
    }

    /**
     * Form upload of a local file to the storage service with its upload token (fields token, key,
     * file); an empty key lets the storage name it.
     */
    public static void uploadFile(String path, String key, String token, OnNetRequestListener l) {
        String uploadUrl = url("upload");
        // fromCallable runs the block when subscribed, here on an IO thread, so the blocking
        // execute stays off the main thread. Any exception thrown inside, including a missing file
        // when the body is written, reaches the error callback.
        Observable.fromCallable(() -> {
            File file = new File(path);
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("key", key)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, null))
                    .build();
            try (Response response = RetrofitClient.okHttpClient().newCall(new Request.Builder().url(uploadUrl).post(body).build()).execute()) {
                // A body can be read only once, so it is kept as text and reused for the error
                // below.
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    // Response.error needs a raw response that did not succeed, which this branch
                    // ensures. A new body is made from the text because the original one is
                    // already consumed.
                    throw new HttpException(retrofit2.Response.error(ResponseBody.create(text, response.body().contentType()), response));
                }
                return text;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallbacks(response -> { if (l != null) l.onSuccess(response); },
                        (code, msg) -> { if (l != null) l.onError(code, msg); }, false, uploadUrl));
    }
}
