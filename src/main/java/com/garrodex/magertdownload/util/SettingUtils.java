package com.garrodex.magertdownload.util;

import com.garrodex.magertdownload.app.BaseApp;

/** The user's settings as the download manager reads them: the app's "settings" preferences. */
public class SettingUtils {
    public static int getIntSetting(String key, int def) {
        // Mode 0 is MODE_PRIVATE. A missing key returns def.
        return BaseApp.getApp().getSharedPreferences("settings", 0).getInt(key, def);
    }
}
