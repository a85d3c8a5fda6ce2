package com.garrodex.wkDownloader.vip.utils;

import android.os.Environment;

/** Where the app saves what it downloads: under the shared storage root. */
public class FileUtil {
    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
