/*
 * Declares the older wallet's withdrawal requests; each answers through the listener passed in.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/**
 * Withdrawal requests of the older wallet: balance, Alipay account, withdrawal, bank card, prices.
 */
public interface WithdrawalContract {
    interface Model extends IModel {
        void getWallet(OnNetRequestListener onNetRequestListener);

        /**
         * Both the name and the account are sent together in one update.
         */
        void updateAliPayAccount(String alipayName, String alipayAccount, OnNetRequestListener onNetRequestListener);

        /**
         * id picks which withdrawal to request.
         */
        void postWithdraw(int id, OnNetRequestListener onNetRequestListener);

        void getBindBankCard(OnNetRequestListener onNetRequestListener);

        void getWithdrawalPriceList(OnNetRequestListener onNetRequestListener);
    }
}
