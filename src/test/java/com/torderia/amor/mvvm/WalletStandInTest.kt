/*
 * Tests the wallet flow: WithdrawVM's LiveData outputs and WalletRepository's withdraw, record,
 * exchange and income calls, all against the account JSON of the StandIn.Backend server. The
 * view-model tests poll LiveData values with await, and the repository tests call the suspend
 * functions inside runBlocking. Expected balances follow from the seeded wallets: account 10001
 * holds 12000 diamonds and 5300 gems, and account 10002 holds 500 diamonds.
 */
package com.torderia.amor.mvvm

import com.google.gson.JsonObject
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.mvvm.repository.WalletRepository
import com.torderia.amor.mvvm.vm.WithdrawVM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class WalletStandInTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    private fun wallet(userId: Long) = server.account(userId).getAsJsonObject("wallet")

    @Test
    fun withdrawPageLoadsConfigWithdrawsAndShowsTheNewRecord() {
        val vm = WithdrawVM()
        vm.getWithdrawConfig()
        val config = await { vm.mWithdrawConfigLiveData.value }
        assertEquals(12000.0, config.diamondBalance, 0.0)
        assertEquals(listOf(1000, 5000, 10000, 50000), config.amounts)
        // The config load also posts page event 8.
        assertEquals(8, vm.mPageEventLiveData.value)

        vm.withdraw(5000)
        assertTrue(await { vm.mWithdrawLiveData.value })
        assertEquals(false, vm.mProgressDialogLiveData.value)
        // The withdrawal takes 5000 off the balance: 12000 − 5000 = 7000.
        assertEquals(7000.0, wallet(10001)["availableDiamond"].asDouble, 0.0)

        vm.getWithdrawRecord(0)
        val first = await { vm.mWithdrawRecordLiveData.value }.first()
        // The newest record carries the amount 5000 and a commission of 200.
        assertEquals(5000L to 200L, first.diamond to first.commissionDiamond)
        assertEquals(0, first.status)
    }

    @Test
    fun withdrawOverTheBalanceIsRefusedAndLeavesTheWallet() {
        // Switches to account 10002, whose 500 diamonds cannot cover a withdrawal of 1000.
        StandIn.useToken("seed-token-10002")
        val vm = WithdrawVM()
        vm.withdraw(1000)
        await { vm.mProgressDialogLiveData.value?.takeIf { !it } }
        // A refusal leaves mWithdrawLiveData unset, and no withdrawal record is written.
        assertNull(vm.mWithdrawLiveData.value)
        assertEquals(500.0, wallet(10002)["availableDiamond"].asDouble, 0.0)
        assertEquals(0, server.account(10002).getAsJsonArray("withdrawals").size())
    }

    @Test
    fun withdrawRecordsArePagedByOffset() = runBlocking {
        val records = server.account(10001).getAsJsonArray("withdrawals")
        // Adds 25 records with ids 5000 to 5024 to the ones already on the account.
        repeat(25) { i ->
            records.add(JsonObject().apply {
                addProperty("id", 5000 + i); addProperty("diamond", 1000); addProperty("commissionDiamond", 100)
                addProperty("status", 1); addProperty("createdAt", "2024-06-01 00:00:00")
            })
        }
        val repository = WalletRepository()
        val first = repository.getWithdrawRecord(0).data!!.list!!
        assertEquals(20, first.size)
        // Offset 0 returns a page of 20 with the highest id, 5024, first.
        assertEquals(5024L, first[0].id)
        assertEquals(listOf(1003L, 1002L), repository.getWithdrawRecord(20).data!!.list!!.takeLast(2).map { it.id })
        // Offset 20 returns 7 rows: the 5 remaining added records plus 2 that were already there,
        // ending with ids 1003 and 1002, so 27 records exist in all.
        assertEquals(7, repository.getWithdrawRecord(20).data!!.list!!.size)
    }

    @Test
    fun gemsExchangeAtTheRateWithinTheThresholdRule() = runBlocking {
        val repository = WalletRepository()
        val rate = repository.getExchangeRateData().data!!
        assertEquals(1000, rate.exchangeThreshold)

        // 1500 is not a multiple of the 1000 threshold and is refused.
        val notMultiple = repository.exchange(1500)
        assertFalse(notMultiple.isSuccess())
        assertEquals("Exchange a multiple of 1000 gems", notMultiple.msg)

        val done = repository.exchange(3000)
        assertTrue(done.isSuccess())
        // 3000 gems give 300 diamonds, leaving 5300 − 3000 = 2300 gems and 12000 + 300 = 12300
        // diamonds.
        assertEquals(300, done.data!!.diamondAmount.toInt())
        assertEquals(2300.0, repository.getIncomeDetail().data!!.gemBalance, 0.0)
        assertEquals(12300.0, wallet(10001)["availableDiamond"].asDouble, 0.0)
        assertEquals(3000, server.account(10001).getAsJsonArray("gemExchanges").last().asJsonObject["gemAmount"].asInt)

        // A second 3000 is refused because only 2300 gems remain.
        assertEquals("Not enough gems", repository.exchange(3000).msg)
    }

    @Test
    fun failuresComeBackAsUnsuccessfulEnvelopes() = runBlocking {
        StandIn.useToken("no-such-token")
        val repository = WalletRepository()
        val stale = repository.getWithdrawConfig()
        // An unknown token returns code 401 and no data.
        assertEquals(401 to null, stale.code to stale.data)
        // ServerSocket(0) picks a free port and closes it again, so the host now points at a port
        // where nothing listens.
        ApiConstants.hostName = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/"
        // A request that cannot connect comes back as an envelope with code -1.
        assertEquals(-1, repository.withdraw(1000).code)
    }
}
