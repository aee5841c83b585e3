/*
 * Tests the GemsExchangeUI page from end to end against the StandIn.Backend server: the header row
 * loads the gem balance and exchange rule, typed amounts are checked on the page, and accepted
 * exchanges change the server's wallet and add a record row. open waits until the header shows
 * both the balance and the rule, and exchange types an amount into the header and presses its
 * button. Account 10001 starts with 5300 gems.
 */
package com.torderia.amor.ui

import com.torderia.amor.Shown
import com.torderia.amor.StandIn
import com.torderia.amor.Shown.until
import com.torderia.amor.databinding.AdapterItemGemsExchangeHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GemsExchangeUITest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    private fun gems() = server.account(10001).getAsJsonObject("wallet")["gem"].asDouble

    /** The page once the balance and the rate have arrived, and its header. */
    private fun open(): Pair<GemsExchangeUI, AdapterItemGemsExchangeHeaderBinding> {
        val ui = Robolectric.buildActivity(GemsExchangeUI::class.java).setup().get()
        // The header is the RecyclerView's first child, and it counts as ready once the balance
        // and the rule are both filled in.
        val header = until {
            ui.mViewBinding.recyclerView.getChildAt(0)?.let { AdapterItemGemsExchangeHeaderBinding.bind(it) }
                ?.takeIf { it.tvBalance.text.isNotEmpty() && it.tvRule.text.isNotEmpty() }
        }
        return ui to header
    }

    private fun exchange(header: AdapterItemGemsExchangeHeaderBinding, amount: String) {
        header.etNum.setText(amount)
        header.btnExchange.performClick()
    }

    @Test
    fun exchangeTurnsGemsIntoDiamondsAndListsTheRecord() {
        val (ui, header) = open()
        assertEquals("5300", header.tvBalance.text.toString())
        // The amount field starts at 5000.
        assertEquals("5000", header.etNum.text.toString())
        // The records come by their own request: the header and the one seeded record.
        assertEquals(2, until { ui.mViewBinding.recyclerView.adapter!!.itemCount.takeIf { it == 2 } })

        exchange(header, "3000")
        // 3000 gems at the seeded rate give 300 diamonds, leaving 5300 − 3000 = 2300 gems.
        assertEquals("Exchanged: +300 diamonds", until { Shown.dialogMessage() })
        assertEquals(2300.0, gems(), 0.0)
        until { ui.mViewBinding.recyclerView.adapter!!.itemCount.takeIf { it == 3 } }
        // The header is bound again from the current first child, because its row is refreshed
        // after the exchange.
        val balance = until {
            AdapterItemGemsExchangeHeaderBinding.bind(ui.mViewBinding.recyclerView.getChildAt(0)).tvBalance.text.toString()
                .takeIf { it == "2300" }
        }
        assertEquals("2300", balance)
    }

    @Test
    fun amountsUnderTheThresholdNotAMultipleOrOverTheBalanceAreRefusedOnThePage() {
        val (_, header) = open()
        for ((amount, toast) in listOf(
            "500" to "The amount must be a multiple of 1000 gems",
            "1500" to "The amount must be a multiple of 1000 gems",
            "6000" to "Not enough gems"
        )) {
            exchange(header, amount)
            assertEquals(toast, Shown.toast())
        }
        // The server balance is unchanged, because every amount was refused on the page.
        assertEquals(5300.0, gems(), 0.0)
    }

    @Test
    fun aRateWithoutAThresholdTakesAnyAmountTheBalanceCovers() {
        // Without exchangeThreshold, any amount the balance covers is taken.
        server.state.getAsJsonObject("exchangeRate").remove("exchangeThreshold")
        val (_, header) = open()
        exchange(header, "250")
        // 250 gems give 25 diamonds at the same rate as 3000 to 300, leaving 5300 − 250 = 5050.
        assertEquals("Exchanged: +25 diamonds", until { Shown.dialogMessage() })
        assertEquals(5050.0, gems(), 0.0)
    }
}
