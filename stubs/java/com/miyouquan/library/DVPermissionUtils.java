// Stand-in for DVPermissionUtils (com.miyouquan.library), not served by Maven Central: only the members the app
// calls. Permissions are the system's: a request reports what the system has granted (nobody answers a prompt here).
package com.miyouquan.library;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DVPermissionUtils {
    public static final String[] PERMISSION_FILE_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static String[] arrayConcatAll(String[] first, String[]... rest) {
        List<String> all = new ArrayList<>(Arrays.asList(first));
        for (String[] more : rest) all.addAll(Arrays.asList(more));
        return all.toArray(new String[0]);
    }

    public static boolean verifyHasPermission(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void requestPermissions(Context context, String[] permissions, OnPermissionListener listener) {
        if (verifyHasPermission(context, permissions)) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }
}
