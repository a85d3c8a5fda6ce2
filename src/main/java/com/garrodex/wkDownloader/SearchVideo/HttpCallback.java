package com.garrodex.wkDownloader.SearchVideo;

/** A WaiJuDi answer's body, or why there is none. */
public interface HttpCallback {
    void error(String error);

    /**
     * Receives the raw body; the caller parses it.
     */
    void success(String responseBody);
}
