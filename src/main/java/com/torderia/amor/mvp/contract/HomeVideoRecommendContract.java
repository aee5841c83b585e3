/*
 * Declares the home list request and the price request; both answer through the listener passed
 * in.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/** Recommended users by page, and one user's call price. */
public interface HomeVideoRecommendContract {
    interface Model extends IModel {
        /**
         * offset selects the page of recommended users to fetch.
         */
        void getHomeVideoRecommendList(int offset, OnNetRequestListener onNetRequestListener);

        void getCallPrice(long userId, OnNetRequestListener onNetRequestListener);
    }
}
