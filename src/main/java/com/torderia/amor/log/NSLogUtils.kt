/*
 * Each call joins its arguments with single spaces, writing a null as "null", so i("a", 1, null)
 * logs "a 1 null" at info level under the tag NSLog.
 */
package com.torderia.amor.log

import android.util.Log

/** App logger: the arguments are joined with spaces and written to logcat under one tag. */
object NSLogUtils {
    private const val TAG = "NSLog"

    fun i(vararg msg: Any?) {
        Log.i(TAG, msg.joinToString(" "))
    }

    fun v(vararg msg: Any?) {
        Log.v(TAG, msg.joinToString(" "))
    }

    fun e(vararg msg: Any?) {
        Log.e(TAG, msg.joinToString(" "))
    }
}
