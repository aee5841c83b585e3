/*
 * Defines the contract between the post detail screen's data layer and its view. Model methods
 * start requests and report through a listener, and View methods take back raw result strings or
 * the id of the affected item. Data flows from a Model call, through the listener, to the matching
 * View callback; for example, getDynamicReplyDetails leads to setDynamicReplyDetails. Liking and
 * unliking have only error callbacks on the View, keyed by post id.
 */
package com.torderia.amor.mvp.contract;

import android.app.Activity;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.torderia.amor.mvp.bean.ChildrenBean;
import com.torderia.amor.mvp.bean.ReplyListBean;
import com.torderia.amor.mvp.interfaces.OnNetMapRequestListener;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface DynamicDetailsContract {
    interface Model extends IModel {

        void getDynamicDetails(long postId, OnNetRequestListener onNetRequestListener);

        void getDynamicReplyDetails(long postId, int offset, OnNetRequestListener onNetRequestListener);

        void postReply(long postId, long replyId, long replyToUserId, String content, OnNetRequestListener onNetRequestListener);

        void deleteReply(long postId, long replyId, OnNetRequestListener onNetRequestListener);

        void postLike(long postId, OnNetRequestListener onNetRequestListener);

        void noPostLike(long postId, OnNetRequestListener onNetRequestListener);

        void getOtherUser(long userId, OnNetRequestListener onNetRequestListener);

        void postLikeFollowUser(long userId, OnNetRequestListener onNetRequestListener);

        void addBlackList(long userId, OnNetRequestListener onNetRequestListener);

        /**
         * This is the only Model method that returns a value. The Disposable lets the caller
         * cancel the gift list request, and the result arrives through a map listener rather than
         * a string one.
         */
        Disposable getGiftList(OnNetMapRequestListener onNetRequestListener);

        void sendGift(Activity activity, int giftId, int number, long postId, int backpack, OnNetRequestListener onNetRequestListener);

        void deletePost(long postId, OnNetRequestListener onNetRequestListener);
    }

    interface View extends IView {

        void setDynamicDetails(String result);

        void setDynamicReplyDetails(String result);

        void postReplyBack(long postId, String result);

        /**
         * Two overloads exist. This one is for a child reply, identified by its bean and list
         * position; the next is for a top-level reply entry. Both carry the reply text.
         */
        void deleteReplyBack(ChildrenBean replyBean, int position, String replyContent);

        void deleteReplyBack(ReplyListBean replyListBean, String replyContent);

        void setPostLikeErrorBack(long postId);

        void setNoPostLikeErrorBack(long postId);

        void setOtherUser(String result);

        void postLikeFollowUserBack(String result);

        void addBlackListBack(String result);

        void setGiftList(boolean isLike, Map<String, String> map);

        void sendGiftSuccess(String result);

        void deletePostBack(long postId);
    }
}
