// Stand-in for OkGo (com.lzy.okgo), not served by Maven Central: only the members this app calls.
// The requests are made by OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(CLIENT, url);
    }
}
