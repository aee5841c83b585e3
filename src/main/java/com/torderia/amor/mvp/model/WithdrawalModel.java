/*
 * Holds the wallet and withdrawal requests: reading the wallet, saving an Alipay account,
 * submitting a withdrawal, and reading the bank-card binding and the list of withdrawal amounts.
 * Each method builds one RetrofitClient request, or for the wallet read delegates to OtherModel.
 * It relays the raw response string, or the error code and message, to the listener without
 * inspecting it. No state is kept between requests, and the order of calls is left to the caller.
 */
package com.torderia.amor.mvp.model;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.internet.net.callback.IError;
import com.torderia.amor.internet.net.callback.ISuccess;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.WithdrawalContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.utils.UrlUtil;

public class WithdrawalModel extends BaseModel implements WithdrawalContract.Model {

    @Override
    public void getWallet(OnNetRequestListener onNetRequestListener) {
        // This is the same OtherModel.getWallet call that the wallet and video-call models use, so
        // all three share one request setup.
        OtherModel.getWallet(onNetRequestListener);
    }

    @Override
    public void updateAliPayAccount(String alipayName, String alipayAccount, OnNetRequestListener onNetRequestListener) {
        // The Alipay name and account are posted as a form body to the wallet endpoint, each
        // URL-encoded.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.wallet))
                .rawWfu("alipayName=" + UrlUtil.encodeUriComponent(alipayName) + "&alipayAccount=" + UrlUtil.encodeUriComponent(alipayAccount))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        onNetRequestListener.onSuccess(response);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onNetRequestListener.onError(code, msg);
                    }
                })
                .build()
                .post();
    }

    @Override
    public void postWithdraw(int id, OnNetRequestListener onNetRequestListener) {
        // The caller's id goes out under the key priceId in a raw body, so id 3 gives priceId=3.
        // The value is an int, so no encoding is applied.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.walletWithdraw))
                .rawWfu("priceId=" + id)
                .setToastStatus(false)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        onNetRequestListener.onSuccess(response);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onNetRequestListener.onError(code, msg);
                    }
                })
                .build()
                .post();
    }

    @Override
    public void getBindBankCard(OnNetRequestListener onNetRequestListener) {
        // This is a parameterless GET; all bound-card information reaches the caller only through
        // the response string.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.bindBankCard))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        onNetRequestListener.onSuccess(response);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onNetRequestListener.onError(code, msg);
                    }
                })
                .build()
                .get();
    }

    @Override
    public void getWithdrawalPriceList(OnNetRequestListener onNetRequestListener) {
        // This is also a parameterless GET. The list of withdrawal amounts is returned raw for the
        // view to parse.
        RetrofitClient.builder()
                .url(ApiConstants.INSTANCE.toRequestUrl(AppApi.withdrawPrice))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        onNetRequestListener.onSuccess(response);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onNetRequestListener.onError(code, msg);
                    }
                })
                .build()
                .get();
    }
}
