/*
 * Sends the notice screen's requests through one builder helper that passes each answer straight
 * to the listener. The list and unread-count requests are GETs; mark-read and translate are POSTs.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.InteractiveMessageContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class InteractiveMessageModel extends BaseModel implements InteractiveMessageContract.Model {

    /**
     * Leaves the toast setting at the builder's default, unlike ConversationModel. A null l throws
     * here, because the method references read it.
     */
    private static RetrofitClient.Builder to(String path, OnNetRequestListener l) {
        return RetrofitClient.builder().url(ApiConstants.INSTANCE.toRequestUrl(path))
                .success(l::onSuccess)
                .error(l::onError);
    }

    /** keyword names the kind of notices: "interactive" or "system". */
    @Override
    public void getNotificationList(int pageNum, String keyword, OnNetRequestListener l) {
        to(AppApi.notifList, l).params("pageNum", pageNum).params("keyword", keyword).build().get();
    }

    @Override
    public void getSystemMessageUnread(OnNetRequestListener l) {
        // Turns toasts off for this one background count.
        to(AppApi.notifUnreadCount, l).setToastStatus(false).build().get();
    }

    @Override
    public void postMarkRead(int tab, OnNetRequestListener l) {
        to(AppApi.postMarkRead, l).params("tab", tab).build().post();
    }

    @Override
    public void getTranslate(String content, OnNetRequestListener l) {
        // Sends the whole text as a single content param; the raw answer goes to the listener, and
        // the caller places it.
        to(AppApi.translate, l).params("content", content).build().post();
    }
}
