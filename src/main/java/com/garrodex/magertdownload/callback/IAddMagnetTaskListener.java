package com.garrodex.magertdownload.callback;

/** The outcome of fetching a magnet's torrent: its saved path, or the engine's error code. */
public interface IAddMagnetTaskListener {
    /**
     * taskId tells which task this result belongs to.
     */
    void succeed(long taskId, String torrentFilePath);

    void failed(long taskId, int errorCode);
}
