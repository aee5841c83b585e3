/*
 * Fetches the privacy summary list for a given type and start date with a single GET, passing the
 * raw result or the error code and message to the listener.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.internet.net.callback.IError;
import com.torderia.amor.internet.net.callback.ISuccess;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.InfoUseContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class InfoUseModel extends BaseModel implements InfoUseContract.Model {
    @Override
    public void getSummaryList(String type, String startDate, OnNetRequestListener onNetRequestListener) {
        // Both strings are sent as request parameters exactly as given. Their format is set by the
        // caller and is not checked here.
        RetrofitClient.builder().url(ApiConstants.INSTANCE.toRequestUrl(AppApi.privacySummaryList))
                .params("type", type).params("startDate", startDate).success(new ISuccess() {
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
