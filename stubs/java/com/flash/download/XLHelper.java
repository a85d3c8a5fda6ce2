// Stand-in for the "flash" download library (com.flash.download, a native SDK): only the members the app calls.
package com.flash.download;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Link helpers: the file name a link names, and the address inside a thunder:// link. */
public class XLHelper {

    /** ed2k: its name field; magnet: its dn; others: the last path segment, decoded, without the query. */
    public static String getFileName(String url) {
        if (url.startsWith("ed2k://")) {
            String[] fields = url.split("\\|");
            return fields.length > 2 ? Uri.decode(fields[2]) : "";
        }
        Uri uri = Uri.parse(url.startsWith("magnet:?") ? url.replaceFirst("^magnet:\\?", "magnet:///?") : url);
        if (url.startsWith("magnet:?")) {
            String dn = uri.getQueryParameter("dn");
            return dn == null ? "" : dn;
        }
        String name = uri.getLastPathSegment();
        return name == null ? "" : name;
    }

    /** thunder://Base64("AA" + address + "ZZ") gives the address; anything else comes back as it is. */
    public static String thunderDecode(String url) {
        if (!url.startsWith("thunder://")) return url;
        try {
            String inner = new String(Base64.decode(url.substring(10), Base64.DEFAULT), StandardCharsets.UTF_8);
            if (inner.startsWith("AA") && inner.endsWith("ZZ")) return inner.substring(2, inner.length() - 2);
        } catch (IllegalArgumentException ignored) {
        }
        return url;
    }
}
