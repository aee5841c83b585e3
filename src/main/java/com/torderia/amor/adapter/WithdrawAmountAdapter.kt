/*
 * Renders each integer amount as an 80dp tile, marking the tile at currentPosition selected with
 * white text and the rest pink; the status label appears only where commissionFees at the same
 * index is zero or less.
 */
package com.torderia.amor.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.torderia.amor.databinding.AdapterItemWithdrawAmountBinding

class WithdrawAmountAdapter : BaseRecyclerAdapter<AdapterItemWithdrawAmountBinding, Int>() {
    var currentPosition = 0
    var commissionFees: List<Int>? = null

    override fun onBindData(binding: AdapterItemWithdrawAmountBinding, data: Int, position: Int) {
        binding.text.text = data.toString()
        binding.content.isSelected = currentPosition == position
        if (currentPosition == position) {
            binding.text.setTextColor(Color.WHITE)
        } else {
            binding.text.setTextColor(Color.parseColor("#FF6EB0"))
        }
        // commissionFees must be set and have an entry for every position bound here, or this line
        // throws.
        val hide = commissionFees!![position] > 0
        binding.tvStatus.isVisible = !hide
    }

    override fun getItemHeight(): Int {
        return SizeUtils.dp2px(80f)
    }
}
