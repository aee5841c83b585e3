/*
 * Spreads fixed pixel gaps over the cells of a GridLayoutManager so that columns keep equal width
 * and rows are spaced.
 */
package com.example.common.base.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/** Even gaps between the cells of a GridLayoutManager: horizontal between columns, vertical between rows. */
class GridDecoration : RecyclerView.ItemDecoration() {
    private var horizontal = 0
    private var vertical = 0

    /**
     * dp are turned into px once, at set time.
     */
    fun setSizeDp(horizontalDp: Float, verticalDp: Float): GridDecoration {
        horizontal = SizeUtils.dp2px(horizontalDp)
        vertical = SizeUtils.dp2px(verticalDp)
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other layout manager gets no offsets.
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = manager.spanCount
        val lookup = manager.spanSizeLookup
        val column = lookup.getSpanIndex(position, spanCount)
        // Each column gives up the same width, so cells stay equal.
        outRect.left = column * horizontal / spanCount
        // With spanCount 3 and horizontal 30 px, columns 0, 1 and 2 get left 0, 10, 20 and right
        // 20, 10, 0: each cell gives up 20 and every gap totals 30.
        outRect.right = horizontal - (column + lookup.getSpanSize(position)) * horizontal / spanCount
        // The first row gets no top gap.
        if (lookup.getSpanGroupIndex(position, spanCount) > 0) outRect.top = vertical
    }
}
