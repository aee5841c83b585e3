/*
 * Prepares each test's backend and resets app-wide state that would otherwise carry over from
 * earlier tests. start() must run before the app makes requests, because it points
 * ApiConstants.hostName at the new server. useToken stores a login the app then sends, clearBus
 * empties the event bus, and await runs the main looper until a condition holds.
 */
package com.torderia.amor

import android.os.Looper
import com.base.common.util.DataHelper
import com.blankj.utilcode.util.SPUtils
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.im.push.ImWebsocketEventHandler
import com.torderia.amor.internet.net.interceptor.TokenInterceptor
import com.torderia.amor.utils.WindowStateUtils
import com.torderia.amor.mvp.model.AnchorOnlineModel
import androidx.lifecycle.LiveData
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The backend stand-in for a test: started on a free port, with the app pointed at it. */
object StandIn {
    /**
     * SPUtils keeps the preferences of an earlier test's Application; they start empty, as on a new install.
     * WindowStateUtils keeps the windows of earlier tests' screens; it starts with none, the app in front.
     * The on-duty state starts unknown (not set), as before the app first asks the backend.
     * TokenInterceptor's cached token goes with the stored login it came from.
     */
    fun start(): BackendServer = BackendServer.start(0).also {
        // Port 0 lets the server take a free port, so the app's host name is read from the started
        // server.
        ApiConstants.hostName = it.url()
        SPUtils.getInstance().clear()
        WindowStateUtils.getInstance().setAppFront(true)
        (WindowStateUtils::class.java.getDeclaredField("windows").apply { isAccessible = true }.get(WindowStateUtils.getInstance()) as MutableList<*>).clear()
        // Resets the online LiveData by reflection: version -1 with the NOT_SET sentinel means it
        // holds no value, so new observers are not handed an earlier test's state.
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.set(AnchorOnlineModel.isOnlineLive(), -1)
        LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }
            .set(AnchorOnlineModel.isOnlineLive(), LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        TokenInterceptor.token = null
    }

    /** The backend stand-in for each test of a class (a rule), with the host's (Lina, 10001) login stored; stopped after it. */
    class Backend : ExternalResource() {
        lateinit var server: BackendServer

        override fun before() {
            server = start()
            useToken("seed-token-10001")
        }

        override fun after() = server.stop()
    }

    /** Stores a login answer with this token where the app keeps it, so TokenInterceptor sends it. */
    fun useToken(token: String) {
        DataHelper.setStringSF("login_user_token", """{"code":200,"data":{"token":"$token"}}""")
        // Cleared so a cached token cannot outlive the stored login it was read from.
        TokenInterceptor.token = null
    }

    /** The bus keeps each key's last value and observers (old screens') for the next test: it starts with the app's own only. */
    fun clearBus() {
        (LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveDataBus) as HashMap<*, *>).clear()
        // The event handler singleton is dropped and registered again, so after the bus is emptied
        // it is the only listener the bus starts with.
        ImWebsocketEventHandler::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        ImWebsocketEventHandler.registerEventBusListener()
    }

    /** Runs the main looper until read() gives a value (5 s at most). */
    fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        // fail always throws, so the throw after it only satisfies the return type.
        fail("timed out")
        throw AssertionError()
    }
}
