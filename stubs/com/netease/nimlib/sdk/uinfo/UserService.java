// Stands in for the NIM IM SDK.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    /** The locally cached card, or null until it has been fetched. */
    NimUserInfo getUserInfo(String account);

    /** Fetches the cards the cloud knows of these accounts and caches them. */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
