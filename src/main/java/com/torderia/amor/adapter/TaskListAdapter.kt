/*
 * Styles each task row by its completionStatus. Status 1 gets the highlighted background, white
 * bonus text and the true icon; status 2 gets the grey look with the false icon; statuses 3 and 4
 * get the grey look with the icon hidden. Each handled status shows the bonus as x plus the item
 * count, and shows the hour range without a day.
 */
package com.torderia.amor.adapter

import android.graphics.Color
import android.view.View
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemTaskListBinding
import com.torderia.amor.entity.TaskEntity

class TaskListAdapter : BaseRecyclerAdapter<AdapterItemTaskListBinding, TaskEntity>() {
    override fun onBindData(binding: AdapterItemTaskListBinding, data: TaskEntity, position: Int) {
        when (data.completionStatus) {
            1 -> {
                binding.bg.setBackgroundResource(R.drawable.bg_task_1)
                binding.tvBonus.setTextColor(Color.WHITE)
                // itemCount 5 shows x5, and startHour 8 with endHour 10 shows 8:00~10:00.
                binding.tvBonus.text = "x" + data.itemCount
                binding.ivBean.setImageResource(R.mipmap.icon_task_list_bean_normal)
                binding.ivComplete.setImageResource(R.mipmap.icon_task_list_true)
                binding.ivComplete.visibility = View.VISIBLE
                binding.tvDate.text = String.format("%s:00~%s:00", data.startHour, data.endHour)
            }
            // Status 2 shares the grey background and text color of 3 and 4 and differs from them
            // only by the visible false icon.
            2 -> {
                binding.bg.setBackgroundResource(R.drawable.bg_rectangle_e0e0e0_dp10)
                binding.tvBonus.setTextColor(Color.parseColor("#999999"))
                binding.tvBonus.text = "x" + data.itemCount
                binding.ivBean.setImageResource(R.mipmap.icon_task_list_bean_normal)
                binding.ivComplete.setImageResource(R.mipmap.icon_task_list_false)
                binding.ivComplete.visibility = View.VISIBLE
                binding.tvDate.text = String.format("%s:00~%s:00", data.startHour, data.endHour)
            }
            3, 4 -> {
                binding.bg.setBackgroundResource(R.drawable.bg_rectangle_e0e0e0_dp10)
                binding.tvBonus.setTextColor(Color.parseColor("#999999"))
                binding.tvBonus.text = "x" + data.itemCount
                binding.ivBean.setImageResource(R.mipmap.icon_task_list_bean_normal)
                // Hiding ivComplete leaves its image as an earlier bind set it; statuses 1 and 2
                // set the image and make it visible again.
                binding.ivComplete.visibility = View.GONE
                binding.tvDate.text = String.format("%s:00~%s:00", data.startHour, data.endHour)
            }
        }
    }
}
