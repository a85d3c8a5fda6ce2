package com.garrodex.wkDownloader.SearchVideo;

/** The playable address of a WaiJuDi episode. */
public interface VodDecryptCallback {
    void playerUrlSuccess(String playUrl);

    /**
     * Gets the play id that was asked for, not the error text.
     */
    void playerUrlError(String playId);
}
