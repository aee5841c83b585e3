/*
 * Tests the gift sheets of a requested call and of the live room, and the lucky-gift task sheet.
 * inCall builds a requested call as RequestedCallTest does and waits until the lucky-task counter
 * has loaded. callGifts opens the call's gift sheet, and tap clicks a grid cell once its holder
 * exists. asks lists the gift ids that the backend recorded as asked of user 30001. Tests change
 * the backend's gift list or tasks before or during the call, then check toasts, sheets and asks.
 * stop logs LiveManager, a singleton, out before stopping the world.
 */
package com.torderia.amor.dialog

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torderia.amor.R
import com.torderia.amor.Shown
import com.torderia.amor.StandIn.await
import com.torderia.amor.call.CallStandIn
import com.torderia.amor.call.CallStandIn.Companion.page
import com.torderia.amor.entity.CallEntity
import com.torderia.amor.fm.VideoCallingFm
import com.torderia.amor.live.LiveUI
import com.torderia.amor.live.dialog.LiveGiftDialog
import com.torderia.amor.live.manager.LiveManager
import com.torderia.amor.mvp.ui.activity.VideoCallActivity
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.VideoCallPermissionCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** The gift grids of the call and the live room, and the lucky-gift task sheet, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GiftDialogsTest {
    private val world = CallStandIn()

    @After
    fun stop() {
        LiveManager.getInstance().logout()
        world.stop()
    }

    /** Tom's requested call (as in RequestedCallTest), on its in-call page with the lucky task shown. */
    private fun inCall(): VideoCallingFm {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val entity = Gson().fromJson(world.peer("cloud/v1/call/eve/request", "toUserId" to 10001), CallEntity::class.java)
        val host = world.host()
        VideoCallPermissionCallback(host, 2, null, entity, null)
            .onGranted(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), true)
        val page = world.started(host, VideoCallActivity::class.java).page<VideoCallingFm>()
        // Waiting for 3/10 makes sure the lucky task was loaded before a test goes on.
        await { page.requireView().requireViewById<TextView>(R.id.tvLuckyGiftCount).text.takeIf { it == "3/10" } }
        return page
    }

    /**
     * Returns the view of the first fragment of that type as soon as the view has been created.
     */
    private inline fun <reified D : Fragment> FragmentManager.shown(): View = await { fragments.filterIsInstance<D>().firstOrNull()?.view }

    /**
     * A holder exists only once its row is laid out, so await retries until it does.
     */
    private fun tap(sheet: View, position: Int) =
        await { sheet.requireViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position) }.itemView.performClick()

    /**
     * Null when 30001 has no giftAsks array at all; otherwise each ask is reduced to its gift's
     * id.
     */
    private fun asks() = world.server.account(30001).getAsJsonArray("giftAsks")?.map { it.asJsonObject["gift"].asJsonObject["id"].asInt }

    private fun callGifts(page: VideoCallingFm): View {
        page.requireView().requireViewById<View>(R.id.llCallGift).performClick()
        return page.childFragmentManager.shown<CallGiftDialog>()
    }

    @Test
    fun aGiftTappedInTheCallIsAskedOfTheCaller() {
        val page = inCall()
        tap(callGifts(page), 2)
        await { Shown.toast()?.takeIf { it == page.getString(R.string.text_asking_for_a_gift) } }
        // The cell at position 2 carries gift 3, so exactly that one ask is recorded.
        assertEquals(listOf(3), asks())
    }

    @Test
    fun aSecondAskWithinFiveSecondsIsRefused() {
        val page = inCall()
        val sheet = callGifts(page)
        tap(sheet, 0)
        await { Shown.toast()?.takeIf { it == page.getString(R.string.text_asking_for_a_gift) } }
        // Tapped right after the first ask succeeded, well inside five seconds.
        tap(sheet, 1)
        assertEquals(page.getString(R.string.text_ask_for_too_frequently), Shown.toast())
        // Only the first ask reached the backend.
        assertEquals(listOf(1), asks())
    }

    @Test
    fun theNoGiftEntryAsksForNothing() {
        // Added before the call is built, so the sheet lists it; its cell ends up at position 3.
        world.server.state.getAsJsonArray("gifts").add(JsonParser.parseString("""{"id": -1, "name": "None", "value": 0}"""))
        val page = inCall()
        tap(callGifts(page), 3)
        assertEquals(page.getString(R.string.text_select_gift), Shown.toast())
        // null, not an empty list: no giftAsks array was ever created.
        assertEquals(null, asks())
    }

    @Test
    fun theLiveGiftGridListsTheGiftsAndATapSelectsOne() {
        val host = world.host()
        // startLive starts LiveUI from host, and the next line picks up that start.
        ActivityRouteUtils.startLive(host)
        val ui = world.started(host, LiveUI::class.java)
        // The gift button shows once the room is live, after its countdown.
        Shown.until { ui.mViewBinding.ivGift.takeIf { it.isVisible } }.performClick()
        val sheet = ui.supportFragmentManager.shown<LiveGiftDialog>()
        val grid = sheet.requireViewById<RecyclerView>(R.id.recyclerView)
        // Three gifts in the backend list give three cells once loaded.
        await { grid.adapter?.itemCount?.takeIf { it == 3 } }
        tap(sheet, 1)
        await { grid.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.isSelected } }
        // Selection moved to the tapped cell; the first cell is no longer selected.
        assertFalse(grid.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
        assertEquals("Reward 100 for getting 10 lucky gifts", sheet.requireViewById<TextView>(R.id.tvLuckyReward).text.toString())
    }

    /**
     * The first rule of 10001's task of type 3, the task the lucky sheet shows; first throws if
     * that task is missing.
     */
    private fun luckyRule(): JsonObject = world.server.account(10001).getAsJsonObject("tasks").getAsJsonArray("tasks")
        .map { it.asJsonObject }.first { it["type"].asInt == 3 }.getAsJsonArray("rules")[0].asJsonObject

    @Test
    fun theLuckyTaskSheetShowsTheTaskAndUpdatesTheCallPage() {
        val page = inCall()
        // Progress is raised on the backend before the sheet opens, so the sheet's load reads 4.
        luckyRule().addProperty("progress", 4)
        page.requireView().requireViewById<View>(R.id.luckyGiftContainer).performClick()
        val sheet = page.childFragmentManager.shown<LuckyGiftTaskDialog>()
        await { sheet.requireViewById<TextView>(R.id.tvLuckyGiftProgress).text.takeIf { it == "4/10" } }
        assertEquals("100", sheet.requireViewById<TextView>(R.id.tvLuckyGiftCount).text.toString())
        // Opening the sheet also brings the call page's counter from 3/10 up to 4/10.
        await { page.requireView().requireViewById<TextView>(R.id.tvLuckyGiftCount).text.takeIf { it == "4/10" } }
    }

    @Test
    fun aLuckyGiftTappedInTheSheetIsAskedOfTheCaller() {
        val page = inCall()
        page.requireView().requireViewById<View>(R.id.luckyGiftContainer).performClick()
        tap(page.childFragmentManager.shown<LuckyGiftTaskDialog>(), 0)
        // The lucky sheet's first cell carries gift 2, which becomes the only ask.
        await { asks()?.takeIf { it == listOf(2) } }
    }

    @Test
    fun withoutALuckyTaskTheSheetCloses() {
        val page = inCall()
        // The lucky task is removed after inCall saw it but before the sheet loads.
        world.server.account(10001).getAsJsonObject("tasks").getAsJsonArray("tasks").removeAll { it.asJsonObject["type"].asInt == 3 }
        var opened: Fragment? = null
        // Remembers the last fragment whose view was created, so a sheet that opens and closes
        // between two polls is still seen.
        page.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, s: android.os.Bundle?) { opened = f }
        }, false)
        page.requireView().requireViewById<View>(R.id.luckyGiftContainer).performClick()
        // Passes only once the lucky sheet has been created and then removed again.
        await { (opened as? LuckyGiftTaskDialog)?.takeIf { !it.isAdded } }
    }
}
