package com.garrodex.magertdownload.util;

import android.content.Context;

import com.garrodex.magertdownload.app.BaseApp;

/** The user's settings as the download manager reads them: the app's "settings" preferences. */
public class SettingUtils {
    /**
     * Reads the app's private "settings" file; def comes back when the key has never been stored.
     */
    public static int getIntSetting(String key, int def) {
        return BaseApp.getApp().getSharedPreferences("settings", Context.MODE_PRIVATE).getInt(key, def);
    }
}
