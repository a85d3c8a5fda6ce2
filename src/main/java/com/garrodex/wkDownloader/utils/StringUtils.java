package com.garrodex.wkDownloader.utils;

/**
 * Text helpers.
 */
public class StringUtils {

    /** The text between the first start and the next end after it; "" when either is missing. */
    public static String getSubString(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) return "";
        from += start.length();
        // The search starts after start, so for ("a[b]c", "[", "]") the result is "b".
        int to = text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }
}
