package com.garrodex.wkDownloader.utils;

import android.app.Activity;
import android.util.TypedValue;

public class ThemeUtils {
    /** The setting of the colour picked in ThemeDialog (0: the theme's own). */
    public static final String THEME_COLOR = "theme_color";

    /** The colour picked in ThemeDialog, else the theme's primary colour (colorPrimary) of the given screen. */
    public static int getThemeColor(Activity activity) {
        int picked = SettingUtils.getIntSetting(THEME_COLOR, 0);
        // 0 means nothing was picked, so a colour of 0 cannot be chosen.
        if (picked != 0) return picked;
        TypedValue value = new TypedValue();
        // With true, references are resolved, so value.data holds the colour itself.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
