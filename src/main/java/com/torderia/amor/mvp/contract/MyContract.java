/*
 * Declares the Me tab's six model requests and the view setters that receive the answers. Some
 * setters take a success flag and others take only the response.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/**
 * The "Me" tab: the user, the album and private pictures, the wallet and the review states; each
 * answer reaches the view as the raw response.
 */
public interface MyContract {
    interface Model extends IModel {
        void getUser(OnNetRequestListener onNetRequestListener);

        void getAlbumList(OnNetRequestListener onNetRequestListener);

        void getWallet(OnNetRequestListener onNetRequestListener);

        void getVideoIntroStatus(OnNetRequestListener onNetRequestListener);

        void getInfoReviewStatus(OnNetRequestListener onNetRequestListener);

        void getPrivatePicture(OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {
        /**
         * Reports only whether the user info was updated; it carries no payload.
         */
        void updateUserInfoBack(boolean isUpdate);

        void setCustomService(boolean isSuccess, String response);

        /**
         * This setter, like setCameraPrice, setUser, setWallet, setInviteUrl and setBannerList,
         * gets only the response, with no success flag.
         */
        void setAnchorAuthStatus(String response);

        void setAuthStatus(boolean isSuccess, String response);

        void setCameraPrice(String response);

        void setPrivatePicture(boolean isSuccess, String response);

        void setAlbumList(boolean isSuccess, String response);

        void setVideoIntroStatus(boolean isSuccess, String response);

        void setUser(String response);

        void setWallet(String response);

        void setInviteUrl(String response);

        void setBannerList(String response);

        void setTaskCenter(boolean isSuccess, String response);

        void setInfoReviewStatus(boolean isSuccess, String response);

        void setCallPriceList(boolean isSuccess, String response);
    }
}
