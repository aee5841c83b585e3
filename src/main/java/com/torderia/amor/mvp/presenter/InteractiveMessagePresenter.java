/*
 * Connects the interactive-message screen to InteractiveMessageModel: each public method starts
 * one request and maps its outcome onto one view callback. The callbacks run later, so each one
 * checks mView for null and drops the result when there is no view. Where the view method takes a
 * flag, success and failure are both reported through it; the unread request reports only success.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.torderia.amor.mvp.contract.InteractiveMessageContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.InteractiveMessageModel;

public class InteractiveMessagePresenter extends BasePresenter<InteractiveMessageContract.Model, InteractiveMessageContract.View> {

    public InteractiveMessagePresenter(InteractiveMessageContract.View mView) {
        super(new InteractiveMessageModel(), mView);
    }

    /**
     * 互动消息列表
     */
    public void getNotificationList(int pageNum, String keyword) {
        // On failure the view gets false and an empty string, not the error message, so it cannot
        // show why the list failed to load.
        mModel.getNotificationList(pageNum, keyword, new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null)
                    mView.setNotificationList(true, response);
            }

            @Override
            public void onError(int code, String msg) {
                if (mView != null)
                    mView.setNotificationList(false, "");
            }
        });
    }

    public void getSystemMessageUnread() {
        mModel.getSystemMessageUnread(new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null)
                    mView.setSystemMessageUnread(response);
            }

            // Errors are ignored here, so the view is told nothing when the unread request fails.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void postMarkRead(int tab) {
        // The tab is echoed back in both outcomes so the view knows which tab the result belongs
        // to. On failure, the third argument is the error message.
        mModel.postMarkRead(tab, new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null)
                    mView.postMarkReadBack(true, tab, response);
            }

            @Override
            public void onError(int code, String msg) {
                if (mView != null)
                    mView.postMarkReadBack(false, tab, msg);
            }
        });
    }

    public void getTranslate(String content, int position) {
        // The position is captured and returned with the result so the view can place the
        // translation, or the error message, on the right list item, even when several
        // translations are pending.
        mModel.getTranslate(content, new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null)
                    mView.setTranslate(true, response, position);
            }

            @Override
            public void onError(int code, String msg) {
                if (mView != null)
                    mView.setTranslate(false, msg, position);
            }
        });

    }
}
