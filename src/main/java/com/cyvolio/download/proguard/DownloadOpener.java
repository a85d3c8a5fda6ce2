/*
 * Provides static native helpers keyed by download id. The single public method takes a Context,
 * an id and a retry count and returns a boolean. Private overloads turn a Context and id into an
 * Intent or a Uri, or read a String, Uri or File from a named Cursor column.
 */
package com.cyvolio.download.proguard;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.nmmedit.protect.NativeUtil;

import java.io.File;

public class DownloadOpener {

    static {
        NativeUtil.classes4Init0(104);
    }

    private static native Intent a(Context context, long downloadId);

    private static native String a(Cursor cursor, String columnName);

    public static native boolean a(Context context, long downloadId, int retryCount);

    private static native Uri b(Context context, long downloadId);

    private static native Uri b(Cursor cursor, String columnName);

    private static native File c(Cursor cursor, String columnName);
}
