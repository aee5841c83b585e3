/*
 * Shows one line for each arrival. A new arrival replaces the text and restarts the 3-second
 * timer.
 */
package com.torderia.amor.live.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.torderia.amor.R
import com.torderia.amor.live.entity.LiveRoomMessageEntity

/** "Name (Lv.n) joined" for 3 s after someone enters the room. */
class MemberInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private val hide = Runnable { isVisible = false }

    fun memberIn(data: LiveRoomMessageEntity) {
        // With no roomUser, the name is empty and the level is 0.
        text = context.getString(R.string.text_room_enter, data.roomUser?.nickname ?: "", data.roomUser?.wealthLevel ?: 0)
        isVisible = true
        // Drops the pending hide first. For example, an arrival at 2.5 s keeps the line until 5.5
        // s instead of hiding it at 3 s.
        removeCallbacks(hide)
        postDelayed(hide, 3000L)
    }
}
