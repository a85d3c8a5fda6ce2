/*
 * Reports whether the system's night mode is on, read from the night bits of the context's current
 * configuration.
 */
package com.garrodex.wkDownloader.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DarkThemeUtil {

    public static boolean systemIsInDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
