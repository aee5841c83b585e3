/*
 * Ignores clicks that come within interval milliseconds of the last accepted click and passes the
 * rest to onClickListener. The last accepted time is stored as a tag on view under view.id.
 * Example: with interval 500 and a stored time of 1000, a click at 1300 is ignored and the stored
 * time stays at 1000.
 */
package com.torderia.amor.ui

import android.view.View

/**
 *
 *  防止连续点击的监听器
 */
internal class SingleClickListener(
    private val view: View,
    private val interval: Long,
    private val onClickListener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(v: View) {
        /**
         * 取出最后一次的时间值
         */
        val lastClickTime: Long =
            view.getTag(view.id)?.toString()?.toLong() ?: 0
        val currentTime = System.currentTimeMillis()
        // 判断点击间隔时间是否达到 interval, 未达到则视为无效点击
        if (currentTime - lastClickTime >= interval) {
            view.setTag(view.id, currentTime)
            // 有效点击
            onClickListener?.onClick(v)
        }
    }
}
