/*
 * Drives the path from the main screen's go-live button into a live session and then through a
 * video call. The start screen's click yields a config extra, which the LiveManager singleton is
 * logged in with and marked as published. The call then stops the account's live on the backend,
 * and posting the call-finish bus event makes MainUI start LiveUI again with no config extra. The
 * steps share the LiveManager singleton, the LiveDataBus channel and the backend account held by
 * world.
 */
package com.torderia.amor.live

import android.view.View
import com.torderia.amor.R
import com.torderia.amor.StandIn.await
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.call.CallStandIn
import com.torderia.amor.live.entity.StartLiveConfigEntity
import com.torderia.amor.live.manager.LiveManager
import com.torderia.amor.ui.MainUI
import com.torderia.amor.utils.ActivityRouteUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A call ends the live for a while: the backend's live is stopped, and the call's end reopens the live room. */
@RunWith(RobolectricTestRunner::class)
class LiveRestartTest {
    /**
     * world owns the backend that the test reads accounts from; JUnit runs its stop after every
     * test, whether it passes or fails.
     */
    private val world = CallStandIn()

    @After
    fun stop() = world.stop()

    @Test
    fun aCallEndsTheLiveAndTheCallsEndReopensIt() {
        val main = Robolectric.buildActivity(MainUI::class.java).setup().get()
        ActivityRouteUtils.startLiveStart(main)
        val start = world.started(main, LiveStartUI::class.java)
        val goLive = ArrayList<View>()
        // Finds the button by the visible text of its string resource; single() fails the test if
        // no view carries that text or if several do.
        start.window.decorView.findViewsWithText(goLive, start.getString(R.string.live_start_go_live), View.FIND_VIEWS_WITH_TEXT)
        goLive.single().performClick()
        @Suppress("DEPRECATION")
        val config = await { shadowOf(start).nextStartedActivity?.getParcelableExtra<StartLiveConfigEntity>("key_data") }
        // as the live room does once it is in the room and publishing
        LiveManager.getInstance().login(config)
        // Both calls come before the video call is placed, so the live is already logged in and
        // publishing when startVideoCall runs.
        LiveManager.getInstance().onPublished()

        ActivityRouteUtils.startVideoCall(main, targetId = "30001")
        // single() asserts that the account holds exactly one live, which is the one just started.
        val live = world.server.account(10001).getAsJsonArray("lives").single().asJsonObject
        assertEquals(config.streamId, live["streamId"].asString)
        // await polls until the backend's live reads status 0, the stopped state that the call is
        // expected to cause.
        await { live.takeIf { it["status"].asInt == 0 } }

        LiveDataBus.with("app_call_finish", Boolean::class.java).postValue(true)
        // nextStartedActivity pops each started intent, so any intent that is not for LiveUI is
        // consumed and dropped while await keeps polling.
        val reopened = await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LiveUI::class.java.name } }
        // A null config extra means LiveUI reopens with no config, which is the entry point
        // LiveUITest drives.
        @Suppress("DEPRECATION")
        assertNull(reopened.getParcelableExtra<StartLiveConfigEntity>("key_data"))
    }
}
