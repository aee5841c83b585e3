/*
 * Formats durations and timestamps for display, in the device's default time zone.
 */
package com.torderia.amor.utils

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** Call length in seconds as "HH:mm:ss"; null counts as 0. */
    fun videoCallDurationFormat(seconds: Number?): String {
        val s = seconds?.toLong() ?: 0L
        // Example: 3725 gives "01:02:05". Hours keep growing past 99 rather than wrapping.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }

    /** Seconds as "mm:ss", with hours in front from one hour on; null counts as 0. */
    fun secondTime(seconds: Number?): String {
        val s = seconds?.toLong() ?: 0L
        // Example: 125 gives "02:05", and 3725 gives "1:02:05" with an unpadded hour.
        return if (s < 3600) String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
        else String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }

    /** Chat-list time: "HH:mm" today, "Yesterday HH:mm", "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    fun QQFormatTime(time: Long): String {
        val now = System.currentTimeMillis()
        val hm = format("HH:mm", time)
        // The day gap is measured between local midnights and rounded, since a day can be 23 or 25
        // hours across DST. Future times give a negative gap and fall through to the date formats.
        return when (Math.round((dayStart(now) - dayStart(time)) / DateUtils.DAY_IN_MILLIS.toDouble())) {
            0L -> hm
            // With DAY_IN_MILLIS resolution, this returns the localized word for yesterday.
            1L -> "${DateUtils.getRelativeTimeSpanString(time, now, DateUtils.DAY_IN_MILLIS)} $hm"
            else -> if (year(time) == year(now)) format("MM-dd HH:mm", time) else format("yyyy-MM-dd HH:mm", time)
        }
    }

    /** The current local date and time, "yyyy-MM-dd HH:mm:ss". */
    fun getDate(): String = format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())

    private fun format(pattern: String, time: Long) = SimpleDateFormat(pattern, Locale.US).format(Date(time))

    private fun calendar(time: Long) = Calendar.getInstance().apply { timeInMillis = time }

    private fun year(time: Long) = calendar(time).get(Calendar.YEAR)

    /**
     * Returns local midnight of the day that holds time.
     */
    private fun dayStart(time: Long) = calendar(time).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
