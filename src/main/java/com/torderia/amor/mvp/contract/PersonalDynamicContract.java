/*
 * Pairs a paged fetch of one user's posts with like and unlike calls. setUserPost gets the raw
 * result and whether the list was refreshed or extended, and like failures come back by post id.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

public interface PersonalDynamicContract {
    interface Model extends IModel {
        void getUserPost(long userId, int offset, OnNetRequestListener onNetRequestListener);

        void postLike(long postId, OnNetRequestListener onNetRequestListener);

        void noPostLike(long postId, OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {

        void setUserPost(boolean isRefresh, String result);

        void setPostLikeErrorBack(long postId);

        void setNoPostLikeErrorBack(long postId);
    }
}
