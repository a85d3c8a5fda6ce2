/*
 * Wraps the text in a plain-text ACTION_SEND intent and starts it through the system chooser. The
 * chooser is titled with title, or with a default caption when title is null or empty.
 */
package com.garrodex.wkDownloader.vip.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/** Shares a text through the apps that take one. */
public class ShareUtils {
    public static void share(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, TextUtils.isEmpty(title) ? "分享到" : title));
    }
}
