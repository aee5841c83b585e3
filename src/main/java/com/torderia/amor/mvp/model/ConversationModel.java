/*
 * Sends the three call requests as POSTs. A shared helper builds each one with toasts off and
 * passes success and error straight to the listener.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.ConversationContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/** The call requests; a failure is shown by the call screen, so no toast. */
public class ConversationModel extends BaseModel implements ConversationContract.Model {

    /**
     * Returns the builder unfinished so each caller can add its params before build().post(). The
     * method references read l when they are created, so a null l throws at once.
     */
    private static RetrofitClient.Builder post(String path, OnNetRequestListener l) {
        return RetrofitClient.builder().url(ApiConstants.INSTANCE.toRequestUrl(path)).setToastStatus(false)
                .success(l::onSuccess).error(l::onError);
    }

    @Override
    public void callDial(long toUserId, int type, OnNetRequestListener l) {
        // Both params are sent exactly as given; type is not checked here.
        post(AppApi.callDial, l).params("toUserId", toUserId).params("type", type).build().post();
    }

    @Override
    public void callPickup(long callId, OnNetRequestListener l) {
        post(AppApi.callPickUp, l).params("callId", callId).build().post();
    }

    @Override
    public void callHangup(long callId, OnNetRequestListener l) {
        post(AppApi.callHangUp, l).params("callId", callId).build().post();
    }
}
