/*
 * Checked exception that carries an int status code alongside the usual message and cause. The
 * three constructors differ only in whether a message, a cause or both go to Exception.
 * getFinalStatus and the static throwUnhandledHttpError are native; the latter is declared both to
 * return and to throw this type.
 */
package com.cyvolio.download.proguard;

import com.nmmedit.protect.NativeUtil;

public class HttpStatusException extends Exception {
    /**
     * Set once at construction, and no setter exists.
     */
    private final int statusCode;

    static {
        NativeUtil.classes4Init0(102);
    }

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpStatusException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public HttpStatusException(int statusCode, Throwable cause) {
        super(cause);
        this.statusCode = statusCode;
    }

    public static native HttpStatusException throwUnhandledHttpError(int statusCode, String reason) throws HttpStatusException;

    public native int getFinalStatus();
}
