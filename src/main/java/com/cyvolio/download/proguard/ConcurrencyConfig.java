/*
 * Names the configuration keys and default limits for concurrent downloads: overall, total,
 * video-on-demand, BT sub-task and HLS sub-task. All methods are static and native, taking a
 * Context, a String or nothing. Two static String fields hold cached configuration text shared by
 * every caller in the process.
 */
package com.cyvolio.download.proguard;

import android.content.Context;

import com.nmmedit.protect.NativeUtil;

public class ConcurrencyConfig {

    /**
     * The six keys share the com.cyvolio.download prefix. MAX_CONCURRENT_DOWNLOADS has a
     * RECOMMENDED counterpart, and there are further recommended variants for total, VOD, BT sub
     * and HLS sub downloads.
     */
    public static final String KEY_MAX_CONCURRENT_DOWNLOADS = "com.cyvolio.download.MAX_CONCURRENT_DOWNLOADS";
    public static final String KEY_RECOMMENDED_MAX_TOTAL_CONCURRENT_DOWNLOADS = "com.cyvolio.download.RECOMMENDED_MAX_TOTAL_CONCURRENT_DOWNLOADS";
    public static final String KEY_RECOMMENDED_MAX_CONCURRENT_DOWNLOADS = "com.cyvolio.download.RECOMMENDED_MAX_CONCURRENT_DOWNLOADS";
    public static final String KEY_RECOMMENDED_MAX_VOD_CONCURRENT_DOWNLOADS = "com.cyvolio.download.RECOMMENDED_MAX_VOD_CONCURRENT_DOWNLOADS";
    public static final String KEY_RECOMMENDED_MAX_CONCURRENT_BT_SUB_DOWNLOADS = "com.cyvolio.download.RECOMMENDED_MAX_CONCURRENT_BT_SUB_DOWNLOADS";
    public static final String KEY_RECOMMENDED_MAX_CONCURRENT_HLS_SUB_DOWNLOADS = "com.cyvolio.download.RECOMMENDED_MAX_CONCURRENT_HLS_SUB_DOWNLOADS";

    /**
     * The five defaults are named to match the five RECOMMENDED keys. The total of 20 is four
     * times the general 5, VOD and BT sub both use 3, and HLS sub matches the general 5.
     */
    private static final int DEFAULT_MAX_TOTAL_CONCURRENT = 20;

    private static final int DEFAULT_MAX_CONCURRENT = 5;

    private static final int DEFAULT_MAX_VOD_CONCURRENT = 3;

    private static final int DEFAULT_MAX_BT_SUB_CONCURRENT = 3;

    private static final int DEFAULT_MAX_HLS_SUB_CONCURRENT = 5;

    /**
     * Static, so one value is shared process-wide; like the secondary slot below, it starts null
     * by Java default.
     */
    private static String cachedConfigPrimary;

    private static String cachedConfigSecondary;

    static {
        NativeUtil.classes4Init0(99);
    }

    public static native int a();

    public static native int a(Context context);

    public static native void a(String cached);

    public static native int b(Context context);

    public static native String b();

    public static native void b(String cached);

    public static native int c(Context context);

    public static native String c();

    public static native int d(Context context);

    public static native int e(Context context);

    public static native int f(Context context);
}
