package com.garrodex.wkDownloader.aitool.helper;

import android.app.Activity;
import android.widget.Toast;

/**
 * The short notices of the AI tools: a title and a message, for a success or a failure.
 */
public class AlerterHelper {

    /**
     * Success and error look the same; only the title tells them apart.
     */
    public static void success(Activity activity, String title, String msg) {
        show(activity, title, msg);
    }

    public static void error(Activity activity, String title, String msg) {
        show(activity, title, msg);
    }

    private static void show(Activity activity, String title, String msg) {
        // A missing or finishing activity gets no toast, so answers that arrive after the screen
        // is left are dropped.
        if (activity == null || activity.isFinishing()) return;
        Toast.makeText(activity, title + "：" + msg, Toast.LENGTH_LONG).show();
    }
}
