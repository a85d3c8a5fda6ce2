package com.garrodex.wkDownloader.utils;

import android.content.Context;

import com.garrodex.magertdownload.util.MagnetUtils;

/**
 * Entry points kept in this package. Each hands the call to a helper in another class or module.
 */
public class TextUtil {
    /** A magnet's info hash as 40 lower-case hex digits; "" when it names none. */
    public static String getMagnetHash(String magnet) {
        return MagnetUtils.getRealMagnetHash(magnet);
    }

    public static String covertSize(Context context, long size) {
        return FileUtils.covertSize(context, size);
    }

    public static int searchText(String text, String find, int start) {
        return com.garrodex.appupdate.util.TextUtil.searchText(text, find, start);
    }
}
