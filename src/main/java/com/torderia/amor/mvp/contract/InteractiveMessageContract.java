/*
 * Declares the notice screen's requests, which InteractiveMessageModel implements, and the view
 * callbacks that carry their results back.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/** The notice screen: a page of one kind of notices, the unread counts, marking a kind read, translating a notice. */
public interface InteractiveMessageContract {
    interface Model extends IModel {
        void getNotificationList(int pageNum, String keyword, OnNetRequestListener onNetRequestListener);

        void getSystemMessageUnread(OnNetRequestListener onNetRequestListener);

        /**
         * tab names the kind to mark read; postMarkReadBack passes it back so the view knows which
         * tab the answer belongs to.
         */
        void postMarkRead(int tab, OnNetRequestListener onNetRequestListener);

        void getTranslate(String content, OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {
        void setNotificationList(boolean isSuccess, String response);

        /**
         * Takes no success flag; only the answer is passed.
         */
        void setSystemMessageUnread(String response);

        void postMarkReadBack(boolean isSuccess, int tab, String response);

        /**
         * getTranslate takes no position, so the caller keeps it and passes it back here to place
         * the translation.
         */
        void setTranslate(boolean isSuccess, String response, int position);
    }
}
