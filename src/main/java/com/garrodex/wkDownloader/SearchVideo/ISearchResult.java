package com.garrodex.wkDownloader.SearchVideo;

/** A found video of either engine. */
public interface ISearchResult {
    /**
     * The title is the only thing both engines' results share.
     */
    String getTitle();
}
