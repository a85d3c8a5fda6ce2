/*
 * Provides static native helpers and one static cachedKey string shared process-wide. Going by
 * their signatures, they load a Bitmap for a thumbnail path, build a String from a base path and a
 * file name, and take a Cursor or any Closeable. Others test a Context, a task type or a file
 * name, and produce a String from a Context and an apkChannel value.
 */
package com.cyvolio.download.proguard;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import com.nmmedit.protect.NativeUtil;
import com.cyvolio.download.DownloadManager;

import java.io.Closeable;

public class DownloadUtils {

    private static String cachedKey;

    static {
        NativeUtil.classes4Init0(67);
    }

    public static native Bitmap a(Context context, String thumbnailPath);

    public static native String a(String basePath, String fileName);

    public static native void a(Cursor cursor);

    public static native void a(Closeable closeable);

    public static native boolean a(Context context);

    public static native boolean a(DownloadManager.TaskTypeExt taskTypeExt);

    public static native boolean a(String fileName);

    public static native String b(Context context, String apkChannel);
}
