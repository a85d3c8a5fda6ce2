package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;
import android.text.TextUtils;

/** Network checks of the video search. */
public class NetUtils {

    public interface ProxyCall {
        void isProxy(boolean is);
    }

    /** Tells (at once) whether the connection goes through an HTTP proxy. */
    public static void isProxy(Context context, ProxyCall call) {
        // Only the http.proxyHost system property counts; context goes unused and call runs
        // synchronously.
        call.isProxy(!TextUtils.isEmpty(System.getProperty("http.proxyHost")));
    }
}
