// Stand-in for OkGo (com.lzy.okgo), not served by Maven Central: only the members this app calls.
package com.lzy.okgo.model;

/** What a callback gets: the converted body on success, the exception on error. */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
