/*
 * Handles phone login. getLoginSmsCode requests a code for a phone number, login posts the phone,
 * that code and device details, and getUser is handed to OtherModel. Responses from the two
 * requests built here go unchanged to the listener.
 */
package com.torderia.amor.mvp.model;

import android.app.Activity;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.internet.net.callback.IError;
import com.torderia.amor.internet.net.callback.ISuccess;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.application.MyApplication;
import com.torderia.amor.mvp.contract.EnVerCodeContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.utils.PackageUtils;

public class EnVerCodeModel extends BaseModel implements EnVerCodeContract.Model {

    @Override
    public void getUser(OnNetRequestListener onNetRequestListener) {
        OtherModel.getUser(onNetRequestListener);
    }

    @Override
    public void login(Activity activity, String phoneStr, String smsCode, OnNetRequestListener onNetRequestListener) {
        // The registration id from MyApplication is sent as both deviceId and registrationId. The
        // platform is the fixed value 1, channel comes from MyApplication, and appVersion is read
        // from the activity's package through PackageUtils.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.loginPhone))
                .params("phone", phoneStr)
                .params("code", smsCode)
                .params("deviceId", MyApplication.getRegistrationId())
                .params("registrationId", MyApplication.getRegistrationId())
                .params("platform", 1)
                .params("channel", MyApplication.getChannelName())
                .params("appVersion", PackageUtils.getVersionName(activity)).setToastStatus(false).success(new ISuccess() {
            @Override
            public void onSuccess(String result) {
                onNetRequestListener.onSuccess(result);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().post();
    }

    @Override
    public void getLoginSmsCode(Activity activity, String phone, OnNetRequestListener onNetRequestListener) {
        // The code request sends the same registration id as deviceId that login sends, so both
        // calls identify the device the same way. Unlike login, it leaves the builder's toast
        // status unchanged.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.loginSmsCode))
                .params("phone", phone)
                .params("deviceId", MyApplication.getRegistrationId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String result) {
                        onNetRequestListener.onSuccess(result);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().post();
    }
}
