package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/**
 * Wallet contract with a single request, whose response string is passed to setWallet.
 */
public interface WalletContract {
    interface Model extends IModel {
        void getWallet(OnNetRequestListener onNetRequestListener);

    }

    interface View extends IView {
        void setWallet(String result);
    }

}
