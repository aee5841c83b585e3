/*
 * Runs an on-duty anchor's once-a-minute loop on the main-thread Handler. start calls reset and
 * posts tick. Each tick stops once AnchorOnlineModel reports offline; otherwise it refreshes the
 * status, may show a warning, then reposts itself. reset restarts the idle clock and the warning
 * count.
 */
package com.torderia.amor.mvp.model

import android.os.Handler
import android.os.Looper
import com.base.common.base.BaseApplication
import com.blankj.utilcode.util.ActivityUtils
import com.torderia.amor.mvp.view.dialog.AnchorWarnDialog

/**
 * While the anchor is on duty: checks in with the server every minute, and when no screen was
 * touched for IDLE_MS, warns (1, then 2 whose countdown sets her offline). reset() after she confirms.
 */
class AnchorCheckInModel private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    /**
     * Warnings shown since the last reset; it never goes above 2.
     */
    private var warnCount = 0
    /**
     * Time of the last reset; idle time counts from the later of this and the last touch.
     */
    private var since = 0L

    private val tick = object : Runnable {
        override fun run() {
            // Reads the value from the previous answer, because the refresh below is asynchronous.
            if (!AnchorOnlineModel.checkIsOnline()) {
                // Clearing running lets a later start post the loop again.
                running = false
                return
            }
            AnchorOnlineModel.anchorOnlineNoResult()
            val idle = System.currentTimeMillis() - maxOf(BaseApplication.getInstance().lastTouchTs, since)
            val activity = ActivityUtils.getTopActivity()
            // Each warning needs one more IDLE_MS of idleness. With no touch, warning 1 comes at
            // the first tick past 10 minutes and warning 2 at the first past 20. With no top
            // activity, the tick skips the warning and retries a minute later.
            if (idle >= IDLE_MS * (warnCount + 1) && warnCount < 2 && activity != null) {
                warnCount++
                AnchorWarnDialog(activity).setWarnCount(warnCount).show()
            }
            handler.postDelayed(this, CHECK_MS)
        }
    }

    fun start() {
        // The guard keeps a second start from posting a second tick loop.
        if (running) return
        running = true
        reset()
        handler.postDelayed(tick, CHECK_MS)
    }

    fun reset() {
        warnCount = 0
        since = System.currentTimeMillis()
    }

    companion object {
        const val CHECK_MS = 60_000L
        const val IDLE_MS = 10 * 60_000L
        private val instance = AnchorCheckInModel()

        @JvmStatic
        fun getInstance() = instance
    }
}
