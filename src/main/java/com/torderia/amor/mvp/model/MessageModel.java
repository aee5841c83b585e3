/*
 * Fetches the system message summary with one GET whose failure is not toasted, so the presenter
 * decides what to show.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.MessageContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class MessageModel extends BaseModel implements MessageContract.Model {

    @Override
    public void getSystemMessage(OnNetRequestListener l) {
        // l must not be null, since l::onSuccess reads it at once and throws on null.
        RetrofitClient.builder().url(ApiConstants.INSTANCE.toRequestUrl(AppApi.systemMessage))
                .setToastStatus(false)
                .success(l::onSuccess)
                .error(l::onError)
                .build().get();
    }
}
