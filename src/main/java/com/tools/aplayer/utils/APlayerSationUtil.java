package com.tools.aplayer.utils;

/**
 * Helpers for interpreting player stop reasons.
 */
public class APlayerSationUtil {

    // A stop reason of 0x1 means the playback was stopped by a user call.
    public static boolean isStopByUserCall(String stopReason) {
        // Both sides are parsed to numbers, so "1", "0x1" and "0X01" all count as a user stop; a
        // null or non-numeric reason throws.
        return StringUtil.StringToLong("0x1") == StringUtil.StringToLong(stopReason);
    }
}
