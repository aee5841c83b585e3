/*
 * Drives the SMS code login. It asks EnVerCodeModel for a code, then logs in with the phone and
 * the code, and tells the view the result while the view is still there.
 */
package com.torderia.amor.mvp.presenter;

import android.app.Activity;

import com.base.common.mvp.BasePresenter;
import com.base.common.util.GsonUtils;
import com.torderia.amor.mvp.bean.BaseBean;
import com.torderia.amor.mvp.contract.EnVerCodeContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.EnVerCodeModel;

public class EnVerCodePresenter extends BasePresenter<EnVerCodeContract.Model, EnVerCodeContract.View> {

    public EnVerCodePresenter(EnVerCodeContract.View view) {
        super(new EnVerCodeModel(), view);
    }

    public void getLoginSmsCode(Activity activity, String phone) {
        mModel.getLoginSmsCode(activity, phone, new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                // The view learns only whether the code was sent; the answer and the error text
                // are dropped.
                if (mView != null) mView.getSmsCodeBack(true);
            }

            @Override
            public void onError(int code, String msg) {
                if (mView != null) mView.getSmsCodeBack(false);
            }
        });
    }

    public void login(Activity activity, String phone, String smsCode) {
        mModel.login(activity, phone, smsCode, new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) mView.loginBack(true, response);
            }

            @Override
            public void onError(int code, String msg) {
                // An error answer comes as its whole JSON; its msg is what the user is shown.
                BaseBean bean = GsonUtils.parseObject(msg, BaseBean.class);
                // For an error whose text is {"code":1,"msg":"Wrong code"}, the view shows Wrong
                // code. If parsing gives no bean or no msg, the raw text is shown instead.
                if (mView != null) mView.loginBack(false, bean != null && bean.msg != null ? bean.msg : msg);
            }
        });
    }
}
