package com.garrodex.wkDownloader.aitool.helper;

import com.garrodex.wkDownloader.utils.SettingUtils;

/**
 * How many erasures have succeeded on this device, kept in the settings.
 */
public class AiImageErasureCountHelper {
    private static final String KEY = "ai_image_erasure_count";

    /**
     * Read, then write back one more; a missing key counts as 0.
     */
    public static void addCount() {
        SettingUtils.putIntSetting(KEY, getCount() + 1);
    }

    public static int getCount() {
        return SettingUtils.getIntSetting(KEY, 0);
    }
}
