/*
 * Declares the Google login request and the single callback that reports it.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/** Google login: the Google id token is exchanged for the app's login. */
public interface LoginForPhoneContract {
    interface Model extends IModel {
        /**
         * idToken is the Google credential; registrationId, platform, channel and appVersion are
         * sent along with it in the same request.
         */
        void loginByGoogle(String idToken, String registrationId, int platform, String channel, String appVersion,
                           OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {
        /** response: the login answer, or on failure a JSON {code, msg}; avatarPath and nickName come from the Google account. */
        void loginByGoogleBack(boolean isSuccess, String response, String avatarPath, String nickName);
    }
}
