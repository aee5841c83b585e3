/*
 * Checks how IMAdapter lays out a chat list that has a header row and a load-more row: three
 * incoming text messages are bound into a RecyclerView inside a Robolectric activity, and the test
 * reads back each message's text, the visibility of its time label and the total row count.
 * Message rows start at adapter position 1 because the header takes position 0.
 */
package com.torderia.amor.mvp.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.torderia.amor.R
import com.torderia.amor.StandIn.await
import com.torderia.amor.im.ChatStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatAdapterRulesTest {
    @After
    fun stop() = NimCloud.reset()

    @Test
    fun withAHeaderRowTimeHeadersFollowTheMinuteOfThePreviousMessageAndTheLoadMoreRowStaysOne() {
        ChatStandIn.hostSignedIn()
        val minute = 60_000L
        // The time is floored to a whole minute and moved ten minutes back, so base + 10 s always
        // falls in the same minute as base. For example, now = 725,000 ms floors to 720,000, and
        // base = 120,000; m1 at 130,000 shares that minute, while m2 at 180,000 starts the next
        // one.
        val base = System.currentTimeMillis() / minute * minute - 10 * minute
        val messages = listOf(base, base + 10_000, base + minute).mapIndexed { i, time ->
            ChatStandIn.text(ChatStandIn.TOM, "m$i", time).apply { direct = MsgDirectionEnum.In; status = MsgStatusEnum.success }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = IMAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setHeaderView(TextView(activity).apply { text = "older messages" })
        adapter.setNewData(messages)
        adapter.setOnLoadMoreListener({}, list)

        // The block yields null until all three message rows at positions 1 to 3 are laid out, so
        // the rows are read only once each has a view.
        val rows = await { (1..3).map { list.findViewHolderForAdapterPosition(it)?.itemView }.takeIf { it.none { v -> v == null } }?.map { it!! } }
        assertEquals(listOf("m0", "m1", "m2"), rows.map { it.findViewById<TextView>(R.id.tvIMLeft)!!.text.toString() })
        // Only m2, which starts a new minute, is expected to show its time label.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.tvIMTime)!!.visibility })
        // Five rows are the header, the three messages and one load-more row.
        assertEquals(5, adapter.itemCount)
        // The last position, 4, must be the load-more row, which is a TextView.
        await { list.findViewHolderForAdapterPosition(4)?.itemView as? TextView }
    }
}
