/*
 * Runs a one-shot vibration of the given length.
 */
package com.torderia.amor.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrateUtils {
    @Suppress("DEPRECATION")
    fun vibrate(context: Context?, milliseconds: Long) {
        // A null context or a missing vibrator returns without vibrating.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, a one-shot effect is used at the default amplitude.
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // On older APIs, the deprecated duration overload is used.
            vibrator.vibrate(milliseconds)
        }
    }
}
