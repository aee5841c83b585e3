/*
 * Adapts an RxJava Observer of String bodies to the app's ISuccess and IError listeners, either of
 * which may be null. onSubscribe stamps a start time that onComplete turns into a duration
 * reported for requestUrl. onNext passes each body to the success listener. onError maps HTTP
 * error bodies, connection failures and other exceptions to a code and message, and shows a toast
 * only when isShowToast is set.
 */
package com.torderia.amor.internet.net.callback;

import android.util.Log;

import com.base.common.util.LoggerUtils;
import com.base.common.util.ToastUtils;
import com.torderia.amor.R;
import com.torderia.amor.mvp.application.MyApplication;
import com.torderia.amor.utils.RequestTimeReportUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class RequestCallbacks implements Observer<String> {

    private final ISuccess SUCCESS;
    private final IError ERROR;
    private final boolean isShowToast;
    private final String requestUrl;
    /**
     * Zero until onSubscribe runs; the Observer contract calls onSubscribe before onComplete reads
     * this value.
     */
    private long requestStartTs = 0;

    public RequestCallbacks(ISuccess success, IError error, boolean isShowToast, String requestUrl) {
        this.SUCCESS = success;
        this.ERROR = error;
        this.isShowToast = isShowToast;
        this.requestUrl = requestUrl;
    }

    @Override
    public void onSubscribe(Disposable d) {
        requestStartTs = System.currentTimeMillis();
    }

    @Override
    public void onNext(String responseBody) {
        //1.成功 response
        LoggerUtils.e(responseBody);
        if (SUCCESS != null) {
            SUCCESS.onSuccess(responseBody);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            // A null error body makes string() throw, and the last catch then reports code -1
            // without a toast.
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            LoggerUtils.e("请求失败链接=" + ((HttpException) e).response().toString());
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(responseBody.string());
                // The error body must be JSON with "code" and "msg"; a missing field throws
                // JSONException and takes the service-failure branch below. The listener gets the
                // full JSON text, not only msg.
                int state = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (ERROR != null) {
                    ERROR.onError(state, jsonObject.toString());
                }
                // 410 和 415 不弹出提示
                if (state != 410 && state != 415) {
                    if (isShowToast) ToastUtils.showToast(MyApplication.getContext(),msg);
                }
                LoggerUtils.e("请求失败结果=" + jsonObject.toString());
            } catch (JSONException jsonException) {
                // An error body that is not JSON shows the service-failure message where isShowToast
                // allows.
                if (isShowToast) ToastUtils.showToast(MyApplication.getContext(),R.string.text_intent_error_service_fail);
                if (ERROR != null) {
                    ERROR.onError(-1, Objects.toString(jsonException.getMessage(), ""));
                }
                jsonException.printStackTrace();
            } catch (Exception exception) {
                if (ERROR != null) {
                    ERROR.onError(-1, Objects.toString(exception.getMessage(), ""));
                }
                exception.printStackTrace();
            }
        } else {
            // Non-HTTP failures get code -1 and the exception message, or an empty string when it
            // has none. An IOException, such as a refused connection or a timeout, picks the
            // connect-error toast, and anything else picks the unknown-error one.
            Log.e("RequestCallbacks", "请求失败 " + e.getMessage(), e);
            if (ERROR != null) {
                ERROR.onError(-1, Objects.toString(e.getMessage(), ""));
            }
            if (isShowToast) {
                if (e instanceof IOException) {
                    ToastUtils.showToast(MyApplication.getContext(),R.string.text_intent_error_connect);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(),R.string.text_intent_error_unknown);
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // Rx never calls onComplete after onError, so only successful requests have their duration
        // reported.
        RequestTimeReportUtil.addRequestTs(requestUrl, System.currentTimeMillis() - requestStartTs);
    }

}
