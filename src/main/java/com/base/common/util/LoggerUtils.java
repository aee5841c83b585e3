/*
 * Thin wrappers over android.util.Log with a default tag; String.valueOf turns a null message into
 * the text null.
 */
package com.base.common.util;

import android.util.Log;

public class LoggerUtils {
    private static final String TAG = "Logger";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
