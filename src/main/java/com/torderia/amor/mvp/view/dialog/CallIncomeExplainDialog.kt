/*
 * Builds an alert with three income lines from a LevelDetailBean.Data. Each line is a string
 * resource formatted with the diamond amount and a letter grade. show reads the data once, so
 * setData must come first. Without data, the alert opens with a null message.
 */
package com.torderia.amor.mvp.view.dialog

import android.app.AlertDialog
import android.content.Context
import com.torderia.amor.R
import com.torderia.amor.mvp.bean.LevelDetailBean
import com.torderia.amor.utils.NumberUtils

/** Explains the call-income grade: today's, yesterday's and the highest call income with their grades. */
class CallIncomeExplainDialog(private val context: Context) {
    private var data: LevelDetailBean.Data? = null

    fun setData(data: LevelDetailBean.Data) = apply { this.data = data }

    fun show(): AlertDialog {
        // A grade index maps 0 to C up to 4 to SS. Any other index, such as -1 or 5, shows "-".
        val grades = arrayOf("C", "B", "A", "S", "SS")
        fun line(title: Int, income: Double, grade: Int) =
            context.getString(title, NumberUtils.tranDiamondNum(income), grades.getOrElse(grade) { "-" })
        val text = data?.run {
            listOf(
                line(R.string.ui_level_explain_today, callDiamondToday, callDiamondTodayGrade),
                line(R.string.ui_level_explain_yesterday, callDiamondYesterday, callDiamondYesterdayGrade),
                line(R.string.ui_level_explain_highest, callDiamondHighest, callDiamondHighestGrade)
            ).joinToString("\n")
        }
        return AlertDialog.Builder(context).setMessage(text).setPositiveButton(R.string.OK, null).show()
    }
}
