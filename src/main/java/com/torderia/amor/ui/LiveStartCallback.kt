/*
 * Callback that takes a grant flag and opens the live start screen only when the flag is true;
 * otherwise it does nothing.
 */
package com.torderia.amor.ui

import com.torderia.amor.utils.ActivityRouteUtils

internal class LiveStartCallback(private val mainUI: MainUI) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            ActivityRouteUtils.startLiveStart(mainUI)
        }
    }
}
