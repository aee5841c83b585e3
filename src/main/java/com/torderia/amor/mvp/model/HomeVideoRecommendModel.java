/*
 * Loads the recommended user list page by page and the call price of a single user. Both are GET
 * requests whose raw result or error code and message go straight to the listener.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.base.common.util.StringUtils;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.internet.net.callback.IError;
import com.torderia.amor.internet.net.callback.ISuccess;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.HomeVideoRecommendContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class HomeVideoRecommendModel extends BaseModel implements HomeVideoRecommendContract.Model {
    @Override
    public void getHomeVideoRecommendList(int offset, OnNetRequestListener onNetRequestListener) {
        // The type is fixed to "recommend" and offset selects the page; the caller tracks how far
        // it has loaded.
        RetrofitClient.builder().url(ApiConstants.INSTANCE.toRequestUrl(AppApi.userRecommendList))
                .params("type", "recommend").params("offset", offset).success(new ISuccess() {
            @Override
            public void onSuccess(String result) {
                onNetRequestListener.onSuccess(result);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().get();
    }

    @Override
    public void getCallPrice(long userId, OnNetRequestListener onNetRequestListener) {
        String url = ApiConstants.INSTANCE.toRequestUrl(AppApi.userPrice);
        // The user id fills the userPrice path template; no other parameters are sent.
        RetrofitClient.builder().url(StringUtils.format(url, userId)).success(new ISuccess() {
            @Override
            public void onSuccess(String result) {
                onNetRequestListener.onSuccess(result);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().get();
    }
}
