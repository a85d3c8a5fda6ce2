// Stand-in for the main-thread helper of the app's private SDK (com.one.security.util): runs work on the main thread.
package com.one.security.util;

import android.os.Handler;
import android.os.Looper;

public class UiKit {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
