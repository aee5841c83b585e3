/*
 * Connects the welcome screen to its model for two startup requests. getUser passes the model's
 * outcome straight to the view as a success flag, plus either the response body or the error
 * message. getSplash never touches the view; it parses its response and publishes it on the event
 * bus. The callbacks run after the request finishes, so the view may already be gone, which is why
 * every view call checks mView first.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.base.common.util.GsonUtils;
import com.torderia.amor.bus.LiveDataBus;
import com.torderia.amor.constants.EventKeyConstants;
import com.torderia.amor.mvp.bean.WelcomeSplashBean;
import com.torderia.amor.mvp.contract.WelcomeContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.WelcomeModel;

public class WelcomePresenter extends BasePresenter<WelcomeContract.Model, WelcomeContract.View> {

    public WelcomePresenter(WelcomeContract.View mView) {
        super(new WelcomeModel(), mView);
    }

    public void getUser() {
        mModel.getUser(new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) mView.getUserBack(true, response);
            }

            @Override
            public void onError(int code, String msg) {
                if (mView != null) mView.getUserBack(false, msg);
            }
        });
    }

    /** The system config is posted on the bus (sticky), where the screens read it. */
    public void getSplash() {
        mModel.getSplash(new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                // If parsing gives no bean, nothing is posted, so readers of the key keep whatever
                // value was posted before; a failed request is ignored in the same way.
                WelcomeSplashBean bean = GsonUtils.parseObject(response, WelcomeSplashBean.class);
                if (bean != null) LiveDataBus.INSTANCE.with(EventKeyConstants.SYSTEM_CONFIG, WelcomeSplashBean.class).postValue(bean);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
