package com.garrodex.wkDownloader.searchMagnet;

import com.google.gson.annotations.SerializedName;

/**
 * How a site is asked: its home (relative links are resolved against it) and its search address, in which
 * {keyword} and {page} are replaced by the URL-encoded keyword and the page number (from 1).
 */
public class RequestModel {
    @SerializedName("mainUrl")
    private String mainUrl;
    /**
     * {page} may be missing; then every page number asks the same address.
     */
    @SerializedName("searchUrl")
    private String searchUrl;

    public String getMainUrl() {
        return mainUrl;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    @Override
    public String toString() {
        return "RequestModel{mainUrl='" + mainUrl + "', searchUrl='" + searchUrl + "'}";
    }
}
