/*
 * Fetches the user's charm level and wealth level with GET requests. Each hands the raw response
 * string, or the error code and message, straight to the caller's listener without parsing.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.internet.net.callback.IError;
import com.torderia.amor.internet.net.callback.ISuccess;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.CharmContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class CharmModel extends BaseModel implements CharmContract.Model {
    @Override
    public void getCharmLevel(OnNetRequestListener onNetRequestListener) {
        // No parameters are sent. The URL comes from the endpoint constant resolved through
        // ApiConstants, and success and error are each forwarded to the listener.
        RetrofitClient.builder().url(ApiConstants.INSTANCE.toRequestUrl(AppApi.userCharmLevel)).success(new ISuccess() {
            @Override
            public void onSuccess(String result) {
                onNetRequestListener.onSuccess(result);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().get();
    }

    @Override
    public void getWealthLevel(OnNetRequestListener onNetRequestListener) {
        // This uses the same flow as getCharmLevel, against the AppApi.userHealthLevel endpoint,
        // and passes the response on unchanged.
        RetrofitClient.builder().url(ApiConstants.INSTANCE.toRequestUrl(AppApi.userHealthLevel)).success(new ISuccess() {
            @Override
            public void onSuccess(String result) {
                onNetRequestListener.onSuccess(result);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().get();
    }
}
