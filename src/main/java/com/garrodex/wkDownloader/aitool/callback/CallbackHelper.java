package com.garrodex.wkDownloader.aitool.callback;

/**
 * Hands a result to a callback, tolerating a null callback; a Throwable is reported by its message.
 */
public class CallbackHelper {

    /**
     * A raw Callback lets any result through. A type the receiver does not expect fails there with
     * a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static void succeed(Callback callback, Object result) {
        if (callback != null) {
            callback.succeed(result);
        }
    }

    public static void failed(Callback callback, String errorMsg) {
        if (callback != null) {
            callback.failed(errorMsg);
        }
    }

    public static void failed(Callback callback, Throwable e) {
        // A Throwable without a message falls back to toString(), so the class name is always
        // shown.
        failed(callback, e.getMessage() != null ? e.getMessage() : e.toString());
    }
}
