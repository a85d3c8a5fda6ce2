package com.garrodex.wkDownloader.utils;

import org.json.JSONObject;

/**
 * Reads values from org.json objects without throwing.
 */
public class JSONUtils {

    /** The string under key, or "" when it is missing or null. */
    public static String getString(JSONObject json, String key) {
        // isNull covers both a missing key and JSON null. optString would turn the latter into
        // "null".
        if (json == null || json.isNull(key)) return "";
        return json.optString(key, "");
    }
}
