package com.garrodex.wkDownloader.SearchVideo;

/** Readies both video search engines whenever the search screen is built. */
public class VideoInit {

    /**
     * Loads SearchMethod (its start registers its sources) and has VideoSearch count the lines of the current
     * XPath config again.
     */
    public static void init() {
        SearchMethod.getLineCount();
        // Runs on every screen build, so a changed XPath config is counted again.
        VideoSearch.setLineCount(-1);
    }
}
