/*
 * Loads an IM account's avatar into this circle view, first from user info the IM SDK's
 * UserService already holds, otherwise by fetching it. The account field records the latest
 * request, so a fetch that returns after the view has been rebound to another account is ignored.
 */
package com.torderia.amor.mvp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.base.common.base.GlideManager;
import com.base.common.view.CircleImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

/** A round avatar that shows an IM user's picture: from the cached card, else fetched. */
public class HeadRadiuImageView extends CircleImageView {
    private String account;

    public HeadRadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBuddyAvatar(String account) {
        this.account = account;
        UserService service = NIMClient.getService(UserService.class);
        // A non-null result is drawn at once with no fetch.
        NimUserInfo info = service.getUserInfo(account);
        if (info != null) {
            GlideManager.loader(getContext(), this, info.getAvatar());
            return;
        }
        // Clears the previous picture so a reused view does not show the old account while the
        // fetch runs.
        setImageDrawable(null);
        service.fetchUserInfo(Collections.singletonList(account)).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                // A recycled row may show another account by now.
                if (param != null && !param.isEmpty() && account.equals(HeadRadiuImageView.this.account)) {
                    GlideManager.loader(getContext(), HeadRadiuImageView.this, param.get(0).getAvatar());
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
