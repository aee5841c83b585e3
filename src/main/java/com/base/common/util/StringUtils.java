/*
 * Null-tolerant string helpers: emptiness checks for text and collections, locale-fixed
 * formatting, and whitespace removal.
 */
package com.base.common.util;

import java.util.Collection;
import java.util.Locale;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Formats with ASCII digits whatever the device language, as paths and counts need. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** Drops spaces, tabs and line breaks. */
    public static String replaceBlank(String s) {
        // \s also matches form feeds and vertical tabs; " a b\n" gives "ab", and null gives an
        // empty string.
        return s == null ? "" : s.replaceAll("\\s", "");
    }
}
