/*
 * Asks the update endpoint for version data with a GET and passes the raw answer or error to the
 * listener. The listener must not be null, because its method references are bound at once.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.SettingContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class SettingModel extends BaseModel implements SettingContract.Model {
    @Override
    public void getUpdateVersion(OnNetRequestListener onNetRequestListener) {
        RetrofitClient.builder().url(ApiConstants.INSTANCE.toRequestUrl(AppApi.updateVersion))
                .success(onNetRequestListener::onSuccess)
                .error(onNetRequestListener::onError)
                .build().get();
    }
}
