/*
 * Percent-encodes text in UTF-8 for use in URLs.
 */
package com.torderia.amor.utils

import java.net.URLEncoder

object UrlUtil {
    /** Encodes like JavaScript's encodeURIComponent (space as %20; !'()~ kept); null gives "". */
    @JvmStatic
    fun encodeUriComponent(value: String?): String {
        value ?: return ""
        // URLEncoder writes a space as "+" and escapes !'()~, so these are put back: "a b!" gives
        // "a%20b!".
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%21", "!")
            .replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~")
    }
}
