/*
 * Declares the home list request and its view callbacks.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.bean.UserBean;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/**
 * The recommended users of the home page, a page from an offset; the view gets the raw answer.
 */
public interface RecommendContract {
    interface Model extends IModel {
        /**
         * url comes from the caller, so one model call can target different list endpoints.
         */
        void getRecommendList(int offset, String url, OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {
        /**
         * These flags are boxed Boolean, so pass true or false, since unboxing null would throw.
         */
        void setRecommendList(Boolean isSuccess, String response);

        void setBeautyList(Boolean isSuccess, String response);

        /**
         * Carries the updated UserBean together with the flag.
         */
        void updateUserInfoBack(Boolean isUpdate, UserBean userBean);
    }
}
