package com.garrodex.wkDownloader.SearchVideo;

/** Text helpers of the video sources (getSubString is the app's). */
public class StringUtils extends com.garrodex.wkDownloader.utils.StringUtils {

    /** At most length characters of the text, with "..." when cut. */
    public static String subString(String text, int length) {
        if (text == null || text.length() <= length) return text;
        // "abcdef" with length 3 gives "abc...". A negative length throws from substring.
        return text.substring(0, length) + "...";
    }
}
