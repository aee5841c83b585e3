/*
 * Keeps a single manager that remembers the activity to draw over and, when asked, adds a tappable
 * text view to that activity's decor view. onStart adds the view only when none is up and
 * LiveManager has a config and is live; a tap reopens the live room with that config. onStop
 * removes the view, and dismiss also forgets the activity.
 */
package com.torderia.amor.live.manager

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.torderia.amor.R
import com.torderia.amor.utils.ActivityRouteUtils
import java.lang.ref.WeakReference

/** A small window over the main screen while the session stays live outside the live room; a tap reopens the room. */
class LiveFloatWindowManager private constructor() {
    companion object {
        private val instance = LiveFloatWindowManager()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * Held weakly, so a remembered activity can still be collected once it is gone; onStart then
     * does nothing.
     */
    private var host: WeakReference<Activity>? = null
    private var window: View? = null

    /** The activity the window shows over. */
    fun showFloatWindowDialog(activity: Activity) {
        host = WeakReference(activity)
    }

    /** The live room went to the background: shows the window while the session is live. */
    fun onStart() {
        val activity = host?.get() ?: return
        val config = LiveManager.getInstance().config
        // The window != null check keeps a second onStart from stacking another view.
        if (window != null || config == null || !LiveManager.getInstance().isLive()) return
        val padding = SizeUtils.dp2px(8f)
        window = TextView(activity).apply {
            text = activity.getString(R.string.live_text7)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CCFF3D7F"))
            setPadding(padding, padding, padding, padding)
            setOnClickListener { ActivityRouteUtils.startLive(activity, config) }
        }
        (activity.window.decorView as ViewGroup).addView(
            window, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL)
        )
    }

    /** The live room is in front again, or the session ended. */
    fun onStop() {
        // The view is removed from whatever parent it has, so this does nothing when no window was
        // shown.
        window?.let { (it.parent as? ViewGroup)?.removeView(it) }
        window = null
    }

    fun dismiss() {
        onStop()
        host = null
    }
}
