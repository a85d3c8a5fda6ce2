package com.ralverel.simple.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds links in text.
 */
public class UrlUtil {
    /**
     * A link ends at whitespace, a quote or an angle bracket; trailing punctuation such as ")" or
     * "。" stays in it.
     */
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>]+");

    /** The first http(s) link in the text, or "". */
    public static String getUrl(String text) {
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
