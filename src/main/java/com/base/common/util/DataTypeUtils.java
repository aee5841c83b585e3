/*
 * Strips non-digits from text; null or digit-free input gives an empty string.
 */
package com.base.common.util;

public class DataTypeUtils {
    /** Keeps only the digits: "eve42" gives "42". */
    public static String getOnlyNumberToString(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }
}
