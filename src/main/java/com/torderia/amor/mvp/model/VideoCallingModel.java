/*
 * Issues the network requests a video-call screen needs: sending and asking for gifts, loading the
 * gift list and the wallet, and fetching one call's details. Gift sending, the gift list and the
 * wallet go through static helpers on OtherModel, while call details and gift requests are built
 * here with RetrofitClient. Every result comes back asynchronously through the listener passed in,
 * with the success body as a raw string and a failure as a code and message. Nothing is parsed or
 * stored in this class.
 */
package com.torderia.amor.mvp.model;

import android.app.Activity;

import com.base.common.mvp.BaseModel;
import com.base.common.util.StringUtils;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.internet.net.callback.IError;
import com.torderia.amor.internet.net.callback.ISuccess;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.VideoCallingContract;
import com.torderia.amor.mvp.interfaces.OnNetMapRequestListener;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

import io.reactivex.disposables.Disposable;

public class VideoCallingModel extends BaseModel implements VideoCallingContract.Model {

    @Override
    public void sendGift(Activity activity, int giftId, int number, long callId, int backpack, OnNetRequestListener onNetRequestListener) {
        // The four values are joined into one key=value string separated by ampersands. For
        // example, giftId 5, number 2, callId 900 and backpack 0 give
        // giftId=5&number=2&callId=900&backpack=0.
        String params = "giftId=" + giftId +
                "&number=" + number +
                "&callId=" + callId +
                "&backpack=" + backpack;
        OtherModel.sendGift(activity, params, onNetRequestListener);
    }

    @Override
    public Disposable getGiftList(final OnNetMapRequestListener onNetRequestListener) {
        // The Disposable from OtherModel is handed back to the caller, who can use it to dispose
        // of the gift-list request.
        return OtherModel.getGiftList(onNetRequestListener);
    }

    @Override
    public void getWallet(OnNetRequestListener onNetRequestListener) {
        OtherModel.getWallet(onNetRequestListener);
    }

    @Override
    public void getCallDetails(long videoId, OnNetRequestListener onNetRequestListener) {
        RetrofitClient.builder()
                .url(StringUtils.format(ApiConstants.INSTANCE.toRequestUrl(AppApi.callDetails), videoId))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        onNetRequestListener.onSuccess(response);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onNetRequestListener.onError(code, msg);
                    }
                })
                .build()
                .get();
    }

    @Override
    public void askForGift(Number userId, Number giftId, OnNetRequestListener onNetRequestListener) {
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.askForGift))
                .rawWfu("userId=" + userId + "&giftId=" + giftId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        onNetRequestListener.onSuccess(response);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onNetRequestListener.onError(code, msg);
                    }
                })
                .build()
                .post();
    }
}
