/*
 * Turns byte counts into short text with 1024-based units.
 */
package com.torderia.amor.utils

import java.util.Locale

object FileSizeUtil {
    /** A byte count as "512B", "1.50KB", "2.00MB" or "1.25GB". */
    fun formetFileSize(size: Long): String = when {
        // Example: 1023 gives "1023B", and 1536 gives "1.50KB"; negative counts also land here.
        size < 1024 -> "${size}B"
        size < 1024L * 1024 -> String.format(Locale.US, "%.2fKB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024))
        else -> String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024))
    }
}
