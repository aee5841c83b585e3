/*
 * Gives each grid cell left and right offsets that together make every gap between columns equal,
 * plus a full gap below each cell.
 */
package com.torderia.amor.mvp.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps of [space] px between the columns of a [spanCount]-column grid, and below each row. */
class SpacesItemDecoration(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Assumes every item spans one column, so the column is the adapter position modulo
        // spanCount.
        val column = parent.getChildAdapterPosition(view) % spanCount
        // Example with space 12 and 3 columns: the columns get left/right 0/8, 4/4 and 8/0, so
        // each gap between cells is 12.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.bottom = space
    }
}
