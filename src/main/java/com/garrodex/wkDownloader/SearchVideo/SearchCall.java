package com.garrodex.wkDownloader.SearchVideo;

import java.util.List;

/** The answer of one SearchMethod source to a search. */
public interface SearchCall {
    void succeed(Search site, List<ISearchResult> list);

    /**
     * Carries the site, so the caller can tell which source failed.
     */
    void failed(Search site, Exception e);
}
