/*
 * Reads the app's own package info.
 */
package com.torderia.amor.utils

import android.content.Context

object PackageUtils {
    /** The app's version name, "" when unknown. */
    @JvmStatic
    fun getVersionName(context: Context?): String {
        context ?: return ""
        // A null versionName is turned into "".
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
