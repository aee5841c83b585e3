/*
 * Writes request durations to the log, giving the URL and the cost in milliseconds.
 */
package com.torderia.amor.utils

import com.torderia.amor.log.NSLogUtils

object RequestTimeReportUtil {
    /** Records how long a request to [url] took, in ms. */
    @JvmStatic
    fun addRequestTs(url: String?, costMs: Long) {
        NSLogUtils.i("request time", url, "${costMs}ms")
    }
}
