/*
 * Holds the requests used at app start: a token login, the current user, and the system
 * configuration. Login and configuration are built here with RetrofitClient, and the user lookup
 * is delegated to OtherModel. Each one forwards the raw success string, or the error code and
 * message, unchanged to the listener. Parsing and any follow-up request are left to the caller.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.internet.net.callback.IError;
import com.torderia.amor.internet.net.callback.ISuccess;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.WelcomeContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class WelcomeModel extends BaseModel implements WelcomeContract.Model {

    @Override
    public void onLoginJverify(String verifyToken, OnNetRequestListener onNetRequestListener) {
        // The verify token is sent under the key token in a POST, and the response is passed
        // through as it is.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.loginJverify))
                .params("token", verifyToken)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        onNetRequestListener.onSuccess(response);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onNetRequestListener.onError(code, msg);
                    }
                })
                .build()
                .post();
    }

    @Override
    public void getUser(OnNetRequestListener onNetRequestListener) {
        // This uses the shared OtherModel user request, so its URL and options are set there.
        OtherModel.getUser(onNetRequestListener);
    }

    @Override
    public void getSplash(OnNetRequestListener onNetRequestListener) {
        // The method is named for the splash screen, but the request is a parameterless GET to the
        // configSystem endpoint.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.configSystem))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        onNetRequestListener.onSuccess(response);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onNetRequestListener.onError(code, msg);
                    }
                })
                .build()
                .get();
    }
}
