package com.garrodex.magertdownload.util;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MagnetUtils {
    private static final Pattern BTIH = Pattern.compile("urn:btih:([0-9a-zA-Z]+)");

    /** A magnet's info hash as 40 lower-case hex digits (a base32 hash converted); "" when it names none. */
    public static String getRealMagnetHash(String magnet) {
        // A null magnet is treated like text without a hash and gives "".
        Matcher m = BTIH.matcher(magnet == null ? "" : magnet);
        if (!m.find()) return "";
        String hash = m.group(1);
        // 32 characters is a base32 hash of 20 bytes. Any other length is returned lower-cased as
        // it is.
        if (hash.length() != 32) return hash.toLowerCase(Locale.ROOT);
        StringBuilder hex = new StringBuilder();
        // 20 bytes at two hex digits each give the 40-digit form.
        for (byte b : Base32.decode(hash)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
