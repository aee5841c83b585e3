/*
 * Binds one current-task row: a GMT+8 day with an hour range, the reward count, a description
 * taken from the shared mTaskDetailEntity, and a nested rule list drawn by a new TaskRuleAdapter
 * on each bind. The host sets mTaskDetailEntity before rows bind, because every bind reads it and
 * falls back to an empty description when it or its stats is null.
 */
package com.torderia.amor.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.util.LinearDecoration
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemCurrentTaskBinding
import com.torderia.amor.entity.TaskDetailEntity
import com.torderia.amor.entity.TaskEntity
import java.text.SimpleDateFormat
import java.util.TimeZone

class CurrentTaskAdapter : BaseRecyclerAdapter<AdapterItemCurrentTaskBinding, TaskEntity>() {
    /**
     * Parsing and display both use GMT+8, so a startDate string shows the same day whatever the
     * device zone.
     */
    private val mDateFormat = SimpleDateFormat("MM/dd").apply {
        timeZone = TimeZone.getTimeZone("GMT+8")
    }

    var mTaskDetailEntity: TaskDetailEntity? = null

    override fun onBindData(binding: AdapterItemCurrentTaskBinding, data: TaskEntity, position: Int) {
        // The parser copies this zone; with startHour 9 and endHour 11 the time reads as the MM/dd
        // day followed by 9:00~11:00.
        val date = TimeUtils.string2Date(data.startDate, SimpleDateFormat("yyyy-MM-dd").apply { timeZone = mDateFormat.timeZone })
        // 时间
        binding.tvTime.text = String.format("%s %s:00~%s:00", TimeUtils.date2String(date, mDateFormat), data.startHour, data.endHour)
        // 奖励
        binding.tvBean.text = data.itemCount.toString()
        // 描述
        binding.tvDesc.text = mContext.getString(R.string.fm_task_text2, mTaskDetailEntity?.stats?.completionAmount ?: "")
        // 规则
        val adapter = TaskRuleAdapter()
        adapter.setMData(data.rules?.toMutableList())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            this.adapter = adapter
            // isSelected marks that the 10dp decoration was already added, so a recycled view
            // bound again does not stack a second one.
            if (!isSelected) {
                isSelected = !isSelected
                addItemDecoration(LinearDecoration().setSizeDp(10f))
            }
        }
    }


}
