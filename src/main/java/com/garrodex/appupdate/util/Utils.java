package com.garrodex.appupdate.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * The update module's helpers: the clipboard, links and other apps.
 */
public class Utils {

    /**
     * Same as putTextIntoClip.
     */
    public static void setClipboardText(Context context, String text) {
        putTextIntoClip(context, text);
    }

    public static void putTextIntoClip(Context context, String text) {
        com.garrodex.wkDownloader.utils.Utils.putTextIntoClip(context, text);
    }

    /** Opens a link in the system's browser. */
    public static void openUrl(Context context, String url) {
        com.garrodex.wkDownloader.utils.Utils.openUrl(context, url);
    }

    /** Starts the app of the given package; throws when it is not installed. */
    public static void openAPP(Context context, String packageName) {
        // Null when the package is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            throw new ActivityNotFoundException("未安装 " + packageName);
        }
        // NEW_TASK lets a non-activity context start the app.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
