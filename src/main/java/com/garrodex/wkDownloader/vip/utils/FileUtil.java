package com.garrodex.wkDownloader.vip.utils;

import android.os.Environment;

import java.io.File;
import com.garrodex.wkDownloader.utils.FileUtils;

/** Where the app saves what it downloads: under the shared storage root. */
public class FileUtil {
    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Makes the folder and its parents; false when it does not exist afterwards. */
    public static boolean makeDir(String path) {
        File dir = new File(path);
        // An existing directory counts as success; an existing file of that name gives false.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean isImageFile(String name) {
        return FileUtils.isImageFile(name);
    }

    /** A video by its name's suffix; unlike FileUtils.isVideoFile, audio suffixes are not taken for video. */
    public static boolean isVideoFileV2(String name) {
        // Example: a suffix both helpers accept is rejected here.
        return FileUtils.isVideoFile(name) && !FileUtils.isAudioFile(name);
    }

    public static boolean isAudioFile(String name) {
        return FileUtils.isAudioFile(name);
    }
}
