// Stand-in for okhttputils (com.zhy.http.okhttp), not served by Maven Central: only the members this app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** What every builder has: the URL and the headers. */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected Object tag;

    public T url(String url) {
        this.url = url;
        return self();
    }

    /** Adds these headers; null adds none. */
    public T headers(Map<String, String> headers) {
        // Merges into the headers already set, unlike okhttputils, where headers() replaces them.
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return self();
    }

    /** The request's tag, by which OkHttpUtils.cancelTag finds it. */
    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return self();
    }

    public abstract RequestCall build();

    /** A request to the URL with the headers (a header with a null value is left out). */
    protected Request.Builder request() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
