/*
 * Loads the user's own page through MyModel. answer turns each result into a view call: it checks
 * mView when the result arrives and replaces a null error message with an empty string. The user
 * and wallet calls drop failures, while the album, video intro, review status and private picture
 * calls pass both outcomes on.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.torderia.amor.mvp.application.MyApplication;
import com.torderia.amor.mvp.contract.MyContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.MyModel;

public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {

    public MyPresenter(MyContract.View view) {
        super(new MyModel(), view);
    }

    /** The answer, or the failure (as false and its message), for the view once it is still there. */
    private interface Answer {
        void to(MyContract.View view, boolean isSuccess, String response);
    }

    private OnNetRequestListener answer(Answer answer) {
        return new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) answer.to(mView, true, response);
            }

            @Override
            public void onError(int code, String msg) {
                if (mView != null) answer.to(mView, false, msg == null ? "" : msg);
            }
        };
    }

    /** The user answer is also kept as the current user ("user_info"), which the page shows first next time. */
    public void getUser() {
        mModel.getUser(answer((view, ok, response) -> {
            if (!ok) return;
            // Because answer checks mView first, the user is stored only after success and only
            // while the view is still there.
            MyApplication.setUserInfo(response);
            view.setUser(response);
        }));
    }

    public void getAlbumList() {
        // The view method takes the flag and the text, so it fits Answer directly.
        mModel.getAlbumList(answer(MyContract.View::setAlbumList));
    }

    public void getWallet() {
        mModel.getWallet(answer((view, ok, response) -> {
            if (ok) view.setWallet(response);
        }));
    }

    public void getVideoIntroStatus() {
        mModel.getVideoIntroStatus(answer(MyContract.View::setVideoIntroStatus));
    }

    public void getInfoReviewStatus() {
        mModel.getInfoReviewStatus(answer(MyContract.View::setInfoReviewStatus));
    }

    public void getPrivatePicture() {
        mModel.getPrivatePicture(answer(MyContract.View::setPrivatePicture));
    }
}
