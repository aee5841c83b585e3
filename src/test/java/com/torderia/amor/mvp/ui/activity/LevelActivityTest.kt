/*
 * Tests LevelActivity's bonus cards for account 10001. It covers the active-task card's daily
 * bonus text with its red-highlighted figure, that card's claim, the cumulative bonus the claim
 * unlocks, and the live-stream card's once-a-day claim. Each claim is checked three ways: the
 * dialog text, availableDiamond on the backend wallet and the button turning to Claimed. The
 * Before step sets the app_guide preference to true before the page is opened.
 */
package com.torderia.amor.mvp.ui.activity

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.base.common.util.DataHelper
import com.torderia.amor.R
import com.torderia.amor.Shown
import com.torderia.amor.Shown.until
import com.torderia.amor.StandIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    @Before
    fun start() {
        DataHelper.setBooleanSF("app_guide", true)
    }

    /**
     * Reads the wallet again on every call, so each check sees the backend after the latest claim.
     */
    private fun diamonds() = server.account(10001).getAsJsonObject("wallet")["availableDiamond"].asDouble

    /** A view of the active-task card (the live-stream card above it uses the same ids). */
    private fun LevelActivity.active(id: Int) = findViewById<View>(R.id.view1)!!.findViewById<TextView>(id)!!

    /** The open claim dialog's text, closing it. */
    private fun LevelActivity.claimed(): String = until {
        // Takes the tips text of the last resumed fragment, which skips older fragments still in
        // the list; until waits for that text to appear.
        supportFragmentManager.fragments.lastOrNull { it.isResumed }?.view?.findViewById<TextView>(R.id.tvTipsContent)?.text?.toString()
    }.also { supportFragmentManager.fragments.last().view!!.findViewById<TextView>(R.id.btnTipsRight)!!.performClick() }

    @Test
    fun theGradePageShowsTheDailyBonusAndClaimsItThenTheCumulativeOne() {
        val ui = Robolectric.buildActivity(LevelActivity::class.java).setup().get()
        val tip = until { ui.active(R.id.tip1).text.takeIf { it.isNotEmpty() } }
        assertEquals("Daily bonus: 200 diamonds", tip.toString())
        // the red span covers the number, not the space before it nor a character after it
        val red = (tip as Spanned).getSpans(0, tip.length, ForegroundColorSpan::class.java).single()
        // In "Daily bonus: 200 diamonds" the span runs from index 13 to 16, which covers exactly
        // "200".
        assertEquals("200", tip.substring(tip.getSpanStart(red), tip.getSpanEnd(red)))

        ui.active(R.id.btnBonusTaskClaim).performClick()
        assertEquals("You received 200 diamonds", ui.claimed())
        // The wallet is 200 above 12000 after this first claim.
        assertEquals(12200.0, diamonds(), 0.0)
        assertEquals("Claimed", ui.active(R.id.btnBonusTaskClaim).text.toString())

        // the claim made the third active day, the first cumulative milestone
        ui.findViewById<TextView>(R.id.btnCumulativeBonusTaskClaim)!!.performClick()
        assertEquals("You received 300 diamonds", ui.claimed())
        // 12200 plus the 300 from the cumulative milestone gives 12500.
        assertEquals(12500.0, diamonds(), 0.0)
    }

    @Test
    fun theLiveStreamBonusIsClaimedOnceADayWhenItsTaskIsMet() {
        // Sets the day's live minutes, peak and call count on the backend grade, so the
        // live-stream task is met before the page loads.
        server.state.getAsJsonObject("anchorGrade").apply { addProperty("anchorDailyLive", 60); addProperty("anchorDailyLivePeak", 30); addProperty("anchorDailyLiveCallCount", 5) }
        val ui = Robolectric.buildActivity(LevelActivity::class.java).setup().get()
        val claim = ui.findViewById<View>(R.id.liveStreamTask)!!.findViewById<TextView>(R.id.btnBonusTaskClaim)!!
        until { claim.text.takeIf { it.isNotEmpty() } }
        claim.performClick()
        assertEquals("You received 100 diamonds", ui.claimed())
        assertEquals(12100.0, diamonds(), 0.0)
        assertEquals("Claimed", claim.text.toString())

        // Setting the tag stored under the button's own id to now minus 2000 ms makes the second
        // tap count as a separate one and reach the backend.
        claim.setTag(claim.id, System.currentTimeMillis() - 2000) // a tap 2 s later
        claim.performClick()
        // The second claim is refused with a toast, and the wallet stays at 12100.
        assertEquals("Already claimed today", until { Shown.toast() })
        assertEquals(12100.0, diamonds(), 0.0)
    }
}
