/*
 * Drives incoming calls and matches from the other user's side: CallStandIn sends requests to the
 * backend as that user, the backend's events reach the main screen, and each test checks which
 * activity the main screen starts and what it shows. A fresh MainUI is built for each test, and
 * CallStandIn is stopped after each one.
 */
package com.torderia.amor.call

import android.view.View
import android.widget.TextView
import com.torderia.amor.R
import com.torderia.amor.Shown
import com.torderia.amor.StandIn.await
import com.torderia.amor.call.CallStandIn.Companion.page
import com.torderia.amor.fm.VideoCallEndFm
import com.torderia.amor.fm.VideoCallingFm
import com.torderia.amor.mvp.ui.activity.MatchActivity
import com.torderia.amor.mvp.ui.activity.NewMatchActivity
import com.torderia.amor.mvp.ui.activity.VideoCallActivity
import com.torderia.amor.mvp.ui.fragment.VideoCallFragment
import com.torderia.amor.ui.MainUI
import im.zego.zegoexpress.ZegoCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** Tom's calls and matches through the backend reach the main screen as the IM cloud's events; it opens their screens. */
@RunWith(RobolectricTestRunner::class)
class CallEntryTest {
    private val world = CallStandIn()

    @After
    fun stop() = world.stop()

    private fun main(): MainUI = Robolectric.buildActivity(MainUI::class.java).setup().get()

    @Test
    fun aDialOpensTheRingingCallScreenAndTheCallersCancelShowsItsReason() {
        val main = main()
        // A plain dial to user 10001 is expected to open VideoCallActivity; the hang-up then uses
        // the call id from the dial's response.
        val dial = world.peer("api/v1/call/dial", "toUserId" to 10001)
        val call = world.started(main, VideoCallActivity::class.java)
        assertEquals("Tom", call.page<VideoCallFragment>().requireView().requireViewById<TextView>(R.id.tvNickName).text.toString())
        world.peer("api/v1/call/hangUp", "callId" to dial.getAsJsonObject("call")["id"])
        assertEquals("Tom cancelled the call", await { Shown.dialogMessage() })
    }

    @Test
    fun aRequestIsCheckedAndOpensTheCall() {
        val main = main()
        val request = world.peer("cloud/v1/call/eve/request", "toUserId" to 10001)
        world.started(main, VideoCallActivity::class.java).page<VideoCallingFm>()
        // Once the calling page is showing, the request's record on the server is expected to have
        // status 1.
        assertEquals(1, world.call(request.getAsJsonObject("eveRecord")["id"].asLong)["status"].asInt)
    }

    @Test
    fun aRequestWhileACallScreenIsOpenIsRejectedAsBusy() {
        val main = main()
        world.peer("api/v1/call/dial", "toUserId" to 10001)
        world.started(main, VideoCallActivity::class.java)
        val request = world.peer("cloud/v1/call/eve/request", "toUserId" to 10001)
        // A second request while the call screen is open is expected to be rejected: await polls
        // until the record's status turns -1, then its reason and window are checked.
        val call = await { world.call(request.getAsJsonObject("eveRecord")["id"].asLong).takeIf { it["status"].asInt == -1 } }
        assertEquals("4", call["rejectReason"].asString)
        assertEquals("Call1", call["rejectWindow"].asString)
    }

    @Test
    fun aMatchDialOpensTheNewMatchScreen() {
        val main = main()
        // fromMatch with matchType 3 leads to NewMatchActivity, while matchType 1 in the next test
        // leads to MatchActivity.
        world.peer("api/v1/call/dial", "toUserId" to 10001, "fromMatch" to 1, "matchType" to 3)
        val match = world.started(main, NewMatchActivity::class.java)
        assertEquals("Tom", match.requireViewById<TextView>(R.id.tvNickName).text.toString())
    }

    @Test
    fun aMatchedPickUpOpensTheMatchScreen() {
        val main = main()
        world.peer("api/v1/call/dial", "toUserId" to 10001, "fromMatch" to 1, "matchType" to 1)
        val match = world.started(main, MatchActivity::class.java)
        assertEquals("Tom", match.requireViewById<TextView>(R.id.tvNickName).text.toString())
    }

    @Test
    fun aMatchRequestIsAnsweredAndItsSummaryShowsTheMatchIncome() {
        // Every media file reports a 3000 ms duration and no preparation delay, so sounds the call
        // screens play can finish under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val main = main()
        val request = world.peer("cloud/v1/call/eve/request", "toUserId" to 10001, "fromMatch" to 1, "matchType" to 3)
        val screen = world.started(main, VideoCallActivity::class.java)
        screen.page<VideoCallingFm>()
        val roomId = request.getAsJsonObject("rtcInfo")["roomId"].asString
        // Adding the other user's stream and then having that user leave the room moves the screen
        // to its end page.
        ZegoCloud.addStream(roomId, "eve30001", "tom-stream")
        ZegoCloud.leave(roomId, "eve30001")
        val end = screen.page<VideoCallEndFm>().requireView()
        assertEquals(View.VISIBLE, end.requireViewById<View>(R.id.matchCallProfit).visibility)
        // The end page is expected to show the match income row, with 5 as the diamond count for
        // this match.
        assertEquals("5", end.requireViewById<TextView>(R.id.tvMatchCallDiamonds).text.toString())
    }
}
