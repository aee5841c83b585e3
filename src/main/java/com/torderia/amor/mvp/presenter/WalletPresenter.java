package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.torderia.amor.mvp.contract.WalletContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.WalletModel;

public class WalletPresenter extends BasePresenter<WalletContract.Model, WalletContract.View> {

    public WalletPresenter(WalletContract.View mView) {
        super(new WalletModel(), mView);
    }

    /**
     * Only success reaches the view. A failed wallet request is dropped and the view keeps its old
     * data.
     */
    public void getWallet() {
        mModel.getWallet(new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                // mView is re-checked because the response arrives asynchronously.
                if (mView != null)
                    mView.setWallet(response);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
