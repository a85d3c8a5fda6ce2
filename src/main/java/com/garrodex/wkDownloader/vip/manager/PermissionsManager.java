/*
 * Checks and asks for the shared-storage read and write permissions as one pair, through a single
 * shared instance. checkStorage is true only when both are granted. A caller checks first and
 * calls requestStorage on false, and the user's answer arrives later in the activity's permission
 * callback.
 */
package com.garrodex.wkDownloader.vip.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** The storage permission that saving files needs. */
public class PermissionsManager {
    private static final PermissionsManager instance = new PermissionsManager();
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static PermissionsManager getInstance() {
        return instance;
    }

    public boolean checkStorage(Context context) {
        for (String permission : STORAGE) {
            // The first denied permission ends the loop with false, so one missing grant is
            // enough.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void requestStorage(Activity activity) {
        // Request code 1 is the value the activity's onRequestPermissionsResult receives for this
        // request.
        ActivityCompat.requestPermissions(activity, STORAGE, 1);
    }
}
