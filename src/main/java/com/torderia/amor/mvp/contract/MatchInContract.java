/*
 * Declares answering and hanging up a match call; both take the call's id and report through the
 * listener.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/** Answering or hanging up a match call. */
public interface MatchInContract {
    interface Model extends IModel {
        void pickUpMatch(long callId, OnNetRequestListener onNetRequestListener);

        void hangUpMatch(long callId, OnNetRequestListener onNetRequestListener);
    }
}
