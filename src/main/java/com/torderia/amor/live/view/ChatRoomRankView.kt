/*
 * Builds its children in code: three 28dp avatar slots, then the count text. updateRank fills the
 * slots from a rank list, and updateCount shows a number. The two fit LiveVM's top-three list and
 * online count.
 */
package com.torderia.amor.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.live.entity.LiveRankEntity

/** The top three contributors' avatars and the number of viewers online. */
class ChatRoomRankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val avatars = List(3) { ImageView(context) }
    private val tvCount = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        // The dp size is converted to pixels for this device's density.
        val size = SizeUtils.dp2px(28f)
        avatars.forEach { addView(it, LayoutParams(size, size)) }
        addView(tvCount)
    }

    fun updateRank(list: List<LiveRankEntity>) {
        // Slots past the list's end are hidden. For example, a list of 2 loads slots 0 and 1 and
        // hides slot 2, and a list of 5 shows only its first three.
        avatars.forEachIndexed { i, iv ->
            iv.isVisible = i < list.size
            if (i < list.size) GlideUtils.loadCircleImage(context, list[i].user?.avatar, iv)
        }
    }

    fun updateCount(count: Int) {
        tvCount.text = count.toString()
    }
}
