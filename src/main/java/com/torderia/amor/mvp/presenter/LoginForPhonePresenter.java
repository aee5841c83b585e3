/*
 * Passes a Google sign-in to LoginForPhoneModel and returns the outcome to the view. The view also
 * gets the photoUrl and displayName it was given, which are never sent to the server.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.google.gson.JsonObject;
import com.torderia.amor.mvp.contract.LoginForPhoneContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.LoginForPhoneModel;

public class LoginForPhonePresenter extends BasePresenter<LoginForPhoneContract.Model, LoginForPhoneContract.View> {

    public LoginForPhonePresenter(LoginForPhoneContract.View view) {
        super(new LoginForPhoneModel(), view);
    }

    public void loginByGoogle(String idToken, String registrationId, int platform, String channel, String appVersion,
                              String photoUrl, String displayName) {
        mModel.loginByGoogle(idToken, registrationId, platform, channel, appVersion, new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) mView.loginByGoogleBack(true, response, photoUrl, displayName);
            }

            @Override
            public void onError(int code, String msg) {
                // A server failure comes as its JSON; any other (no connection) is given the same form.
                String response = msg;
                // This keeps the view's input in JSON form. A code of 401 with msg Denied becomes
                // {"code":401,"msg":"Denied"}, while a text starting with { is passed on
                // untouched.
                if (!msg.startsWith("{")) {
                    JsonObject error = new JsonObject();
                    error.addProperty("code", code);
                    error.addProperty("msg", msg);
                    response = error.toString();
                }
                if (mView != null) mView.loginByGoogleBack(false, response, photoUrl, displayName);
            }
        });
    }
}
