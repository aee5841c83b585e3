/*
 * Declares the call requests and the view callbacks that report them.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/** A dialled call: dial, pick up, hang up; each answer goes back with whether it succeeded. */
public interface ConversationContract {
    interface Model extends IModel {
        void callDial(long toUserId, int type, OnNetRequestListener onNetRequestListener);

        /**
         * callId identifies the call for both pickup and hangup.
         */
        void callPickup(long callId, OnNetRequestListener onNetRequestListener);

        void callHangup(long callId, OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {
        void callDialBack(boolean isSuccess, String response);

        void callPickupBack(boolean isSuccess, String response);

        /**
         * Unlike the other two callbacks, this one takes the response first and an isFinish flag
         * instead of a success flag.
         */
        void callHangBack(String response, boolean isFinish);
    }
}
