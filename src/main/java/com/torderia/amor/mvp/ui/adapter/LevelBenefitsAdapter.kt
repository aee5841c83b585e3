/*
 * Binds each grade's name, its range and three diamond amounts formatted by NumberUtils. The row
 * whose adapter position equals currentLevel gets the highlight color.
 */
package com.torderia.amor.mvp.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torderia.amor.R
import com.torderia.amor.mvp.bean.LevelDetailBean
import com.torderia.amor.utils.NumberUtils

/** The grades' benefits, one row a grade; the row at the current position is highlighted. */
class LevelBenefitsAdapter : BaseQuickAdapter<LevelDetailBean.LevelList, BaseViewHolder>(R.layout.adapter_item_level_benefits) {
    /**
     * Compared with the adapter position, not with a grade value; -1 matches no row, so nothing is
     * highlighted until it is set.
     */
    private var currentLevel = -1

    fun setCurrentLevel(currentLevel: Int) {
        this.currentLevel = currentLevel
        // Rebinds every row, so the old highlight clears and the new one shows.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: LevelDetailBean.LevelList) {
        helper.getView<TextView>(R.id.tvName).text = item.name
        // For example, min 100 and max 500 show "100~500".
        helper.getView<TextView>(R.id.tvRange).text = "${item.min}~${item.max}"
        helper.getView<TextView>(R.id.tvVideoCallIncome).text = NumberUtils.tranDiamondNum(item.videoCallIncome)
        helper.getView<TextView>(R.id.tvMatchCallIncome).text = NumberUtils.tranDiamondNum(item.matchCallIncome)
        helper.getView<TextView>(R.id.tvDailyBonus).text = NumberUtils.tranDiamondNum(item.dailyBonus)
        // Every row sets its background, transparent when it is not current, so recycled views
        // don't keep an old highlight.
        helper.itemView.setBackgroundColor(if (helper.adapterPosition == currentLevel) Color.parseColor("#FFF1D6") else Color.TRANSPARENT)
    }
}
