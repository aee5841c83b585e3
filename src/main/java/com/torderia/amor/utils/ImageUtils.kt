/*
 * Reads the rotation a JPEG's EXIF orientation tag calls for.
 */
package com.torderia.amor.utils

import android.media.ExifInterface
import java.io.IOException

object ImageUtils {
    /** The rotation (0, 90, 180 or 270) that the picture's EXIF orientation asks for; 0 when unreadable. */
    fun readPictureDegree(path: String?): Int {
        path ?: return 0
        return try {
            // Flipped or transposed orientations, and a missing tag, all give 0.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            // A file that can't be opened or read gives 0 instead of an exception.
            0
        }
    }
}
