/*
 * Toggles the keep-screen-on window flag of an activity.
 */
package com.torderia.amor.utils

import android.app.Activity
import android.view.WindowManager

object WindowScreenUtils {
    /** Keeps the screen on while [keep] is true. */
    fun keepScreenLongLight(activity: Activity?, keep: Boolean) {
        // A null activity or window does nothing.
        val window = activity?.window ?: return
        if (keep) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
