/*
 * A container that shows itself, then fades out and becomes invisible after a delay.
 */
package com.torderia.amor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Shows its children, then fades them out after the time given to showChildView. */
class AutoFadeViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The fade takes 300 ms and hides the view only if it ends normally.
     */
    private val fade = Runnable { animate().alpha(0f).setDuration(300).withEndAction { visibility = INVISIBLE } }

    fun showChildView(durationMs: Long) {
        // Cancelling a running fade drops its end action, so it can't hide the view again after it
        // is shown.
        animate().cancel()
        alpha = 1f
        visibility = VISIBLE
        // Every call restarts the countdown from now.
        removeCallbacks(fade)
        postDelayed(fade, durationMs)
    }
}
