package com.garrodex.wkDownloader.helper;

import android.app.Activity;
import android.content.Context;

import com.ralverel.simple.SimpleHelperBridge;

/**
 * The storage permission the app's saving screens need (the same check as the tools module's).
 */
public class PermissionHelp {

    public static boolean isHasStoragePermissions(Context context) {
        return SimpleHelperBridge.checkPermission(context);
    }

    public static void requestStoragePermissions(Activity activity) {
        SimpleHelperBridge.getPermission(activity);
    }
}
