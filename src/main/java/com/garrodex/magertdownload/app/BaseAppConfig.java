package com.garrodex.magertdownload.app;

import android.os.Environment;

/**
 * The download manager's settings: the engine links are added with (0: Xunlei engine, 1: the flash engine service),
 * its folders (each ending in a separator), and whether online preview skips P2P for the cloud (PikPak) service.
 */
public class BaseAppConfig {
    /**
     * Only 0 and 1 have meanings.
     */
    public static int engine = 0;
    /**
     * Read once at class load; each folder path ends in a separator so names can be appended.
     */
    public static String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    public static String THUNDER_DOWNLOAD_TEMP_SAVE_PATH = SD_PATH + "wkDownloader/temp/";
    private static boolean usePikpak = false;
    private static int pikpakTime = 20;

    public static boolean isUsePikpak() {
        return usePikpak;
    }

    /** Seconds the cloud service is given before the mirrors are tried. */
    public static int getPikpakTime() {
        return pikpakTime;
    }
}
