/*
 * Puts a fixed gap before every item but the first, on the left in horizontal lists and on top
 * otherwise.
 */
package com.example.common.base.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/** A gap of the set size between neighbouring items, along the list's orientation. */
class LinearDecoration : RecyclerView.ItemDecoration() {
    private var size = 0

    /**
     * dp are turned into px once, at set time.
     */
    fun setSizeDp(dp: Float): LinearDecoration = setSize(SizeUtils.dp2px(dp))

    fun setSize(px: Int): LinearDecoration {
        size = px
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1) get no gap.
        if (parent.getChildAdapterPosition(view) <= 0) return
        // Managers that are not a LinearLayoutManager count as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.left = size else outRect.top = size
    }
}
