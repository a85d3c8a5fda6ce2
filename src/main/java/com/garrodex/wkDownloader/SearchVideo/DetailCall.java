package com.garrodex.wkDownloader.SearchVideo;

/** A video's detail, or why it could not be had. */
public interface DetailCall {
    void succeed(DetailEntity entity);

    /**
     * Only a message is passed, with no exception or code.
     */
    void failed(String msg);
}
