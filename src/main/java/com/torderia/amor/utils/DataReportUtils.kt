/*
 * Logs analytics events through one shared instance instead of sending them anywhere.
 */
package com.torderia.amor.utils

import android.os.Bundle
import com.torderia.amor.log.NSLogUtils

/** Analytics events; with no analytics service in the app they are written to the log. */
class DataReportUtils private constructor() {
    @Suppress("DEPRECATION")
    fun report(event: String, params: Bundle? = null) {
        // Bundle.get is deprecated, hence the suppression. Each key is logged with its value, and
        // a null bundle is logged as null.
        NSLogUtils.i("report", event, params?.keySet()?.associateWith { params.get(it) })
    }

    companion object {
        private val instance = DataReportUtils()

        fun getInstance(): DataReportUtils = instance
    }
}
