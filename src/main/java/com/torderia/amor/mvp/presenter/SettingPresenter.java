package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.torderia.amor.mvp.contract.SettingContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.SettingModel;

/**
 * Forwards the settings screen's version check to SettingModel and hands the raw answer text to
 * the view while it is attached; parsing is left to the view.
 */
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {

    public SettingPresenter(SettingContract.View view) {
        super(new SettingModel(), view);
    }

    /** A failed check is dropped; the view hears only of an answer. */
    public void getUpdateVersion() {
        // mView is checked when the answer comes, so an answer that arrives after the view is gone
        // is dropped.
        mModel.getUpdateVersion(new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) mView.setUpdateVersion(response);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
