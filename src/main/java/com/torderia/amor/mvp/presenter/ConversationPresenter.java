/*
 * Relays dial, pickup and hang-up requests to ConversationModel. Each answer is routed to the
 * matching view callback through listener.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.torderia.amor.mvp.contract.ConversationContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.ConversationModel;

/** Answers that come after finish() are dropped. */
public class ConversationPresenter extends BasePresenter<ConversationContract.Model, ConversationContract.View> {

    public ConversationPresenter(ConversationContract.View view) {
        super(new ConversationModel(), view);
    }

    private interface Back {
        void to(ConversationContract.View view, boolean isSuccess, String response);
    }

    /**
     * mView is read when the answer arrives, not when the request starts. On failure the message
     * takes the place of the response.
     */
    private OnNetRequestListener listener(Back back) {
        return new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) back.to(mView, true, response);
            }

            @Override
            public void onError(int code, String msg) {
                if (mView != null) back.to(mView, false, msg);
            }
        };
    }

    public void callDial(long toUserId, int type) {
        mModel.callDial(toUserId, type, listener(ConversationContract.View::callDialBack));
    }

    public void callPickup(long callId) {
        mModel.callPickup(callId, listener(ConversationContract.View::callPickupBack));
    }

    public void callHangup(long callId, boolean isFinish) {
        // The hang-up result reaches the view whether it succeeded or not, as the answer or the
        // error message, together with isFinish.
        mModel.callHangup(callId, listener((view, ok, response) -> view.callHangBack(response, isFinish)));
    }

    public void finish() {
        onDestroy();
    }
}
