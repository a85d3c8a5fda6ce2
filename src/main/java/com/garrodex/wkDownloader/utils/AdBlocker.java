package com.garrodex.wkDownloader.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * The browser's ad filter: a request is an ad when its host, or a domain above it, is in the list of ad hosts
 * (assets/ad_hosts.txt, one host a line, plus those added with addHost).
 */
public class AdBlocker {
    private static final String AD_HOSTS_FILE = "ad_hosts.txt";
    private static final Set<String> AD_HOSTS = new HashSet<>();

    /** Reads the list once; later calls keep it. */
    public static synchronized void init(Context context) {
        // A non-empty set counts as loaded. If the file could not be read the set stays empty, and
        // the next call tries again.
        if (!AD_HOSTS.isEmpty()) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(AD_HOSTS_FILE)))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines starting with "#" are skipped; everything else is stored
                // as an exact host.
                if (!line.isEmpty() && !line.startsWith("#")) AD_HOSTS.add(line);
            }
        } catch (IOException e) {
            Log.e("AdBlocker", "no ad host list", e);
        }
    }

    public static synchronized void addHost(String host) {
        AD_HOSTS.add(host);
    }

    public static synchronized boolean isAd(String url) {
        String host = Uri.parse(url).getHost();
        // Walks up the domain: "a.ads.example.com" checks itself, then "ads.example.com",
        // "example.com" and "com". A URL without a host gives false.
        for (; host != null; host = host.contains(".") ? host.substring(host.indexOf('.') + 1) : null) {
            if (AD_HOSTS.contains(host)) return true;
        }
        return false;
    }

    /** An empty answer in place of an ad. */
    public static WebResourceResponse createEmptyResource() {
        // An empty body, so the page gets an answer without the ad being loaded.
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }
}
