/*
 * Loads the wallet and the income log for the wallet screen through WalletModel, and passes
 * successful response strings to the view. The view is never called on failure.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.torderia.amor.mvp.contract.WalletContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.WalletModel;

public class WalletPresenter extends BasePresenter<WalletContract.Model, WalletContract.View> {

    public WalletPresenter(WalletContract.View mView) {
        super(new WalletModel(), mView);
    }

    public void getWallet() {
        // onError is empty, so a failed wallet request leaves the view uncalled.
        mModel.getWallet(new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                // mView is checked because the response arrives by asynchronous callback and the
                // view reference may be null by then.
                if (mView != null)
                    mView.setWallet(response);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /** The diamond log of the days startDate to endDate (yyyy-MM-dd); like the wallet, only success reaches the view. */
    public void getIncomeList(String startDate, String endDate) {
        mModel.getIncomeList(startDate, endDate, new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null)
                    mView.setIncomeList(response);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
