// Stand-in for the Xunlei download engine (com.cyvolio.downloadlib, a native SDK): only the members the app calls.
package com.cyvolio.downloadlib;

import android.text.TextUtils;

/**
 * The account the engine's accelerated (token) downloads are made for: the user id and VIP type the app hands on.
 * A task is accelerated when it was added with a token for a VIP type above 0.
 */
public class TokenHelper {
    private static volatile int vt;
    private static volatile String uid = "";

    public static void setVt(int vt) {
        TokenHelper.vt = vt;
    }

    public static void setUid(String uid) {
        TokenHelper.uid = uid;
    }

    public static boolean isAccelerated(long taskId) {
        return vt > 0 && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(XLTaskHelper.getInstance().tokenOf(taskId));
    }
}
