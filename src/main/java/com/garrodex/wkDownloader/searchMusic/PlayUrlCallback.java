package com.garrodex.wkDownloader.searchMusic;

/** The playable link of a song, or why there is none; called on the main thread. */
public interface PlayUrlCallback {
    void onPlayUrl(String playUrl);

    /**
     * When no link came, e is an IllegalStateException naming the song.
     */
    void onFailure(Exception e);
}
