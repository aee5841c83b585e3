/*
 * Serves the video call screen through VideoCallingModel: the gift list together with the wallet,
 * the wallet alone, and askForGift to the other user. Each answer is checked against mView.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.torderia.amor.mvp.contract.VideoCallingContract;
import com.torderia.amor.mvp.interfaces.OnNetMapRequestListener;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.VideoCallingModel;

import java.util.HashMap;
import java.util.Map;

public class VideoCallingPresenter extends BasePresenter<VideoCallingContract.Model, VideoCallingContract.View> {

    public VideoCallingPresenter(VideoCallingContract.View view) {
        super(new VideoCallingModel(), view);
    }

    /** The gift list and the wallet together; a failure of either is a failure. */
    public void getGiftList() {
        // The Disposable from the model goes to addDispose, so the base presenter holds the
        // combined request.
        addDispose(mModel.getGiftList(new OnNetMapRequestListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                if (mView != null) mView.setGiftList(true, map);
            }

            @Override
            public void onError(int code, String msg) {
                // A failure gives the view an empty map instead of null, and the code and message
                // are dropped.
                if (mView != null) mView.setGiftList(false, new HashMap<>());
            }
        }));
    }

    /** Only a successful answer reaches the view. */
    public void getWallet() {
        mModel.getWallet(new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) mView.setWallet(response);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public void askForGift(long userId, int giftId) {
        mModel.askForGift(userId, giftId, new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) mView.askForGiftResponse(response);
            }

            @Override
            public void onError(int code, String msg) {
                // Only this call hands the view the error code and the message separately.
                if (mView != null) mView.askForGiftError(code, msg);
            }
        });
    }
}
