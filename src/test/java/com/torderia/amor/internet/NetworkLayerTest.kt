/*
 * Exercises the network layer against the backend rule and, for raw HTTP cases, MockWebServer.
 * RetrofitClient.builder() takes a url, params, an optional raw form and success or error
 * callbacks, then sends with get() or post(). Models such as WalletModel and OtherModel report
 * through OnNetRequestListener. The tests cover how error bodies map to codes and toasts, how
 * params are encoded for each verb, and how a 401 leads to LoginForPhoneActivity.
 */
package com.torderia.amor.internet

import com.google.gson.JsonParser
import com.torderia.amor.R
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.interfaces.OnNetRequestListener
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvp.model.WalletModel
import com.torderia.amor.mvp.ui.activity.LoginForPhoneActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    /** What a listener got: ("ok", response) or (code, msg). */
    private class Result : OnNetRequestListener {
        /**
         * Stays null until a callback runs, which is what await polls for; the first element is
         * "ok" or the Int code.
         */
        var value: Pair<Any, String>? = null
        override fun onSuccess(response: String) { value = "ok" to response }
        override fun onError(code: Int, msg: String) { value = code to msg }
    }

    @Test
    fun walletModelGetsTheWalletThroughRetrofitClient() {
        val result = Result()
        WalletModel().getWallet(result)
        val (status, body) = await { result.value }
        assertEquals("ok", status)
        val wallet = JsonParser.parseString(body).asJsonObject["data"].asJsonObject["wallet"].asJsonObject
        assertEquals(12000.0, wallet["availableDiamond"].asDouble, 0.0)
    }

    @Test
    fun anErrorBodyReachesIErrorWithItsOwnCode() {
        var error: Pair<Int, String>? = null
        // A gemAmount of 10 is not a multiple of 1000, so the backend answers 400 and the error
        // callback gets the raw JSON body as msg.
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(ApiConstants.WalletApi.GEMS_EXCHANGE_DIAMONDS))
            .params("gemAmount", 10).error { code, msg -> error = code to msg }.build().post()
        val (code, msg) = await { error }
        assertEquals(400, code)
        assertEquals("Exchange a multiple of 1000 gems", JsonParser.parseString(msg).asJsonObject["msg"].asString)
    }

    @Test
    fun anErrorBodyThatIsNotJsonReportsMinusOneAndTheServiceToast() {
        val web = MockWebServer()
        // The 502 body is plain text that cannot be read as JSON, so the callback gets -1 and the
        // service-failure toast is shown.
        web.enqueue(MockResponse().setResponseCode(502).setBody("Bad Gateway"))
        var error: Int? = null
        RetrofitClient.builder().url(web.url("/x").toString()).error { code, _ -> error = code }.build().get()
        assertEquals(-1, await { error })
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_intent_error_service_fail), ShadowToast.getTextOfLatestToast())
        web.shutdown()
    }

    @Test
    fun getJoinsParamsAndARawFormIntoTheQueryAndPostSendsAForm() {
        val web = MockWebServer()
        web.enqueue(MockResponse().setBody("{}"))
        web.enqueue(MockResponse().setBody("{}"))
        var done = 0
        // params and the raw form are appended after the query already in the url, giving id=1,
        // then offset=20, then the raw pairs.
        RetrofitClient.builder().url(web.url("/a?id=1").toString()).params("offset", 20).rawWfu("scene=x&files=[1]")
            .success { done++ }.build().get()
        // A list param repeats its key once for each element in the form body.
        RetrofitClient.builder().url(web.url("/b").toString()).params("pathList", arrayListOf("p1", "p2")).params("n", 2)
            .success { done++ }.build().post()
        await { done.takeIf { it == 2 } }
        // The two calls may reach the server in either order, so the requests are sorted by path
        // before they are checked.
        val (get, post) = listOf(web.takeRequest(), web.takeRequest()).sortedBy { it.path }
        assertEquals("/a?id=1&offset=20&scene=x&files=[1]", get.path)
        assertEquals("pathList=p1&pathList=p2&n=2", post.body.readUtf8())
        web.shutdown()
    }

    @Test
    fun anExpiredTokenTakesTheAppToLogin() {
        // Giving the account a different token makes the backend reject the token the client
        // sends, with a 401.
        server.account(10001).addProperty("token", "issued-to-another-device")
        val result = Result()
        OtherModel.getUser(result)
        assertEquals(401, await { result.value }.first)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginForPhoneActivity::class.java.name, next.component!!.className)
    }
}
