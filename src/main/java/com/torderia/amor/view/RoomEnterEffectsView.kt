/*
 * Shows room-entry banners with nickname and wealth level, one at a time for 3 s each. Entries
 * wait in a queue. The hide runnable both hides the banner and starts the next entry, so the queue
 * drains itself.
 */
package com.torderia.amor.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.torderia.amor.R

/** Shows who came in, with the wealth level, for 3 s each, one after another. */
class RoomEnterEffectsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    data class RoomEnterEffectEntity(val wealthLevel: Int, val nickname: String)

    private val queue = ArrayDeque<RoomEnterEffectEntity>()
    private val banner = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(0x99000000.toInt())
        setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(4f), SizeUtils.dp2px(12f), SizeUtils.dp2px(4f))
        visibility = GONE
    }
    private val hide = Runnable {
        banner.visibility = GONE
        showNext()
    }

    init {
        // The banner is added once and reused for every entry.
        addView(banner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
    }

    fun play(entity: RoomEnterEffectEntity) {
        queue.addLast(entity)
        // While a banner is showing, an entry only waits in the queue. Three quick entries show at
        // 0, 3 and 6 s.
        if (banner.visibility != VISIBLE) showNext()
    }

    fun stop() {
        // stop drops the queue and the pending hide, so nothing more appears until the next play.
        queue.clear()
        removeCallbacks(hide)
        banner.visibility = GONE
    }

    private fun showNext() {
        // An empty queue leaves the banner hidden.
        val entity = queue.removeFirstOrNull() ?: return
        // The text comes from text_room_enter, with the nickname and the wealth level as
        // arguments.
        banner.text = context.getString(R.string.text_room_enter, entity.nickname, entity.wealthLevel)
        banner.visibility = VISIBLE
        postDelayed(hide, 3000)
    }
}
