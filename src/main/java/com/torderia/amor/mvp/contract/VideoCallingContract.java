/*
 * Declares the in-call page's requests and the view callbacks that receive them. The gift list is
 * the only request that answers through a URL-keyed map and can be cancelled.
 */
package com.torderia.amor.mvp.contract;

import android.app.Activity;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetMapRequestListener;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

import java.util.Map;

import io.reactivex.disposables.Disposable;

/** The in-call page: gifts, the wallet, call details and asking for a gift. */
public interface VideoCallingContract {
    interface Model extends IModel {
        /**
         * number is how many gifts to send, callId ties them to the call, and backpack is passed
         * through as an int.
         */
        void sendGift(Activity activity, int giftId, int number, long callId, int backpack, OnNetRequestListener onNetRequestListener);

        /**
         * The returned Disposable lets the caller cancel the gift list load, for example when the
         * page closes.
         */
        Disposable getGiftList(OnNetMapRequestListener onNetRequestListener);

        void getWallet(OnNetRequestListener onNetRequestListener);

        void getCallDetails(long videoId, OnNetRequestListener onNetRequestListener);

        /**
         * Takes Number ids, so either Integer or Long fits; the result comes back through
         * askForGiftResponse or askForGiftError.
         */
        void askForGift(Number userId, Number giftId, OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {
        void sendGiftSuccess(String response);

        void setGiftList(boolean isSuccess, Map<String, String> map);

        void setWallet(String response);

        void setCallDetails(String response);

        void askForGiftResponse(String response);

        void askForGiftError(int code, String message);
    }
}
