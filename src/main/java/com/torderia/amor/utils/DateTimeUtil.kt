/*
 * Converts server timestamps to local display text through one shared instance. New formatters are
 * built on every call, so no SimpleDateFormat is shared between threads.
 */
package com.torderia.amor.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateTimeUtil private constructor() {
    /**
     * A server time (UTC, "yyyy-MM-dd HH:mm:ss" or ISO 8601 with an offset) as local
     * "yyyy-MM-dd HH:mm:ss"; text that parses in neither form is returned as it is, null as "".
     */
    fun convertServerDateTimeToLocalDateTime(serverTime: String?): String {
        if (serverTime.isNullOrEmpty()) return ""
        // The ISO form is tried first; its XXX offset (such as Z or +08:00) overrides the parser's
        // UTC zone.
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss")) {
            val parser = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            try {
                // The output formatter uses the device's default time zone, so 12:00:00 UTC
                // becomes 20:00:00 on a device at UTC+8.
                return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(parser.parse(serverTime)!!)
            } catch (e: ParseException) {
                // try the next form
            }
        }
        return serverTime
    }

    companion object {
        private val instance = DateTimeUtil()

        fun getInstance(): DateTimeUtil = instance
    }
}
