package com.garrodex.magertdownload.util;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

public class XLUtils {
    /** This device's peer id for the engines: its Android id, upper case, 16 characters. */
    public static String getPeerid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The zero padding keeps 16 characters for short or missing ids. For example, "abc" gives
        // "ABC0000000000000".
        String peer = (id == null ? "" : id).toUpperCase(Locale.ROOT) + "0000000000000000";
        return peer.substring(0, 16);
    }
}
