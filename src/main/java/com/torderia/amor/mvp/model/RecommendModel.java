/*
 * Loads a page of the recommend list at the given offset. The URL is one the caller supplies in
 * full, since it does not pass through toRequestUrl. The listener must not be null.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.mvp.contract.RecommendContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public class RecommendModel extends BaseModel implements RecommendContract.Model {
    @Override
    public void getRecommendList(int offset, String url, OnNetRequestListener l) {
        RetrofitClient.builder().url(url).params("offset", offset)
                .success(l::onSuccess).error(l::onError).build().get();
    }
}
