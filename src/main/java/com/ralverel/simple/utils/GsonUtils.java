package com.ralverel.simple.utils;

import com.google.gson.Gson;

/**
 * One shared Gson, read as the field gson or through getGson().
 */
public class GsonUtils {
    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    public static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
