/*
 * Passes tag and message straight to Android's debug and error logs.
 */
package com.garrodex.appupdate.util;

import android.util.Log;

/**
 * The update module's log lines.
 */
public class LogUtil {

    public static void D(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void E(String tag, String msg) {
        Log.e(tag, msg);
    }
}
