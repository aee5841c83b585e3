/*
 * Feeds the message list from two sources. The system message summary comes from the server
 * through MessageModel, and recent conversations come from the NIM SDK's MsgService. Every answer
 * is checked against mView first, and failures reach the view as false with an empty value rather
 * than an error message.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.base.common.util.DataHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.torderia.amor.mvp.contract.MessageContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.MessageModel;
import com.torderia.amor.utils.SharedName;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {

    public MessagePresenter(MessageContract.View view) {
        super(new MessageModel(), view);
    }

    /** The summary is also kept, so the list can show it at once next time. */
    public void getSystemMessage() {
        mModel.getSystemMessage(new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                // The summary is stored before the view check, so it is kept even when the view is
                // already gone. A failure leaves the last stored value in place.
                DataHelper.setStringSF(SharedName.Companion.getInstance().getMESSAGE_SYSTEM_INFO(), response);
                if (mView != null) mView.setSystemMessage(true, response);
            }

            @Override
            public void onError(int code, String msg) {
                if (mView != null) mView.setSystemMessage(false, "");
            }
        });
    }

    /** Up to limit conversations older (or newer) than the anchor; a null anchor starts at the newest. */
    public void getRecentContactList(RecentContact anchor, QueryDirectionEnum direction, int limit) {
        NIMClient.getService(MsgService.class).queryRecentContacts(anchor, direction, limit)
                .setCallback(new RequestCallback<List<RecentContact>>() {
                    @Override
                    public void onSuccess(List<RecentContact> param) {
                        // A null list from the SDK becomes an empty one, so the view never
                        // receives null.
                        if (mView != null) mView.setRecentContactList(true, param == null ? new ArrayList<>() : param);
                    }

                    @Override
                    public void onFailed(int code) {
                        // A failure code and an exception are handled the same way, both as false
                        // with an empty list.
                        if (mView != null) mView.setRecentContactList(false, new ArrayList<>());
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (mView != null) mView.setRecentContactList(false, new ArrayList<>());
                    }
                });
    }
}
