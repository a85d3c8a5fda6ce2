// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served by Maven Central: only the members this app calls.
package com.huantansheng.easyphotos;

import android.content.Context;
import android.media.MediaScannerConnection;

public class EasyPhotos {
    /** Has the media scanner add the files to the gallery. */
    public static void notifyMedia(Context context, String... paths) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }
}
