package com.garrodex.wkDownloader.callback;

/** The answer of a request: its data, or why it failed. Called on the main thread. */
public interface Callback<T> {
    void succeed(T data);

    void failed(String reason);
}
