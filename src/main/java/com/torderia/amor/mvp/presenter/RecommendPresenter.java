/*
 * Loads pages of the recommend list through RecommendModel for the offset and the full URL the
 * caller gives. Each result goes to the view as a flag and a text.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.torderia.amor.mvp.contract.RecommendContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.RecommendModel;

public class RecommendPresenter extends BasePresenter<RecommendContract.Model, RecommendContract.View> {

    public RecommendPresenter(RecommendContract.View view) {
        super(new RecommendModel(), view);
    }

    /** The view gets the answer, or false with the error, unless it is gone by then. */
    public void getRecommendList(int offset, String url) {
        mModel.getRecommendList(offset, url, new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) mView.setRecommendList(true, response);
            }

            @Override
            public void onError(int code, String msg) {
                // msg goes to the view as it comes, with no null check.
                if (mView != null) mView.setRecommendList(false, msg);
            }
        });
    }
}
