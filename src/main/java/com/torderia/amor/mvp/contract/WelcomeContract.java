/*
 * Declares the startup requests and the one view callback for the user check.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/**
 * Startup: the stored login is checked through the current user, and the system config is loaded.
 */
public interface WelcomeContract {
    interface Model extends IModel {
        /**
         * verifyToken is handed to the login request unchanged.
         */
        void onLoginJverify(String verifyToken, OnNetRequestListener onNetRequestListener);

        void getUser(OnNetRequestListener onNetRequestListener);

        void getSplash(OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {
        /**
         * isSuccess tells whether the current-user request succeeded; response is its answer.
         */
        void getUserBack(boolean isSuccess, String response);
    }
}
