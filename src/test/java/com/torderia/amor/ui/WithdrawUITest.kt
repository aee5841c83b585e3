/*
 * Drives WithdrawUI under Robolectric against account 10001 on the backend from StandIn's rule. It
 * reads the header binding at list position 0 and counts the record rows after it. Tip dialogs are
 * read and confirmed one at a time, and the server's wallet is checked after each withdrawal.
 * WithdrawHeaderAdapter is also bound alone to check its inner grid's spans.
 */
package com.torderia.amor.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.base.BaseDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torderia.amor.R
import com.torderia.amor.StandIn
import com.torderia.amor.Shown.until
import com.torderia.amor.adapter.WithdrawHeaderAdapter
import com.torderia.amor.databinding.AdapterItemWithdrawHeaderBinding
import com.torderia.amor.entity.WithdrawConfigEntity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WithdrawUITest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    private fun diamonds() = server.account(10001).getAsJsonObject("wallet")["availableDiamond"].asDouble

    private fun header(ui: WithdrawUI) = AdapterItemWithdrawHeaderBinding.bind(ui.mViewBinding.recyclerView.getChildAt(0))

    private fun rows(ui: WithdrawUI) = ui.mViewBinding.recyclerView.adapter!!.itemCount - 1

    /** The open tip dialog's content, after its right button (or its only one) has been pressed. */
    private fun confirm(ui: WithdrawUI): String {
        // lastOrNull takes the latest dialog still showing, so a call made after a follow-up
        // dialog opens reads the new one.
        val dialog = until { ui.supportFragmentManager.fragments.filterIsInstance<BaseDialogFragment>().lastOrNull { it.dialog?.isShowing == true }?.view }
        val content = dialog.findViewById<TextView>(R.id.tvTipsContent)!!.text.toString()
        dialog.findViewById<View>(R.id.btnTipsRight)!!.performClick()
        return content
    }

    @Test
    fun withdrawAFeeFreeAmountThenOneWithAFee() {
        val ui = Robolectric.buildActivity(WithdrawUI::class.java).setup().get()
        until { ui.mViewBinding.recyclerView.getChildAt(0)?.takeIf { rows(ui) == 2 } }
        assertEquals("12000", header(ui).tvBalance.text.toString())

        // the largest amount the balance covers is chosen: 10000, without a fee
        header(ui).btnWithdraw.performClick()
        assertEquals("Your withdrawal of 10000 diamonds was sent", confirm(ui))
        // 12000 minus 10000 leaves 2000 in the wallet, and the new withdrawal adds a third record
        // row.
        assertEquals(2000.0, diamonds(), 0.0)
        until { rows(ui).takeIf { it == 3 } }

        // 1000 has a fee of 100: the page asks first
        until { header(ui).recyclerView.getChildAt(0) }.performClick()
        header(ui).btnWithdraw.performClick()
        assertEquals("A fee of 100 diamonds applies. Withdraw 10000 or more to pay no fee. Continue?", confirm(ui))
        // The fee comes out of the amount: 1000 less 100 reaches the user as 900, and the wallet
        // drops from 2000 to 1000.
        assertEquals("A fee of 100 diamonds applies; you will receive 900", confirm(ui))
        assertEquals(1000.0, diamonds(), 0.0)
    }

    @Test
    fun loadingMoreAppendsTheNextPageOfRecords() {
        val records = server.account(10001).getAsJsonArray("withdrawals")
        // These 25 records, added to the account's 2, make 27.
        repeat(25) { i ->
            records.add(JsonObject().apply {
                addProperty("id", 5000 + i); addProperty("diamond", 1000); addProperty("commissionDiamond", 100)
                addProperty("status", 1); addProperty("createdAt", "2024-06-01 00:00:00")
            })
        }
        val ui = Robolectric.buildActivity(WithdrawUI::class.java).setup().get()
        until { rows(ui).takeIf { it == 20 } }
        // The first page shows 20 records; loading more appends the other 7 to reach 27.
        ui.mViewBinding.smartRefreshLayout.autoLoadMore()
        assertEquals(27, until { rows(ui).takeIf { it == 27 } })
    }

    private fun spans(vararg amounts: Int): List<Int> {
        val adapter = WithdrawHeaderAdapter()
        // Gives a zero for each amount, binds the header at position 0, and reads the inner grid's
        // SpanSizeLookup for each amount.
        adapter.setData(mutableListOf(WithdrawConfigEntity(0.0, 0, amounts.toList(), amounts.map { 0 }, "")))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        val lookup = (holder.binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup
        return amounts.indices.map { lookup.getSpanSize(it) }
    }

    @Test
    fun theLastAmountFillsWhatItsRowLeaves() {
        assertEquals(listOf(1, 1, 1), spans(1, 2, 3))
        // With four amounts, the fourth starts a row alone and takes all 3 spans; with five, the
        // fifth shares its row and takes the 2 left.
        assertEquals(listOf(1, 1, 1, 3), spans(1, 2, 3, 4))
        assertEquals(listOf(1, 1, 1, 1, 2), spans(1, 2, 3, 4, 5))
    }

    @Test
    fun aBalanceWithNoAmountsBindsWithNothingToChoose() {
        val adapter = WithdrawHeaderAdapter()
        // The JSON has a balance and no amounts, so the inner grid must bind with an empty list.
        adapter.setData(mutableListOf(Gson().fromJson("""{"diamondBalance": 500}""", WithdrawConfigEntity::class.java)))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(0, holder.binding.recyclerView.adapter!!.itemCount)
    }
}
