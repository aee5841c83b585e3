/*
 * Carries out the network calls behind the post detail screen: reading a post and its paged
 * replies, posting and deleting replies, following a user and deleting a post. Each of these is
 * built with RetrofitClient from an endpoint template filled with ids by StringUtils.format.
 * Likes, unlikes, blacklisting, the gift list and gift sending are handed to OtherModel's static
 * helpers. Each request built here forwards its success string or error code and message unchanged
 * to the caller's listener, so parsing is left to the presenter.
 */
package com.torderia.amor.mvp.model;

import android.app.Activity;

import com.base.common.mvp.BaseModel;
import com.base.common.util.LoggerUtils;
import com.base.common.util.StringUtils;
import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.RetrofitClient;
import com.torderia.amor.internet.net.callback.IError;
import com.torderia.amor.internet.net.callback.ISuccess;
import com.torderia.amor.mvp.AppApi;
import com.torderia.amor.mvp.contract.DynamicDetailsContract;
import com.torderia.amor.mvp.interfaces.OnNetMapRequestListener;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;
import com.torderia.amor.utils.UrlUtil;

import io.reactivex.disposables.Disposable;

public class DynamicDetailsModel extends BaseModel implements DynamicDetailsContract.Model {
    @Override
    public void getDynamicDetails(long postId, OnNetRequestListener onNetRequestListener) {
        String url = ApiConstants.INSTANCE.toRequestUrl(AppApi.postDetails);
        RetrofitClient.builder().url(StringUtils.format(url, postId)).success(new ISuccess() {
            @Override
            public void onSuccess(String result) {
                onNetRequestListener.onSuccess(result);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().get();
    }

    @Override
    public void getDynamicReplyDetails(long postId, int offset, OnNetRequestListener onNetRequestListener) {
        String url = ApiConstants.INSTANCE.toRequestUrl(AppApi.replyList);
        // The post id fills the path template and offset is added as a request parameter, so
        // paging depends on the caller advancing offset.
        RetrofitClient.builder().url(StringUtils.format(url, postId)).params("offset", offset)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String result) {
                        onNetRequestListener.onSuccess(result);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().get();

    }

    @Override
    public void postReply(long postId, long replyId, long replyToUserId, String content, OnNetRequestListener onNetRequestListener) {
        String url;
        // A value of -1 in both ids marks a reply to the post itself, which uses the reply
        // endpoint with only the post id. If either id is set, the replyPost endpoint takes postId
        // and replyId; for example, replyId 7 with replyToUserId -1 still takes the else branch.
        if (replyId == -1 && replyToUserId == -1) {
            url = StringUtils.format(ApiConstants.INSTANCE.toRequestUrl(AppApi.reply), postId);
        } else {
            url = StringUtils.format(ApiConstants.INSTANCE.toRequestUrl(AppApi.replyPost), postId, replyId);
        }
        String raw;
        // The body is raw form text built from the same condition as the URL, so both ifs must
        // stay in step. The content is URL-encoded. Example: replyToUserId=42 and content "hi" give
        // "replyToUserId=42&content=hi".
        if (replyId == -1 && replyToUserId == -1) {
            raw = "content=";
        } else {
            raw = "replyToUserId=" + replyToUserId + "&content=";
        }
        raw += UrlUtil.encodeUriComponent(content);
        LoggerUtils.e("url=" + url);
        LoggerUtils.e("raw=" + raw);
        // The prepared string goes to rawWfu as the body rather than through params, so it must
        // already be encoded when it gets here.
        RetrofitClient.builder().url(url).rawWfu(raw).success(new ISuccess() {
            @Override
            public void onSuccess(String result) {
                onNetRequestListener.onSuccess(result);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().post();
    }

    @Override
    public void deleteReply(long postId, long replyId, OnNetRequestListener onNetRequestListener) {
        // Deletion reuses the replyPost template with postId and replyId, the same URL a nested
        // reply is posted to, but the request is sent as DELETE.
        String url = ApiConstants.INSTANCE.toRequestUrl(AppApi.replyPost);
        RetrofitClient.builder().url(StringUtils.format(url, postId, replyId)).success(new ISuccess() {
            @Override
            public void onSuccess(String result) {
                onNetRequestListener.onSuccess(result);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().delete();
    }

    @Override
    public void postLike(long postId, OnNetRequestListener onNetRequestListener) {
        // Like and unlike pass straight through to OtherModel's static methods; this class adds
        // nothing to those calls.
        OtherModel.postLike(postId, onNetRequestListener);
    }

    @Override
    public void noPostLike(long postId, OnNetRequestListener onNetRequestListener) {
        OtherModel.noPostLike(postId, onNetRequestListener);
    }

    @Override
    public void getOtherUser(long userId, OnNetRequestListener onNetRequestListener) {
        String url = ApiConstants.INSTANCE.toRequestUrl(AppApi.getUserFromPostDetail);
        RetrofitClient.builder().url(StringUtils.format(url, userId))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String result) {
                        onNetRequestListener.onSuccess(result);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().get();
    }

    @Override
    public void postLikeFollowUser(long userId, OnNetRequestListener onNetRequestListener) {
        String url = ApiConstants.INSTANCE.toRequestUrl(AppApi.followUser);
        // Following is a POST that carries the user id only in the URL, with no body parameters.
        RetrofitClient.builder().url(StringUtils.format(url, userId))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String result) {
                        onNetRequestListener.onSuccess(result);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().post();
    }

    @Override
    public void addBlackList(long userId, OnNetRequestListener onNetRequestListener) {
        OtherModel.addBlackList(userId, onNetRequestListener);
    }

    @Override
    public Disposable getGiftList(OnNetMapRequestListener onNetMapRequestListener) {
        // The Disposable from OtherModel is returned unchanged so the presenter can cancel the
        // request.
        return OtherModel.getGiftList(onNetMapRequestListener);
    }

    @Override
    public void sendGift(Activity activity, int giftId, int number, long postId, int backpack, OnNetRequestListener onNetRequestListener) {
        // The gift form body is built by concatenation, and since all four values are numbers no
        // encoding is applied. For example, giftId 3, number 2, postId 10 and backpack 0 give
        // giftId=3&number=2&postId=10&backpack=0.
        OtherModel.sendGift(activity, "giftId=" + giftId + "&number=" + number + "&postId=" + postId + "&backpack=" + backpack, onNetRequestListener);
    }

    @Override
    public void deletePost(long postId, OnNetRequestListener onNetRequestListener) {
        String url = ApiConstants.INSTANCE.toRequestUrl(AppApi.deletePost);
        // Deleting a post sends the post id only in the URL, as a DELETE request.
        RetrofitClient.builder().url(StringUtils.format(url, postId))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String result) {
                        onNetRequestListener.onSuccess(result);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                onNetRequestListener.onError(code, msg);
            }
        }).build().delete();

    }
}
