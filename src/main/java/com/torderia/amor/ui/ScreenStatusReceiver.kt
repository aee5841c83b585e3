/*
 * Turns system screen broadcasts into LiveDataBus events, one key per action, always posting true.
 * Android doesn't deliver screen on and off broadcasts to receivers declared in the manifest, so
 * this receiver has to be registered at run time.
 */
package com.torderia.amor.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.constants.EventKeyConstants

/** Passes screen on, screen off and unlock on to the bus ("screen_on", "screen_off", "user_present"). */
internal class ScreenStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val key = when (intent.action) {
            Intent.ACTION_SCREEN_ON -> EventKeyConstants.SCREEN_ON
            Intent.ACTION_SCREEN_OFF -> EventKeyConstants.SCREEN_OFF
            Intent.ACTION_USER_PRESENT -> EventKeyConstants.USER_PRESENT
            else -> return
        }
        // postValue can be called from any thread, and observers tell the events apart by key, not
        // by value.
        LiveDataBus.with(key).postValue(true)
    }
}
