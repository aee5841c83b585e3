/*
 * Shows one gift banner with sender avatar, gift icon and count. There is no queue, so a new gift
 * replaces the current one at once. Gifts that share a non-null comboId while the banner is up add
 * to the shown count. Each gift restarts the 3 s hide timer.
 */
package com.torderia.amor.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.common.base.GlideManager
import com.blankj.utilcode.util.SizeUtils

/** The gift banner: sender's avatar, gift and count for 3 s; a gift of the same combo adds to the count. */
class RoomGiftEffectsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    data class RoomGiftEffectEntity(val avatar: String?, val giftIcon: String?, val number: Int, val comboId: String?)

    private val ivAvatar = ImageView(context)
    private val ivGift = ImageView(context)
    private val tvCount = TextView(context).apply { setTextColor(Color.WHITE) }
    private val banner = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(0x99000000.toInt())
        val size = SizeUtils.dp2px(36f)
        addView(ivAvatar, LinearLayout.LayoutParams(size, size))
        addView(ivGift, LinearLayout.LayoutParams(size, size))
        addView(tvCount)
        visibility = GONE
    }
    /**
     * Holds the combo on screen; hide resets it to null, so the same combo after the banner closes
     * starts over.
     */
    private var comboId: String? = null
    private var count = 0
    private val hide = Runnable {
        banner.visibility = GONE
        comboId = null
    }

    init {
        addView(banner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
    }

    fun play(entity: RoomGiftEffectEntity) {
        // A null comboId never merges: gifts with comboId "c" and numbers 1 then 5 show "×6", but
        // null gifts always start fresh.
        if (entity.comboId != null && entity.comboId == comboId) {
            count += entity.number
        } else {
            comboId = entity.comboId
            count = entity.number
            // Images are loaded only for a new combo; merged gifts keep the ones already shown.
            GlideManager.loader(context, ivAvatar, entity.avatar)
            GlideManager.loader(context, ivGift, entity.giftIcon)
        }
        tvCount.text = "×$count"
        banner.visibility = VISIBLE
        // Removing the old hide first keeps just one timer pending.
        removeCallbacks(hide)
        postDelayed(hide, 3000)
    }
}
