/*
 * Sends the Google sign-in to the server as one POST and hands the raw answer, or the error code
 * and message, to the caller's listener.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.LoginForPhoneContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class LoginForPhoneModel extends BaseModel implements LoginForPhoneContract.Model {

    /**
     * The listener must not be null, because the method references l::onSuccess and l::onError
     * read l when they are created and throw NullPointerException before any request goes out.
     * registrationId is sent twice, once as deviceId and once as registrationId.
     */
    @Override
    public void loginByGoogle(String idToken, String registrationId, int platform, String channel, String appVersion,
                              OnNetRequestListener l) {
        // The screen shows the failure itself, so the request's own toast is off.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.loginGoogle))
                .params("idToken", idToken)
                .params("deviceId", registrationId)
                .params("registrationId", registrationId)
                .params("platform", platform)
                .params("channel", channel)
                .params("appVersion", appVersion)
                .setToastStatus(false)
                .success(l::onSuccess)
                .error(l::onError)
                .build()
                .post();
    }
}
