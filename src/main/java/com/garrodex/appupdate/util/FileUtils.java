package com.garrodex.appupdate.util;

import android.content.Context;

import java.io.File;

/**
 * Files of the update: where the new package is saved, and opening it.
 */
public class FileUtils {

    /** The app's own folder on external storage (its internal files folder when there is none). */
    public static String getThisAppInstallDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal folder
        // is used then.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static void delFile(String path) {
        File file = new File(path);
        // Only a plain file is removed; a folder or a missing path is left alone, and a failed
        // delete is ignored.
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Opens the file with the app that handles its type. */
    public static void openFile(Context context, String path) {
        com.garrodex.wkDownloader.utils.FileUtils.openFile(context, path);
    }
}
