/*
 * Serves the requests of the user's own page. Most go through get, a GET with toasts off. The user
 * and wallet calls reuse the shared calls of OtherModel, which keep the builder's default toast
 * setting and accept a null listener.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.MyContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class MyModel extends BaseModel implements MyContract.Model {

    /**
     * path is only a path and is turned into a full URL here. l must not be null, because the
     * method references read it immediately.
     */
    private static void get(String path, OnNetRequestListener l) {
        RetrofitClient.builder().url(ApiConstants.INSTANCE.toRequestUrl(path)).setToastStatus(false)
                .success(l::onSuccess).error(l::onError).build().get();
    }

    @Override
    public void getUser(OnNetRequestListener onNetRequestListener) {
        OtherModel.getUser(onNetRequestListener);
    }

    @Override
    public void getAlbumList(OnNetRequestListener onNetRequestListener) {
        get(ApiConstants.UserApi.ALBUM, onNetRequestListener);
    }

    @Override
    public void getWallet(OnNetRequestListener onNetRequestListener) {
        OtherModel.getWallet(onNetRequestListener);
    }

    @Override
    public void getVideoIntroStatus(OnNetRequestListener onNetRequestListener) {
        get(AppApi.videoIntroLatest, onNetRequestListener);
    }

    @Override
    public void getInfoReviewStatus(OnNetRequestListener onNetRequestListener) {
        get(AppApi.userInfoReviewStatus, onNetRequestListener);
    }

    @Override
    public void getPrivatePicture(OnNetRequestListener onNetRequestListener) {
        get(AppApi.privatePicture, onNetRequestListener);
    }
}
