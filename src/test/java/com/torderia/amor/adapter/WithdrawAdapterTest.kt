/*
 * Tests WithdrawAdapter's paging and item clicks: setData replaces the rows when its flag is true
 * and appends when it is false, and a bound row reports its record and position when clicked.
 */
package com.torderia.amor.adapter

import android.view.View
import android.widget.FrameLayout
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.torderia.amor.databinding.AdapterItemWithdrawBinding
import com.torderia.amor.entity.WithdrawRecordEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WithdrawAdapterTest {
    /**
     * Records differ only in id, so each check compares ids.
     */
    private fun record(id: Long) = WithdrawRecordEntity(id, 1000, 50, 1, "2024-01-0$id")

    @Test
    fun refreshReplacesTheRowsAndLoadMoreAppends() {
        val adapter = WithdrawAdapter()
        adapter.setData(mutableListOf(record(1), record(2)))
        // false appends to the two rows already present, giving ids 1, 2, 3; the next call with
        // true leaves only 4.
        adapter.setData(mutableListOf(record(3)), false)
        assertEquals(listOf(1L, 2L, 3L), adapter.mData!!.map { it.id })
        adapter.setData(mutableListOf(record(4)), true)
        assertEquals(listOf(4L), adapter.mData!!.map { it.id })
    }

    @Test
    fun rowClickReportsItsRecordAndPosition() {
        val adapter = WithdrawAdapter()
        adapter.setData(mutableListOf(record(1), record(2)))
        var clicked: Pair<Long, Int>? = null
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<AdapterItemWithdrawBinding, WithdrawRecordEntity> {
            override fun onClick(view: View, data: WithdrawRecordEntity, position: Int, binding: AdapterItemWithdrawBinding) {
                clicked = data.id to position
            }
        })
        // The holder is created against a bare parent and bound to position 1 by hand, with no
        // RecyclerView, so the click listener is exercised directly.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        assertEquals(2L to 1, clicked)
    }
}
