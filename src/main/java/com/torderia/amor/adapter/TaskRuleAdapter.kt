/*
 * Binds one rule row of a task: a title chosen by ruleType, a progress bar scaled to ruleValue,
 * and the progress over the total in minutes.
 */
package com.torderia.amor.adapter

import com.example.common.base.adapter.BaseRecyclerAdapter
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemTaskRuleBinding
import com.torderia.amor.entity.TaskRuleEntity

class TaskRuleAdapter : BaseRecyclerAdapter<AdapterItemTaskRuleBinding, TaskRuleEntity>() {
    override fun onBindData(binding: AdapterItemTaskRuleBinding, data: TaskRuleEntity, position: Int) {
        // ruleType 1 selects fm_task_text5; every other value falls to fm_task_text4.
        binding.tvTitle.text = if (data.ruleType == 1) mContext.getString(R.string.fm_task_text5) else mContext.getString(R.string.fm_task_text4)
        // ruleValue 30 with progress 12 gives a bar at 12 of 30 and the texts 12 and 30min.
        binding.progressView.maxValue = data.ruleValue
        binding.progressView.progress = data.progress
        binding.tvProgress.text = data.progress.toString()
        binding.tvTotal.text = String.format("%smin", data.ruleValue)
    }
}
