/*
 * Gives each call test a fresh world. Building it starts the backend server, makes user 10001 the
 * app's logged-in user and grants camera and microphone. It also logs the IM client in and resets
 * the video engine, room handlers, Rx schedulers and window state that earlier tests leave in
 * class-level singletons. Tests act as the other side through peer and notify, read backend state
 * through call and diamonds, and open screens through host and started. stop must run after every
 * test, because the two clouds keep class-level state that would carry into the next test.
 */
package com.torderia.amor.call

import android.Manifest
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.utils.WindowStateUtils
import com.torderia.amor.zego.ZegoRoomCallback
import im.zego.zegoexpress.ZegoCloud
import im.zego.zegoexpress.ZegoExpressEngine
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** A call test's world: the backend and the IM cloud with Lina (10001) logged in, Tom (30001) on the other side, the video cloud. */
class CallStandIn {
    /**
     * Started each time an instance is built; stop shuts it down, so every test has its own
     * server.
     */
    val server: BackendServer = StandIn.start()
    private val http = OkHttpClient()

    init {
        StandIn.useToken("seed-token-10001")
        // The user JSON is spliced from the server's own account 10001, so the app's profile
        // matches what the backend serves for that user.
        MyApplication.setUserInfo("""{"code":200,"data":{"user":${server.account(10001)["user"]}}}""")
        // Robolectric grants these to the application, so the call screens' permission checks pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        StandIn.clearBus()
        // Logged in anew for each test, because stop resets the IM cloud.
        NIMClient.getService(AuthService::class.java).login(LoginInfo("eve10001", "im-token"))
        // Earlier tests' screens live on: the engine, their room handlers and timers (a ringing countdown posts "close") start anew.
        ZegoExpressEngine.destroyEngine(null)
        (ZegoRoomCallback::class.java.getDeclaredField("handlers").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        Schedulers.shutdown()
        Schedulers.start()
        WindowStateUtils.getInstance().clearAll()
    }

    /**
     * The two cloud resets are class-level, so skipping stop would leak rooms, streams and pending
     * notices into the next test.
     */
    fun stop() {
        server.stop()
        ZegoCloud.reset()
        NimCloud.reset()
    }

    /** Tom asks the backend: the answer's data, or the whole failed envelope. */
    fun peer(path: String, vararg form: Pair<String, Any>, token: String = "seed-token-30001"): JsonObject {
        // Every value goes through toString, so ids and counts are sent as decimal text fields.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second.toString()) } }.build()
        // The default token makes calls act as user 30001; pass 10001's token to act on the app
        // user's behalf.
        val request = Request.Builder().url(server.url() + path).header("Authorization", "Bearer $token").post(body).build()
        val envelope = JsonParser.parseString(http.newCall(request).execute().body!!.string()).asJsonObject
        // On code 200 only an object data is returned; null or a primitive gives an empty object,
        // so {"code":200,"data":[1]} yields {}. Any other code returns the whole envelope with its
        // code.
        return if (envelope["code"].asInt == 200) envelope["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject() else envelope
    }

    /** The IM cloud pushes {"type": type, "data": data} (the backend pushes its own events itself). */
    fun notify(type: String, data: JsonElement) =
        NimCloud.pushCustomNotification(CustomNotification().apply { content = JsonObject().apply { addProperty("type", type); add("data", data) }.toString() })

    /**
     * first throws NoSuchElementException when the backend holds no call with that id.
     */
    fun call(id: Long): JsonObject = server.state.getAsJsonArray("calls").map { it.asJsonObject }.first { it["id"].asLong == id }

    /**
     * A double, so tests compare diamond differences with an explicit delta.
     */
    fun diamonds(userId: Long) = server.account(userId).getAsJsonObject("wallet")["availableDiamond"].asDouble

    /** An activity to start others from. */
    fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The activity of the next start of cls from host. */
    fun <A : Activity> started(host: Activity, cls: Class<A>): A {
        // nextStartedActivity removes each intent it returns, so starts of other classes found
        // while waiting are consumed and skipped.
        val intent = await { shadowOf(host).nextStartedActivity?.takeIf { it.component?.className == cls.name } }
        // Robolectric only records starts, so the intent is replayed into a newly built activity
        // that is set up through resume.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    companion object {
        /** The shown page of that class, once its view is there. */
        inline fun <reified F : Fragment> FragmentActivity.page(): F =
            await { supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null && !it.isHidden } }

        /**
         * Wraps data in a code-200 envelope, the full response shape that the bean parsers below
         * are given.
         */
        fun envelope(data: JsonElement) = JsonObject().apply { addProperty("code", 200); add("data", data) }.toString()
    }
}
