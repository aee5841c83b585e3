/*
 * Logs the user out of IM and clears the login state kept on disk and in memory.
 */
package com.torderia.amor.utils

import com.base.common.util.DataHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.torderia.amor.internet.net.interceptor.TokenInterceptor
import com.torderia.amor.mvp.application.MyApplication

/** Ends the session: IM logout, the stored login and user and the cached request token are dropped. */
class LoginUtil {
    fun loginOut() {
        // The IM session is ended first, while the user data is still in place.
        NIMClient.getService(AuthService::class.java).logout()
        // The stored login is overwritten with an empty string rather than removed.
        DataHelper.setStringSF("login_user_token", "")
        // Clearing the cached token keeps it off later requests.
        TokenInterceptor.token = null
        DataHelper.setStringSF("user_info", "")
        MyApplication.userBean = null
    }
}
