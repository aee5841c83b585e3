/*
 * Runs the requests for another user's profile through PersonalInfoModel and passes the results to
 * the view via answer, which drops them once mView is null. Post images and gift stats pass both
 * outcomes on. Blocking, following and gifts tell the view only on success.
 */
package com.torderia.amor.mvp.presenter;

import android.app.Activity;

import com.base.common.mvp.BasePresenter;
import com.torderia.amor.mvp.contract.PersonalInfoContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.mvp.model.PersonalInfoModel;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.Model, PersonalInfoContract.View> {

    public PersonalInfoPresenter(PersonalInfoContract.View view) {
        super(new PersonalInfoModel(), view);
    }

    private interface Answer {
        void to(PersonalInfoContract.View view, boolean isSuccess, String response);
    }

    /** Hands the answer (or false and the failure's message) to the view while it is there. */
    private OnNetRequestListener answer(Answer answer) {
        return new OnNetRequestListener() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) answer.to(mView, true, response);
            }

            @Override
            public void onError(int code, String msg) {
                // A null message becomes an empty string, so the view never gets null on failure.
                if (mView != null) answer.to(mView, false, msg == null ? "" : msg);
            }
        };
    }

    public void getPostImage(long userId) {
        mModel.getPostImage(userId, answer(PersonalInfoContract.View::setPostImage));
    }

    public void getGiftStats(long userId) {
        mModel.getGiftStats(userId, answer(PersonalInfoContract.View::setGiftStats));
    }

    public void addBlackList(long userId) {
        mModel.addBlackList(userId, answer((view, ok, response) -> {
            if (ok) view.addBlackListBack(response);
        }));
    }

    /** The view hears the new follow state once the server has taken it. */
    public void postLikeFollowUser(long userId, boolean isFollow) {
        mModel.postLikeFollowUser(userId, isFollow, answer((view, ok, response) -> {
            // The view is told the requested isFollow, not a value read from the answer.
            if (ok) view.postLikeFollowUserBack(isFollow);
        }));
    }

    /** position is the gift's place in the dialog; type, the dialog's gift kind, goes as backpack. */
    public void sendGift(Activity activity, int giftId, int position, long userId, int type) {
        // Only a success reaches the view, carrying the raw answer text.
        mModel.sendGift(activity, giftId, userId, type, answer((view, ok, response) -> {
            if (ok) view.sendGiftSuccess(response);
        }));
    }
}
