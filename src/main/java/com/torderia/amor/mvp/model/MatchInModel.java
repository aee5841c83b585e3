/*
 * Accepts or hangs up a match with a POST to the pickUpMatch or hangUpMatch endpoint. Both calls
 * send the id as matchId and forward the result or error unchanged to the listener.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.internet.net.callback.IError;
import com.torderia.amor.internet.net.callback.ISuccess;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.MatchInContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class MatchInModel extends BaseModel implements MatchInContract.Model {

    @Override
    public void pickUpMatch(long callId, OnNetRequestListener onNetRequestListener) {
        // The callId argument is sent under the name matchId, so the caller must pass the match's
        // id.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.pickUpMatch))
                .params("matchId", callId).success(new ISuccess() {
            @Override
            public void onSuccess(String result) {
                onNetRequestListener.onSuccess(result);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().post();
    }

    @Override
    public void hangUpMatch(long callId, OnNetRequestListener onNetRequestListener) {
        // This has the same request shape as pickUpMatch and differs only in the endpoint, so a
        // change to the parameter name must be made in both methods.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.hangUpMatch))
                .params("matchId", callId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String result) {
                        onNetRequestListener.onSuccess(result);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().post();
    }
}
