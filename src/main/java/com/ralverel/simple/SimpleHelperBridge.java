package com.ralverel.simple;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * What the tools module asks of the app around it: the storage permission, and the Baidu AI token the app fetches.
 */
public class SimpleHelperBridge {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Empty until the app hands over a token.
     */
    private static String baiduToken = "";

    /**
     * Checks write only, while the request below asks for both read and write.
     */
    public static boolean checkPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void getPermission(Context context) {
        // Only an activity can ask; with any other context nothing happens.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, STORAGE, 1);
        }
    }

    public static void setBaiduToken(String token) {
        baiduToken = token;
    }
}
