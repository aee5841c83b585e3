/*
 * Checks the call record list: a call dialed by the other user, picked up by the host and hung up
 * appears first, with the caller's name and the call's duration.
 */
package com.torderia.amor.call

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torderia.amor.R
import com.torderia.amor.StandIn.await
import com.torderia.amor.mvp.ui.fragment.MessageCallRecordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Lina's call records list the calls she had. */
@RunWith(RobolectricTestRunner::class)
class CallRecordTest {
    private val world = CallStandIn()

    @After
    fun stop() = world.stop()

    @Test
    fun anEndedCallIsTheNewestOfTheCallRecords() {
        val callId = world.peer("api/v1/call/dial", "toUserId" to 10001).getAsJsonObject("call")["id"].asLong
        world.peer("api/v1/call/pickUp", "callId" to callId, token = "seed-token-10001")
        // Moving pickedUpAt back by 75 000 ms on the server makes the recorded call last 75
        // seconds, shown as 01:15.
        world.call(callId).addProperty("pickedUpAt", System.currentTimeMillis() - 75_000)
        world.peer("api/v1/call/hangUp", "callId" to callId)
        val host = world.host()
        // commitNow attaches the fragment at once, so its list can be looked up on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageCallRecordFragment()).commitNow()
        val list = host.requireViewById<RecyclerView>(R.id.rvCommRecom)
        val row = await { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Tom", row.requireViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(host.getString(R.string.text_im_call_time, "01:15"), row.requireViewById<TextView>(R.id.tvCallStats).text.toString())
    }
}
