/*
 * Binds one withdrawal record: its creation time, the deducted diamonds, the amount left after
 * commission, and a status label whose color depends on the status.
 */
package com.torderia.amor.adapter

import android.graphics.Color
import com.blankj.utilcode.util.StringUtils
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemWithdrawBinding
import com.torderia.amor.entity.WithdrawRecordEntity

class WithdrawAdapter : BaseRecyclerAdapter<AdapterItemWithdrawBinding, WithdrawRecordEntity>() {
    override fun onBindData(binding: AdapterItemWithdrawBinding, data: WithdrawRecordEntity, position: Int) {
        binding.tvTime.text = data.createdAt
        // diamond 100 shows -100 here.
        binding.tvNum1.text = String.format("-%s", data.diamond)
        // With diamond 100 and commissionDiamond 5, the amount 95 is passed into
        // ui_withdraw_text6.
        binding.tvNum2.text = StringUtils.getString(R.string.ui_withdraw_text6, (data.diamond - data.commissionDiamond))
        // Status 0, 1 and -1 select status texts 1, 2 and 3; any other value leaves tvStatus as
        // the previous bind set it.
        when (data.status) {
            0 -> {
                binding.tvStatus.text = StringUtils.getString(R.string.ui_withdraw_status1)
                binding.tvStatus.setTextColor(Color.parseColor("#999999"))
            }
            1 -> {
                binding.tvStatus.text = StringUtils.getString(R.string.ui_withdraw_status2)
                binding.tvStatus.setTextColor(Color.parseColor("#008F0E"))
            }
            -1 -> {
                binding.tvStatus.text = StringUtils.getString(R.string.ui_withdraw_status3)
                binding.tvStatus.setTextColor(Color.parseColor("#FF4165"))
            }
        }
    }
}
