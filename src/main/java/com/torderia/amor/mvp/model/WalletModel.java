/*
 * Fetches the wallet and a dated income log, and hands the raw responses to the caller's listener.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.WalletContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/**
 * The wallet through the shared OtherModel.getWallet, like WithdrawalModel and VideoCallingModel do;
 * the diamond log of a period.
 */
public class WalletModel extends BaseModel implements WalletContract.Model {

    @Override
    public void getWallet(OnNetRequestListener onNetRequestListener) {
        OtherModel.getWallet(onNetRequestListener);
    }

    @Override
    public void getIncomeList(String startDate, String endDate, OnNetRequestListener onNetRequestListener) {
        // The two dates go as separate startDate and endDate params on a GET. The listener's
        // methods are passed as method references, which work the same as the anonymous ISuccess
        // and IError wrappers in the sibling models.
        RetrofitClient.builder().url(ApiConstants.INSTANCE.toRequestUrl(AppApi.incomeList))
                .params("startDate", startDate).params("endDate", endDate)
                .success(onNetRequestListener::onSuccess).error(onNetRequestListener::onError).build().get();
    }
}
