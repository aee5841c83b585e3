package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/**
 * Wallet contract: the wallet, passed to setWallet, and the diamond log of a period, passed to setIncomeList.
 */
public interface WalletContract {
    interface Model extends IModel {
        void getWallet(OnNetRequestListener onNetRequestListener);

        void getIncomeList(String startDate, String endDate, OnNetRequestListener onNetRequestListener);

    }

    interface View extends IView {
        void setWallet(String result);

        void setIncomeList(String result);
    }

}
