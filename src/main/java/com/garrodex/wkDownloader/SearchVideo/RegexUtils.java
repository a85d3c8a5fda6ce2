package com.garrodex.wkDownloader.SearchVideo;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Regex helpers of the video sources. */
public class RegexUtils {

    /** The first group of the first match (the whole match when the regex has no group); "" when none. */
    public static String regexMatchFirst(String body, String regex) {
        if (TextUtils.isEmpty(body) || TextUtils.isEmpty(regex)) return "";
        // Compiled anew on every call and case-insensitive; an invalid regex throws
        // PatternSyntaxException.
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(body);
        if (!matcher.find()) return "";
        // Group 1 is null when it took no part in the match.
        return matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
    }
}
