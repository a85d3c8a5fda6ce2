package com.garrodex.wkDownloader.VideoParsing;

/**
 * What a link parser reports, on the main thread: onStart with the number of parse interfaces it tries, a video
 * (url, title, cover and the JSON array of its qualities in music), the images of a post, a page of a user's
 * works (parseHome, with the cursor of the next page), an error, and onEnd when all interfaces have answered.
 */
public interface ParseListener {
    /**
     * interfaceCount is how many answers come before onEnd.
     */
    void onStart(int interfaceCount);

    void onEnd();

    void parseSuccess(String interfaceName, String url, String title, String cover, String music);

    void parseSuccess(String interfaceName, String[] images, String title);

    /**
     * One interface failing does not end the parse; onEnd waits for every answer.
     */
    void parseError(String interfaceName, String msg);

    void parseHome(String interfaceName, String nextCursor, String[] titles, String[] urls, String[] covers, String[] music);
}
