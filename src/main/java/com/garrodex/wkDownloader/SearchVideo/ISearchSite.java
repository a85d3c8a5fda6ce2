package com.garrodex.wkDownloader.SearchVideo;

/** A search line of either engine (a SearchMethod source or a VideoSearch XPath site), as the site list shows it. */
public interface ISearchSite {
    /**
     * Tells the lines apart, for example 2001 for the source AMJMethod handles.
     */
    int getSourceId();

    String getSiteName();
}
