// Stand-in for the private request cipher of the magnet mirror services (its source and key are not in the first
// commit). Without the key nothing can be sealed or opened: both calls fail, and the callers report the request as
// failed, as they do for any error.
package com.garrodex.magertdownload.offline.utils;

public class EncryptUtils {

    public static String encode(String text) {
        throw new IllegalStateException("no cipher key in this build");
    }

    public static String decode2(String text) {
        throw new IllegalStateException("no cipher key in this build");
    }
}
