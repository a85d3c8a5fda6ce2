package com.garrodex.wkDownloader.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLEncoderUtils {
    /** The text URL-encoded in the charset; the text itself when the charset is unknown. */
    public static String encode(String text, String charset) {
        try {
            // Form encoding: a space becomes "+", not "%20", so "a b" gives "a+b".
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
