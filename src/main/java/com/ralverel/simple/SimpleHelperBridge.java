package com.ralverel.simple;

import android.app.Activity;
import android.content.Context;

import com.garrodex.wkDownloader.vip.manager.PermissionsManager;

/** What the tools module asks of the app: the storage permission. */
public class SimpleHelperBridge {

    public static boolean checkPermission(Context context) {
        return context != null && PermissionsManager.getInstance().checkStorage(context);
    }

    /** Asks for the storage permission when context is an activity. */
    public static void getPermission(Context context) {
        if (context instanceof Activity) {
            PermissionsManager.getInstance().requestStorage((Activity) context);
        }
    }
}
