package com.ralverel.simple.activity;

import android.content.Context;

/**
 * The tools' browser: the app's browser screen, opened on the link of the "url" extra.
 */
public class BrowserActivity extends com.garrodex.wkDownloader.activity.BrowserActivity {

    /**
     * Forwards to the inherited openUrl with the given context and link.
     */
    public static void open(Context context, String url) {
        openUrl(context, url);
    }
}
