package com.torderia.amor.mvp.ui.activity

import android.widget.TextView
import com.torderia.amor.R
import com.torderia.amor.Shown.until
import com.torderia.amor.StandIn
import com.torderia.amor.ui.GemsExchangeUI
import com.torderia.amor.ui.WithdrawUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class IncomeActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = StandIn.start()
        StandIn.useToken("seed-token-10001")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theIncomePageShowsTheWalletAndOpensWithdrawAndExchange() {
        val ui = Robolectric.buildActivity(IncomeActivity::class.java).setup().get()
        assertEquals("12000", until { ui.findViewById<TextView>(R.id.tvBalance)!!.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("5300", ui.findViewById<TextView>(R.id.tvGemsBalance)!!.text.toString())
        ui.findViewById<android.view.View>(R.id.btnWithdraw)!!.performClick()
        assertEquals(WithdrawUI::class.java.name, shadowOf(ui).nextStartedActivity.component!!.className)
        ui.findViewById<android.view.View>(R.id.btnExchange)!!.performClick()
        assertEquals(GemsExchangeUI::class.java.name, shadowOf(ui).nextStartedActivity.component!!.className)
    }
}
