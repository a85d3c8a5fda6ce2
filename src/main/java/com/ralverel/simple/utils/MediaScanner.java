package com.ralverel.simple.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Has the media store pick up a saved file, so galleries show it.
 */
public class MediaScanner {
    private final Context context;

    public MediaScanner(Context context) {
        // The application context, so holding the scanner keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public void scanFile(String path, String mimeType) {
        // The scan runs in the background; no completion callback is given.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mimeType}, null);
    }
}
