// Stand-in for the native request-signing library (com.xieqing.yfoo.nativesecurity, JNI). Its key is in the native
// library, which is not here: encrypting and decrypting fail (the callers fall back as they do when a request
// fails). The app's code and name are read from the package.
package com.xieqing.yfoo.nativesecurity;

import android.content.Context;

public class SecurityJNI {

    public static String nativeEncrypt(String text) {
        throw new IllegalStateException("no signing key in this build");
    }

    public static String nativeDecrypt(String text) {
        throw new IllegalStateException("no signing key in this build");
    }

    /** The app's code: its package name. */
    public static String oOO0000OoooO0(Context context) {
        return context.getPackageName();
    }

    /** The app's name: its label. */
    public static String oOO0000OoOoO0(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
