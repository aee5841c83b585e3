package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.mvp.contract.WalletContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/**
 * Delegates to the shared OtherModel.getWallet, like WithdrawalModel and VideoCallingModel do.
 */
public class WalletModel extends BaseModel implements WalletContract.Model {

    @Override
    public void getWallet(OnNetRequestListener onNetRequestListener) {
        OtherModel.getWallet(onNetRequestListener);
    }
}
