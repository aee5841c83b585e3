/*
 * Lists time thresholds in seconds, each row showing a range built from its own and the previous
 * threshold beside the matching entry of values, with the row at currentIndex highlighted.
 */
package com.torderia.amor.adapter

import com.example.common.base.adapter.BaseRecyclerAdapter
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemTaskIncomeExplanationBinding

class TaskIncomeExplanationAdapter : BaseRecyclerAdapter<AdapterItemTaskIncomeExplanationBinding, Int>() {
    var values: List<Int>? = null
    var currentIndex = -1
    override fun onBindData(binding: AdapterItemTaskIncomeExplanationBinding, data: Int, position: Int) {

        // currentIndex -1 highlights no row; resource 0 clears a background that a recycled row
        // may carry.
        if (currentIndex == position) {
            binding.content.setBackgroundResource(R.drawable.bg_task_item_4)
        } else {
            binding.content.setBackgroundResource(0)
        }

        // With mData [60, 30] the rows read >60s and 30s~60s; values must be set and hold an entry
        // for every position.
        if (position == 0) {
            binding.key.text = String.format(">%ss", data)
        } else {
            binding.key.text = String.format("%ss~%ss", data, mData!![position - 1])
        }
        binding.value.text = values!![position].toString()
    }
}
