/*
 * Serves the profile page of another user: post images, gift stats, blocking, following and gifts.
 * Paths that carry the user id are formatted before the full URL is made. Blocking and gift
 * sending are handed to OtherModel.
 */
package com.torderia.amor.mvp.model;

import android.app.Activity;

import com.base.common.mvp.BaseModel;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.PersonalInfoContract;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

import java.util.Locale;

public class PersonalInfoModel extends BaseModel implements PersonalInfoContract.Model {

    /**
     * The listener must not be null, since l::onSuccess and l::onError read it when the builder is
     * set up.
     */
    private static RetrofitClient.Builder to(String url, OnNetRequestListener l) {
        return RetrofitClient.builder().url(url).success(l::onSuccess).error(l::onError);
    }

    @Override
    public void getPostImage(long userId, OnNetRequestListener onNetRequestListener) {
        to(ApiConstants.INSTANCE.toRequestUrl(String.format(Locale.US, AppApi.postImageList, userId)), onNetRequestListener).build().get();
    }

    @Override
    public void getGiftStats(long userId, OnNetRequestListener onNetRequestListener) {
        to(ApiConstants.INSTANCE.toRequestUrl(AppApi.giftStats), onNetRequestListener).params("userId", userId).build().get();
    }

    @Override
    public void addBlackList(long userId, OnNetRequestListener onNetRequestListener) {
        OtherModel.addBlackList(userId, onNetRequestListener);
    }

    /** Following posts to the follow endpoint, unfollowing deletes there. */
    @Override
    public void postLikeFollowUser(long userId, boolean isFollow, OnNetRequestListener onNetRequestListener) {
        // For userId 42 the followUser path gets 42 in its placeholder, and the same URL serves
        // both directions.
        RetrofitClient client = to(ApiConstants.INSTANCE.toRequestUrl(String.format(Locale.US, AppApi.followUser, userId)), onNetRequestListener).build();
        if (isFollow) client.post(); else client.delete();
    }

    @Override
    public void sendGift(Activity activity, int giftId, long userId, int backpack, OnNetRequestListener onNetRequestListener) {
        // Only numbers go into the form body, so it needs no encoding, and one gift is sent each
        // time. Gift 7 to user 42 from the normal stock gives
        // giftId=7&number=1&toUserId=42&backpack=0.
        OtherModel.sendGift(activity, "giftId=" + giftId + "&number=1&toUserId=" + userId + "&backpack=" + backpack, onNetRequestListener);
    }
}
