/*
 * Drives LiveUI from startLive along three paths. The first is a full live, whose chat message,
 * block action and screen-off end are checked against the video room's streams, the backend's
 * lives list and the UI. The second is a start the backend refuses through its liveForbidden flag.
 * The third is a viewer count and gift rank that a chat-room tip message refreshes. Every test
 * reads backend account 10001 through world, and tearDown logs the LiveManager singleton out
 * before stopping world so that its config does not stay set for the next test.
 */
package com.torderia.amor.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.session.IMMessageImpl
import com.torderia.amor.Shown
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.call.CallStandIn
import com.torderia.amor.dialog.Tips1Dialog
import com.torderia.amor.live.dialog.LiveUserInfoDialog
import com.torderia.amor.live.fm.LiveRankFm
import com.torderia.amor.live.manager.LiveManager
import com.torderia.amor.utils.ActivityRouteUtils
import im.zego.zegoexpress.ZegoCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live room opened as MainUI reopens it (no config): Lina (10001) goes live on the backend, video and chat-room stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LiveUITest {
    private val world = CallStandIn()

    @After
    fun tearDown() {
        LiveManager.getInstance().logout()
        world.stop()
    }

    /**
     * Reads the account's lives afresh on every call, and last() is taken as the live the current
     * test started.
     */
    private fun lives() = world.server.account(10001).getAsJsonArray("lives").map { it.asJsonObject }

    @Test
    fun goesLiveShowsTheChatAndEndsWhenTheScreenGoesOff() {
        val host = world.host()
        ActivityRouteUtils.startLive(host)
        val ui = world.started(host, LiveUI::class.java)

        // Room entered, then the 5 s countdown, then the stream is out.
        Shown.until { LiveManager.getInstance().isLive().takeIf { it } }
        val config = LiveManager.getInstance().config!!
        // The config's stream id must be among the video room's streams, which ties LiveManager's
        // config to what is actually published.
        assertTrue(config.streamId in ZegoCloud.streams(config.roomId))
        assertTrue(ui.mViewBinding.ivTurnOff.isVisible)
        // Status 1 is the running live; the screen-off step below waits for it to turn to 0.
        assertEquals(1, lives().last()["status"].asInt)

        // This is a text message into the live's chat room from account eve30001, and its row
        // should show the sender's nick and the content.
        NimCloud.deliverChatRoomMessage(IMMessageImpl().apply {
            sessionId = config.roomId
            fromAccount = "eve30001"
            fromNick = "Tom"
            setMsgType(MsgTypeEnum.text.value)
            content = "hello"
        })
        val list = ui.mViewBinding.chatMsgRecyclerView
        // Position 0 is the first chat row; until polls because the row appears only after the
        // message is delivered.
        val row = Shown.until { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(texts(row).containsAll(listOf("Tom", "hello")))

        // The writer's card blocks him, in the app's own words.
        row.performClick()
        val card = Shown.until { ui.supportFragmentManager.fragments.filterIsInstance<LiveUserInfoDialog>().firstOrNull()?.view }
        ArrayList<View>().also { card.findViewsWithText(it, "Block", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // The card's dismissal is awaited first, and only then are the toast and the backend's
        // blocked list checked.
        Shown.until { ui.supportFragmentManager.fragments.none { it is LiveUserInfoDialog }.takeIf { it } }
        assertEquals("Added to the block list", Shown.toast())
        assertTrue(JsonPrimitive(30001) in world.server.account(10001).getAsJsonArray("blocked"))

        // Assigning value, unlike postValue, dispatches to active observers synchronously on the
        // main thread.
        LiveDataBus.with("screen_off", Any::class.java).value = true
        Shown.until { ui.isFinishing.takeIf { it } }
        assertFalse(LiveManager.getInstance().isLive())
        // The backend's stop is awaited separately from the activity finishing, and the stream
        // list is checked only after both.
        Shown.until { lives().last()["status"].asInt.takeIf { it == 0 } }
        assertTrue(ZegoCloud.streams(config.roomId).isEmpty())

        // the next live room does not get the screen-off again
        ActivityRouteUtils.startLive(host)
        assertFalse(world.started(host, LiveUI::class.java).isFinishing)
    }

    @Test
    fun aRefusedStartTellsWhyAndEntersNoRoom() {
        // liveForbidden in the shared userConfig makes the backend refuse the start, so no config
        // gets set and no chat room is entered.
        world.server.state.getAsJsonObject("userConfig").addProperty("liveForbidden", true)
        val host = world.host()
        ActivityRouteUtils.startLive(host)
        val ui = world.started(host, LiveUI::class.java)

        val tip = Shown.until { ui.supportFragmentManager.fragments.filterIsInstance<Tips1Dialog>().firstOrNull()?.view }
        assertTrue(texts(tip).contains("You are not allowed to go live now"))
        assertNull(LiveManager.getInstance().config)
        // An itemCount of 0 shows that no chat message reached the list.
        assertEquals(0, (ui.mViewBinding.chatMsgRecyclerView.adapter as RecyclerView.Adapter<*>).itemCount)
    }

    @Test
    fun theRoomCountsViewersAndTheRankSheetListsTheirGifts() {
        val host = world.host()
        ActivityRouteUtils.startLive(host)
        val ui = world.started(host, LiveUI::class.java)
        // The test waits for tvCountdown to become visible, so the live exists on the backend
        // before viewers and gifts are added to it.
        Shown.until { ui.mViewBinding.tvCountdown.isVisible.takeIf { it } }
        val live = lives().last()
        // Two viewers are written straight into the backend's live record, which is where the rank
        // view's expected 2 comes from.
        live.add("viewers", JsonParser.parseString("[30001, 30002]"))
        // Two gifts go to the same streamId: the first uses world.peer's default token and the
        // second uses account 30002's token. The expected top rank row comes from the first
        // sender.
        world.peer("api/v1/gift/send", "giftId" to 2, "number" to 1, "streamId" to live["streamId"].asString)
        world.peer("api/v1/gift/send", "giftId" to 1, "number" to 2, "streamId" to live["streamId"].asString, token = "seed-token-30002")

        // Ken enters: the room asks for its count and rank again.
        NimCloud.deliverChatRoomMessage(IMMessageImpl().apply {
            // A tip-type message with no content is the event that makes the room ask for its
            // count and rank again.
            sessionId = LiveManager.getInstance().config!!.roomId
            fromAccount = "eve30002"
            fromNick = "Ken"
            setMsgType(MsgTypeEnum.tip.value)
        })
        Shown.until { texts(ui.mViewBinding.chatRoomRankView).takeIf { "2" in it } }

        ui.mViewBinding.chatRoomRankView.performClick()
        val sheet = Shown.until { ui.supportFragmentManager.fragments.filterIsInstance<LiveRankFm>().firstOrNull()?.view }
        // Both the entering viewer's nick and the first ranked row must appear; until keeps
        // polling while the sheet loads its list.
        Shown.until { texts(sheet).takeIf { "Ken" in it && "1. Tom  50" in it } }
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order. Views that
     * are neither a TextView nor a ViewGroup add nothing, and an EditText counts because it is a
     * TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
