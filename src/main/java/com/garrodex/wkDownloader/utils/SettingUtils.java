/*
 * Static getters and setters over one private preferences file named "settings", fetched each time
 * through the application context. Writes use apply, so they reach memory at once and disk in the
 * background; a read right after a put already sees the new value.
 */
package com.garrodex.wkDownloader.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrodex.wkDownloader.app.App;

/**
 * The user's settings, kept in the app's shared preferences under the names the screens use.
 */
public class SettingUtils {

    private static SharedPreferences prefs() {
        return App.getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanSetting(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBooleanSetting(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getIntSetting(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putIntSetting(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getStringSetting(String key, String def) {
        // Returns def when the key is absent; a key stored with another type throws
        // ClassCastException.
        return prefs().getString(key, def);
    }

    public static void putStringSetting(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
