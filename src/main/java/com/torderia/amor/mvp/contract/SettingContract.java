/*
 * Declares the settings version check and its view callback.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/**
 * Settings: the version check, whose answer goes to setUpdateVersion.
 */
public interface SettingContract {
    interface Model extends IModel {
        void getUpdateVersion(OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {
        /**
         * Gets only the response, with no success flag.
         */
        void setUpdateVersion(String response);
    }
}
