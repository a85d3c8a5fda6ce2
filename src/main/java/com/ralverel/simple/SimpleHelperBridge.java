package com.ralverel.simple;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * What the tools module asks of the app around it: here, the storage permission its screens need before they
 * read a picked file or save one.
 */
public class SimpleHelperBridge {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Whether the app may read and write the shared storage. */
    public static boolean checkPermission(Context context) {
        for (String permission : STORAGE) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the storage permission (from a screen), or says that it is needed. */
    public static void getPermission(Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, STORAGE, 1);
        } else {
            Toast.makeText(context, "请授予存储权限", Toast.LENGTH_SHORT).show();
        }
    }
}
