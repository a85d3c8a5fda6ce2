package com.garrodex.appupdate.util;

/**
 * Text helpers.
 */
public class TextUtil {

    /** The text between the first left and the next right after it; "" when either is missing. */
    public static String getCentreText2(String text, String left, String right) {
        if (text == null) return "";
        int start = text.indexOf(left);
        if (start < 0) return "";
        start += left.length();
        int end = text.indexOf(right, start);
        if (end < 0) return "";
        return text.substring(start, end);
    }
}
