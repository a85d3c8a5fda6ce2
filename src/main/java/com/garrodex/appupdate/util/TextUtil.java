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
        // The search for right starts after left, so a right that comes before left is skipped.
        start += left.length();
        int end = text.indexOf(right, start);
        if (end < 0) return "";
        return text.substring(start, end);
    }

    /** Every text between a left and the next right after it, in order. */
    public static String[] getCentreText(String text, String left, String right) {
        java.util.List<String> found = new java.util.ArrayList<>();
        // An empty left would match at every index without end, so it yields no results.
        int start = text == null || left.isEmpty() ? -1 : text.indexOf(left);
        while (start >= 0) {
            start += left.length();
            int end = text.indexOf(right, start);
            if (end < 0) break;
            found.add(text.substring(start, end));
            // The next search starts past this right, so matches never overlap; e.g. "[a][b]" with
            // [ and ] gives a, b.
            start = text.indexOf(left, end + right.length());
        }
        return found.toArray(new String[0]);
    }

    /** The text with every occurrence of find replaced by replacement. */
    public static String filtration(String text, String find, String replacement) {
        return text == null ? "" : text.replace(find, replacement);
    }

    /** Where find stands in the text from start on; -1 when it does not. */
    public static int searchText(String text, String find, int start) {
        return text == null ? -1 : text.indexOf(find, start);
    }

    public static String byteToString(byte[] bytes) {
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The first length characters of the text (all of a shorter one). */
    public static String getTextLeft(String text, int length) {
        // A null text throws here.
        return text.length() <= length ? text : text.substring(0, length);
    }
}
