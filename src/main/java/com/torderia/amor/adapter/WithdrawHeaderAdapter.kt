/*
 * Binds the withdraw header: balance, tip and a three-column grid of amounts drawn by a nested
 * WithdrawAmountAdapter, whose last item is widened to fill its row. A default amount is chosen
 * from the balance, and taps keep the nested adapter's currentPosition and this one's equal, so
 * the index is current when btnWithdraw's click reaches the base click handling.
 */
package com.torderia.amor.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.util.GridDecoration
import com.torderia.amor.databinding.AdapterItemWithdrawAmountBinding
import com.torderia.amor.databinding.AdapterItemWithdrawHeaderBinding
import com.torderia.amor.entity.WithdrawConfigEntity
import com.torderia.amor.utils.NumberUtils

class WithdrawHeaderAdapter :
    BaseRecyclerAdapter<AdapterItemWithdrawHeaderBinding, WithdrawConfigEntity>() {
    var currentPosition = 0

    override fun onBindData(
        binding: AdapterItemWithdrawHeaderBinding,
        data: WithdrawConfigEntity,
        position: Int
    ) {
        binding.tvBalance.text = NumberUtils.tranDiamondNum(data.diamondBalance)
        binding.tvTip.text = data.withdrawTip
        val layoutManager = GridLayoutManager(mContext, 3)
        var lineCount = 0
        if (!data.amounts.isNullOrEmpty()) {
            // Rows needed for three columns, rounded up: 7 amounts give 7 / 3 + 1 = 3 rows.
            lineCount =
                if (data.amounts!!.size % 3 == 0) data.amounts!!.size / 3 else data.amounts!!.size / 3 + 1
        }
        // the items of the last line share the remaining spans
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For 5 amounts the last one, position 4, has floor 1 on row 2 of 2 and so spans
                // 2; for 6 amounts position 5 has floor 2 and spans 1.
                val floor = position % 3
                val line = position / 3 + 1
                // The last amount takes the 3 - floor spans its line leaves; every other item
                // takes one of the three columns.
                return if (line == lineCount && position == data.amounts!!.size - 1) {
                    3 - floor
                } else {
                    1
                }
            }
        }
        val adapter = WithdrawAmountAdapter()
        adapter.commissionFees = data.commissionFees
        if (data.diamondBalance > 0) {
            var currentPosition = 0
            // Walks amounts from the end and keeps the first index whose amount the balance
            // covers: amounts 10, 50, 100 with balance 60 select index 1; if none is covered the
            // choice stays 0.
            for (i in data.amounts.orEmpty().indices.reversed()) {
                val amount = data.amounts!![i]
                if (data.diamondBalance >= amount) {
                    currentPosition = i
                    break
                }
            }
            this.currentPosition = currentPosition
            adapter.currentPosition = currentPosition
        }
        adapter.setOnItemClickListener(object : OnItemClickListener<AdapterItemWithdrawAmountBinding, Int> {
            override fun onClick(
                itemView: View,
                data: Int,
                position: Int,
                binding: AdapterItemWithdrawAmountBinding
            ) {
                // A tap on the tile already selected changes nothing and skips the full redraw.
                if (adapter.currentPosition != position) {
                    adapter.currentPosition = position
                    this@WithdrawHeaderAdapter.currentPosition = position
                    adapter.notifyDataSetChanged()
                }
            }
        })
        adapter.setMData(data.amounts?.toMutableList())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // text1's selected state marks this header view as already decorated, so rebinding the
        // same view does not add the spacing decoration again.
        if (!binding.text1.isSelected) {
            binding.text1.isSelected = true
            binding.recyclerView.addItemDecoration(GridDecoration().setSizeDp(10f, 10f))
        }
    }

    override fun initClickListener(
        data: WithdrawConfigEntity,
        position: Int,
        binding: AdapterItemWithdrawHeaderBinding
    ) {
        super.initClickListener(data, position, binding)
        addClickListener(binding.btnWithdraw, data, position, binding)
    }
}
