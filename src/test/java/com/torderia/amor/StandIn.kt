package com.torderia.amor

import android.os.Looper
import com.base.common.util.DataHelper
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.internet.net.interceptor.TokenInterceptor
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The backend stand-in for a test: started on a free port, with the app pointed at it. */
object StandIn {
    fun start(): BackendServer = BackendServer.start(0).also { ApiConstants.hostName = it.url() }

    /** Stores a login answer with this token where the app keeps it, so TokenInterceptor sends it. */
    fun useToken(token: String) {
        DataHelper.setStringSF("login_user_token", """{"code":200,"data":{"token":"$token"}}""")
        TokenInterceptor.token = null
    }

    /** Runs the main looper until read() gives a value (5 s at most). */
    fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        fail("timed out")
        throw AssertionError()
    }
}
