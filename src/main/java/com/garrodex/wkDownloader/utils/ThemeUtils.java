package com.garrodex.wkDownloader.utils;

import android.app.Activity;
import android.util.TypedValue;

public class ThemeUtils {

    /** The theme's primary colour (colorPrimary) of the given screen. */
    public static int getThemeColor(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
