package com.garrodex.magertdownload.util;

import android.content.Context;
import android.text.format.Formatter;

public class TextUtil {
    public static String covertSize(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    /** A speed given in KB per second, e.g. "1.5 MB/s". */
    public static String covertSpeed(Context context, long kbPerSecond) {
        // Converted to bytes first: 1536 KB/s becomes 1572864 bytes before formatting.
        return Formatter.formatFileSize(context, kbPerSecond * 1024) + "/s";
    }
}
