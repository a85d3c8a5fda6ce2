package com.garrodex.wkDownloader.aitool.callback;

/**
 * The result of one AI operation: succeed with its value, or failed with a message.
 */
public interface Callback<T> {
    /**
     * The value may be null; receivers check it.
     */
    void succeed(T t);

    void failed(String errorMsg);
}
