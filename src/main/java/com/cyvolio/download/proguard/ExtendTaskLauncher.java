/*
 * Returns a DownloadTask for a record, network state, storage and file store, and runs per-Context
 * steps, all through static native methods. An optional TaskExtension.Entry is instantiated
 * reflectively when the class initializes.
 */
package com.cyvolio.download.proguard;

import android.content.Context;

import com.nmmedit.protect.NativeUtil;

public class ExtendTaskLauncher {
    static TaskExtension.Entry extendEntry;

    static {
        NativeUtil.classes4Init0(101);
        // The extension entry is optional and looked up by reflection.
        try {
            // newInstance needs an accessible no-argument constructor. If the class is absent,
            // cannot be built, or fails the cast, the exception is printed and extendEntry stays
            // null, so users must allow for null.
            extendEntry = (TaskExtension.Entry) Class.forName("com.android.providers.downloads.ExtendEntryTask").newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private, so code outside the package relies only on the static methods.
     */
    ExtendTaskLauncher() {
    }

    public static native DownloadTask a(Context context, NetworkState networkState, DownloadRecord downloadRecord, DownloadStorage downloadStorage, FileStore fileStore);

    public static native void a(Context context);

    public static native void b(Context context);
}
