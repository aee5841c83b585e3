/*
 * Covers a call that the backend dials from user 30001 to the app user, from ringing to the end
 * summary. ring dials, opens VideoCallActivity with the parsed dial and returns the started
 * activity. answer builds on ring: it accepts the call, then waits for the in-call page and for
 * the local stream to appear in the room. callId and roomId read dial, which ring assigns, so they
 * are usable only after ring. Each test then checks the UI against backend state and video-cloud
 * streams.
 */
package com.torderia.amor.call

import android.view.View
import android.widget.PopupWindow
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.common.util.GsonUtils
import com.google.gson.JsonObject
import com.torderia.amor.R
import com.torderia.amor.Shown
import com.torderia.amor.StandIn.await
import com.torderia.amor.call.CallStandIn.Companion.envelope
import com.torderia.amor.call.CallStandIn.Companion.page
import com.torderia.amor.mvp.bean.CallDialBean
import com.torderia.amor.mvp.ui.activity.VideoCallActivity
import com.torderia.amor.mvp.ui.fragment.VideoCallEndFragment
import com.torderia.amor.mvp.ui.fragment.VideoCallFragment
import com.torderia.amor.mvp.ui.fragment.VideoCallingFragment
import com.torderia.amor.utils.NumberUtils
import com.torderia.amor.zego.ZegoRoomCallback
import im.zego.zegoexpress.ZegoCloud
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** A call Tom dials to Lina ("call/dial"), answered, talked and hung up on the call screen. */
@RunWith(RobolectricTestRunner::class)
class DialledCallTest {
    /**
     * JUnit builds one instance per test method, so every test gets a new world.
     */
    private val world = CallStandIn()
    private lateinit var dial: JsonObject
    /**
     * Getters, not values: dial is lateinit and is set inside ring, so reading these first throws.
     */
    private val callId get() = dial.getAsJsonObject("call")["id"].asLong
    private val roomId get() = dial.getAsJsonObject("call")["roomId"].asString

    @After
    fun stop() = world.stop()

    /** Tom dials; the screen MainUI opens on "call/dial" rings. */
    private fun ring(): VideoCallActivity {
        // Every media file reports a 3000 ms duration, so the ringtone player can be prepared
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        dial = world.peer("api/v1/call/dial", "toUserId" to 10001)
        val host = world.host()
        // The dial data is wrapped back into a code-200 envelope because CallDialBean is parsed
        // from the whole response.
        VideoCallActivity.startVideoCall(host, GsonUtils.parseObject(envelope(dial), CallDialBean::class.java))
        return world.started(host, VideoCallActivity::class.java)
    }

    /** Rings, answers and waits for the in-call page with the room joined. */
    private fun answer(): Pair<VideoCallActivity, VideoCallingFragment> {
        val activity = ring()
        // Accepting on the ringing page replaces it with VideoCallingFragment, which the next line
        // waits for.
        activity.page<VideoCallFragment>().requireView().requireViewById<View>(R.id.btnAccept).performClick()
        val page = activity.page<VideoCallingFragment>()
        // The stream named roomId_10001 appears once the app user has joined the room and is
        // publishing.
        await { ZegoCloud.streams(roomId).takeIf { "${roomId}_10001" in it } }
        return activity to page
    }

    @Test
    fun theDialRingsWithTheCallerAndThePrice() {
        val page = ring().page<VideoCallFragment>().requireView()
        assertEquals("Tom", page.requireViewById<TextView>(R.id.tvNickName).text.toString())
        assertEquals("60 gold/min", page.requireViewById<TextView>(R.id.tvCallPrice).text.toString())
        // Status 0 is the ringing state; the tests below see 1 after pickup and 3 once the call
        // has ended.
        assertEquals(0, world.call(callId)["status"].asInt)
    }

    @Test
    fun answeringPicksUpJoinsTheRoomAndPlaysTheCaller() {
        val played = mutableListOf<String>()
        // Records stream ids as they reach PLAYING, so the test can wait for the caller's stream
        // in particular.
        val player = object : IZegoEventHandler() {
            override fun onPlayerStateUpdate(streamID: String, state: ZegoPlayerState, errorCode: Int, extendedData: JSONObject?) {
                if (state == ZegoPlayerState.PLAYING) played += streamID
            }
        }
        // Added before answering so no player event is missed; it is removed at the end because
        // the handler list is shared.
        ZegoRoomCallback.addEventHandler(player)
        answer()
        assertEquals(1, world.call(callId)["status"].asInt)
        // User 30001 publishes into the same room; the app should start playing that stream.
        ZegoCloud.addStream(roomId, "eve30001", "tom-stream")
        await { played.takeIf { "tom-stream" in it } }
        ZegoRoomCallback.removeEventHandler(player)
    }

    @Test
    fun theInCallPageCountsTheTimeAndShowsTheEarningTiers() {
        val view = answer().second.requireView()
        // The third tier's rate is filled in asynchronously, so it is awaited rather than read.
        await { view.requireViewById<TextView>(R.id.tvProgress3Bottom).text.takeIf { it == "30/min" } }
        // The clock starts at zero on pickup, so one tick later it reads 00:00:01.
        await { view.requireViewById<TextView>(R.id.tvCallTime).text.takeIf { it == "00:00:01" } }
    }

    @Test
    fun theInCallChatSendsAndTranslatesWhatComesIn() {
        val view = answer().second.requireView()
        view.requireViewById<EditText>(R.id.editVideoCallMsg).setText("Hi Tom")
        view.requireViewById<View>(R.id.iBtnVideoCallMsgSend).performClick()
        // A room command from 30001 arrives as a chat line, so the list holds the sent text at 0
        // and the received one at 1.
        ZegoCloud.sendCommand(roomId, "eve30001", "Hola, ¿cómo estás?")
        val list = view.requireViewById<RecyclerView>(R.id.rvVideoCallMsg)
        await { list.takeIf { it.adapter?.itemCount == 2 } }
        // The received line's translation is filled in later than the line itself, so it is
        // awaited separately.
        await { list.findViewHolderForAdapterPosition(1)?.itemView?.requireViewById<TextView>(R.id.tvCommandTranslation)?.text?.takeIf { it == "Hello, how are you?" } }
        assertEquals("Hi Tom", list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.tvCommandMsg).text.toString())
    }

    @Test
    fun aGiftTomSendsShowsAndAGiftLinaAsksForReachesHim() {
        val page = answer().second
        // User 30001 sends gift 1 twice into this call through the backend, which pushes the gift
        // event to the app.
        world.peer("api/v1/gift/send", "giftId" to 1, "number" to 2, "callId" to callId)
        // The gift flipper's first child is the toast for that gift; its count reads ×2 for number
        // 2.
        val toast = await { page.requireView().requireViewById<android.view.ViewGroup>(R.id.vfConversationGift).getChildAt(0) }
        assertEquals("×2", toast.requireViewById<TextView>(R.id.tvGiftCount).text.toString())

        page.requireView().requireViewById<View>(R.id.llCallGift).performClick()
        // The gift sheet is found as the latest dialog that is showing.
        val dialog = await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val grid = dialog.requireViewById<RecyclerView>(R.id.rvGiftNew)
        await { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        dialog.requireViewById<View>(R.id.btnGiftNewSend).performClick()
        // Sending the selected gift from the app records exactly one entry in 30001's giftAsks.
        await { world.server.account(30001).getAsJsonArray("giftAsks")?.takeIf { it.size() == 1 } }
    }

    @Test
    fun theCallSettingsTurnTheCameraOffAfterAPrompt() {
        val page = answer().second
        page.requireView().requireViewById<View>(R.id.rlCallIngBg).performClick()
        // callSetPopupWindow is private, so it is read by reflection after the click creates it.
        val popup = VideoCallingFragment::class.java.getDeclaredField("callSetPopupWindow").apply { isAccessible = true }.get(page) as PopupWindow
        popup.contentView.requireViewById<View>(R.id.btnCameraSwitch).performClick()
        assertEquals(page.getString(R.string.text_call_no_close_camera), Shown.dialogMessage())
        // The prompt's text is checked, and tvPlayView is expected to be GONE at this point.
        assertEquals(View.GONE, page.requireView().requireViewById<View>(R.id.tvPlayView).visibility)
    }

    @Test
    fun whenTheCallerLeavesTheCallIsHungUpAndTheSummaryShowsTheIncome() {
        val activity = answer().first
        // Moves the pickup 305 s into the past, so 305 s have elapsed when the call ends below.
        world.call(callId).addProperty("pickedUpAt", System.currentTimeMillis() - 305_000)
        val before = world.diamonds(10001)
        ZegoCloud.addStream(roomId, "eve30001", "tom-stream")
        // The caller publishes and then leaves the room; the app takes that as the other side
        // hanging up and shows the summary.
        ZegoCloud.leave(roomId, "eve30001")
        val end = activity.page<VideoCallEndFragment>().requireView()
        assertEquals(3, world.call(callId)["status"].asInt)
        // 305 s reach the 300 s tier (20 a minute) and are paid as 6 started minutes.
        assertEquals(120.0, world.diamonds(10001) - before, 0.0)
        // The expected text uses the app's own NumberUtils formatting, so the test does not
        // hard-code the number format.
        assertEquals(NumberUtils.tranDiamondNum(120.0), end.requireViewById<TextView>(R.id.tvCallDiamonds).text.toString())
        assertEquals("Tom", end.requireViewById<TextView>(R.id.tvVideoCallEndNickname).text.toString())
    }

    @Test
    fun theCallersHangUpEndsTheCallOnTheSummary() {
        val activity = answer().first
        // Hangs up as user 30001, with the default token.
        world.peer("api/v1/call/hangUp", "callId" to callId)
        activity.page<VideoCallEndFragment>()
        assertTrue(world.call(callId)["status"].asInt == 3)
    }

    @Test
    fun aCallPickedUpLateCountsOnFromItsDurationAtOnce() {
        val activity = ring()
        // Picked up directly on the backend as 10001, with that user's token, so no accept button
        // is pressed.
        val pickUp = world.peer("api/v1/call/pickUp", "callId" to callId, token = "seed-token-10001")
        // With duration set to 120 in the data that is pushed, the page's clock should start from
        // 00:02:00.
        pickUp.getAsJsonObject("call").addProperty("duration", 120)
        // Delivered through the IM cloud as a call/pickUp notice carrying the edited data.
        world.notify("call/pickUp", pickUp)
        val time = activity.page<VideoCallingFragment>().requireView().requireViewById<TextView>(R.id.tvCallTime)
        // Read at once, before any tick, so the value must come from duration; a tick later it
        // reads 00:02:01.
        assertEquals("00:02:00", time.text.toString())
        await { time.text.takeIf { it == "00:02:01" } }
    }

    @Test
    fun theInCallPageTakesTheWholeScreen() {
        val activity = answer().first
        // Masks out the hide-navigation layout flag; the test passes if that bit is set on the
        // decor view.
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION != 0)
    }

    @Test
    fun theEndTonePlaysAgainWhenTheSummaryShowsAgain() {
        val activity = answer().first
        world.peer("api/v1/call/hangUp", "callId" to callId)
        val end = activity.page<VideoCallEndFragment>()
        // mediaPlayer is private, so reflection is used to reach the end tone's player.
        val player = VideoCallEndFragment::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
        // commitNow runs each transaction at once, so both the hide and the show reach the
        // fragment before the assertion.
        activity.supportFragmentManager.beginTransaction().hide(end).commitNow()
        activity.supportFragmentManager.beginTransaction().show(end).commitNow()
        assertTrue((player.get(end) as android.media.MediaPlayer).isPlaying)
    }
}
