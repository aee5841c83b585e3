/*
 * Declares the SMS-code login's model calls and the view callbacks that report them.
 */
package com.torderia.amor.mvp.contract;

import android.app.Activity;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/** The SMS-code step of phone login: request a code, then log in with it. */
public interface EnVerCodeContract {
    interface Model extends IModel {
        void getUser(OnNetRequestListener onNetRequestListener);

        /**
         * Takes the phone and the code the user entered; the Activity is handed to the request as
         * well.
         */
        void login(Activity activity, String phoneStr, String smsCode, OnNetRequestListener onNetRequestListener);

        void getLoginSmsCode(Activity activity, String phone, OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {
        /**
         * Reports only whether the code request succeeded; it carries no payload.
         */
        void getSmsCodeBack(boolean isSuccess);

        /** response: the login answer, or the failure's message. */
        void loginBack(boolean isSuccess, String response);
    }
}
