package com.garrodex.wkDownloader.vip.utils;

import android.os.Environment;

import java.io.File;

/** Where the app saves what it downloads: under the shared storage root. */
public class FileUtil {
    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Makes the folder and its parents; false when it does not exist afterwards. */
    public static boolean makeDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
