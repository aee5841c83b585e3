/*
 * Checks IncomeActivity against the wallet and this month's records of account 10001. One test
 * reads the seeded balances and follows the withdraw and exchange buttons to the activities they
 * start. The other first creates a match call and a withdrawal through world.peer, then opens the
 * page and checks the month's income, the withdrawal total and the date range.
 */
package com.torderia.amor.mvp.ui.activity

import android.widget.TextView
import com.torderia.amor.R
import com.torderia.amor.Shown.until
import com.torderia.amor.call.CallStandIn
import com.torderia.amor.ui.GemsExchangeUI
import com.torderia.amor.ui.WithdrawUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IncomeActivityTest {
    private val world = CallStandIn()

    @After
    fun stop() = world.stop()

    @Test
    fun theIncomePageShowsTheWalletAndOpensWithdrawAndExchange() {
        val ui = Robolectric.buildActivity(IncomeActivity::class.java).setup().get()
        // until waits for the balance to load, and the gems balance is read without waiting once
        // it has arrived.
        assertEquals("12000", until { ui.findViewById<TextView>(R.id.tvBalance)!!.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("5300", ui.findViewById<TextView>(R.id.tvGemsBalance)!!.text.toString())
        ui.findViewById<android.view.View>(R.id.btnWithdraw)!!.performClick()
        assertEquals(WithdrawUI::class.java.name, shadowOf(ui).nextStartedActivity.component!!.className)
        ui.findViewById<android.view.View>(R.id.btnExchange)!!.performClick()
        assertEquals(GemsExchangeUI::class.java.name, shadowOf(ui).nextStartedActivity.component!!.className)
    }

    @Test
    fun theIncomePageShowsThisMonthsFiguresAfterAMatchCallAndAWithdrawal() {
        // The default peer dials 10001 as a match call (fromMatch 1, matchType 2), and the
        // returned call id drives the pick-up and hang-up.
        val callId = world.peer("api/v1/call/dial", "toUserId" to 10001, "fromMatch" to 1, "matchType" to 2).getAsJsonObject("call")["id"].asLong
        // The call is picked up with 10001's token, because the callee is the one who answers.
        world.peer("api/v1/call/pickUp", "callId" to callId, token = "seed-token-10001")
        // Moving pickedUpAt 75 s back makes the hang-up see a 75 s call: one full minute plus a
        // second minute that has started.
        world.call(callId).addProperty("pickedUpAt", System.currentTimeMillis() - 75_000)
        world.peer("api/v1/call/hangUp", "callId" to callId)
        // Withdraws 1000 diamonds from 10001 within this month, and this amount is what
        // tv_withdrawal shows.
        world.peer("api/v1/withdrawDiamond/withdraw", "withdrawDiamond" to 1000, token = "seed-token-10001")
        val ui = Robolectric.buildActivity(IncomeActivity::class.java).setup().get()
        fun text(id: Int) = ui.findViewById<TextView>(id)!!.text.toString()
        // two started minutes at 10 diamonds and the match's bonus of 5; the seed's withdrawals of May 2024 are not of this month
        assertEquals("25", until { text(R.id.tv_income1).takeIf { it.isNotEmpty() } })
        assertEquals("0", text(R.id.tv_income2))
        assertEquals("Total income: 25", text(R.id.tvTotalIncome))
        assertEquals("1000", text(R.id.tv_withdrawal))
        // The start date must equal characters 3 to 10 of the end date followed by 01, so the two
        // dates share that part and the start date ends in 01.
        assertEquals(text(R.id.tv_endDate).substring(3, 11) + "01", text(R.id.tv_startDate))
    }
}
