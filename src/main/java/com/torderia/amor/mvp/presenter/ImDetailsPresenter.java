/*
 * Blocks a user from the IM details screen by calling OtherModel directly. The view gets true with
 * the answer or false with the error message.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BaseModel;
import com.base.common.mvp.BasePresenter;
import com.torderia.amor.mvp.contract.ImDetailsContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.OtherModel;

public class ImDetailsPresenter extends BasePresenter<BaseModel, ImDetailsContract.View> {

    public ImDetailsPresenter(ImDetailsContract.View view) {
        // A plain BaseModel only fills the base class's model slot; the requests go through
        // OtherModel instead.
        super(new BaseModel(), view);
    }

    public void addBlackList(long userId) {
        OtherModel.addBlackList(userId, new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) mView.addBlackListBack(true, response);
            }

            @Override
            public void onError(int code, String msg) {
                if (mView != null) mView.addBlackListBack(false, msg);
            }
        });
    }
}
