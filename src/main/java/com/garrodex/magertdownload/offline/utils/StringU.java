/*
 * Draws random strings from one shared SecureRandom, each position taking one of 36 characters on
 * its own, so length 8 gives 36^8 possible strings.
 */
package com.garrodex.magertdownload.offline.utils;

import java.security.SecureRandom;

public class StringU {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random string of lower-case letters and digits. */
    public static String generateString(int length) {
        // Length zero yields an empty string; a negative length makes the StringBuilder
        // constructor throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
