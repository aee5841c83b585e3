/*
 * Tests the AnchorOnlineModel singleton's on-duty toggle against the backend's duty record for
 * account 10001. anchorOnlineChange flips the state. Going off first shows a confirm dialog whose
 * wording depends on anchor task progress: confirming ends duty and opens the shift summary, while
 * cancelling keeps duty on. anchorOfflineSecondNoResult goes off with no dialog. The Before step
 * forces the model offline and waits for its shared isOnlineLive LiveData to read false, so every
 * test starts from off.
 */
package com.torderia.amor.mvp.model

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.torderia.amor.R
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.mvp.view.dialog.AnchorOfflineResultDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnchorOnlineModelTest {
    @get:Rule
    val backend = StandIn.Backend()
    /**
     * server is a getter, so it is read at each use, after the rule's setup has run, and not when
     * the test class is constructed.
     */
    private val server get() = backend.server
    private lateinit var host: AppCompatActivity

    @Before
    fun start() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AnchorOnlineModel.anchorOnlineNoResult()
        await { AnchorOnlineModel.isOnlineLive().value?.takeIf { !it } }
    }

    private fun duty() = server.account(10001).getAsJsonObject("duty")

    private fun onDuty(): Boolean = duty()["online"].asBoolean

    /**
     * Polls for the first fragment of type D that already has a view, which skips a dialog still
     * being created; with D as DialogFragment, any dialog matches.
     */
    private inline fun <reified D : DialogFragment> shown(): D =
        await { host.supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it.view != null } }

    private fun DialogFragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    @Test
    fun goingOffWhileTheOnlineMinutesAreShortAsksFirstThenEndsWithTheShiftsSummary() {
        AnchorOnlineModel.anchorOnlineChange()
        await { AnchorOnlineModel.isOnlineLive().value?.takeIf { it } }
        assertEquals(true, onDuty())

        AnchorOnlineModel.anchorOnlineChange()
        val ask = shown<DialogFragment>()
        // The text names the minutes still missing on the online-time task, and duty stays on
        // until the right button confirms.
        assertEquals("Stay 40 more minutes to finish the task. Quit anyway?", ask.text(R.id.tvTipsContent))
        assertEquals(true, onDuty())
        ask.requireView().requireViewById<TextView>(R.id.btnTipsRight).performClick()

        val summary = shown<AnchorOfflineResultDialog>()
        // Confirming ends duty both on the backend and in the model's LiveData before the summary
        // is read.
        assertFalse(onDuty())
        assertEquals(false, AnchorOnlineModel.isOnlineLive().value)
        // The summary reads 0min and 0 beans because the shift both started and ended within this
        // test.
        assertEquals("0min", summary.text(R.id.tvMin))
        assertEquals("0", summary.text(R.id.tvTotalBeans))
        summary.requireView().requireViewById<TextView>(R.id.tvNext).performClick()
        // The summary's next button puts tab 1 on change_main_tab; await polls because the value
        // arrives through the bus.
        assertEquals(1, await { LiveDataBus.with("change_main_tab", Int::class.java).value })
    }

    @Test
    fun withTheOnlineMinutesDoneGoingOffAsksAboutTheCurrentTasksDiamondsAndCancelStaysOn() {
        // Sets progress 60 on the first rule of task index 5, so the online-minutes text no longer
        // applies and the ask turns to the diamonds that quitting would lose.
        server.state.getAsJsonObject("anchorTasks").getAsJsonArray("tasks")[5].asJsonObject
            .getAsJsonArray("rules")[0].asJsonObject.addProperty("progress", 60)
        AnchorOnlineModel.anchorOnlineChange()
        await { AnchorOnlineModel.isOnlineLive().value?.takeIf { it } }
        AnchorOnlineModel.anchorOnlineChange()
        val ask = shown<DialogFragment>()
        assertEquals("Quit now and you will lose 30 diamonds. Quit anyway?", ask.text(R.id.tvTipsContent))
        // btnTipsLeft is the cancel button, so duty stays on both on the backend and in the model.
        ask.requireView().requireViewById<TextView>(R.id.btnTipsLeft).performClick()
        assertEquals(true, onDuty())
        assertEquals(true, AnchorOnlineModel.isOnlineLive().value)
    }

    @Test
    fun theSilentOffGoesOffWithoutAskingAndKeepsWhetherItWasForced() {
        AnchorOnlineModel.anchorOnlineChange()
        await { AnchorOnlineModel.isOnlineLive().value?.takeIf { it } }
        var done = false
        // The true argument reaches the backend as the duty record's forced flag, which is checked
        // below; done flips in the callback, and await polls for that.
        AnchorOnlineModel.anchorOfflineSecondNoResult(true) { done = true }
        await { done.takeIf { it } }
        assertFalse(onDuty())
        assertEquals(true, duty()["forced"].asBoolean)
        // The fragment list is empty, so neither the confirm dialog nor the summary dialog was
        // added.
        assertEquals(0, host.supportFragmentManager.fragments.size)
    }
}
