package com.garrodex.wkDownloader.utils;

import android.content.Context;
import android.widget.Toast;

/** Toasts from places without a BaseActivity. */
public class ToastUtil {
    public static void Toast3(Context context, String msg) {
        // Shown for the short duration. It must be called on a thread with a Looper.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
