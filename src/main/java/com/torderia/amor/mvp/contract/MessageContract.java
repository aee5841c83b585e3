/*
 * Declares the conversation list's model call and its view callbacks.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

import java.util.List;

/**
 * The conversation list: the system-message summary from the backend and the IM recent contacts.
 */
public interface MessageContract {
    interface Model extends IModel {
        /**
         * The model fetches only the system summary.
         */
        void getSystemMessage(OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {
        void setActiveList(boolean isSuccess, String response);

        /**
         * Unlike the other callbacks, this one gets the IM RecentContact list itself rather than a
         * response string.
         */
        void setRecentContactList(boolean isSuccess, List<RecentContact> recentContactList);

        void setSystemMessage(boolean isSuccess, String response);
    }
}
