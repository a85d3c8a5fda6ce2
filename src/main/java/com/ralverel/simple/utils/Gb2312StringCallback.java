package com.ralverel.simple.utils;

import com.zhy.http.okhttp.callback.Callback;

import java.nio.charset.Charset;

import okhttp3.Response;

/**
 * A text answer from a page written in GB2312 (GBK, its superset, reads it).
 */
public abstract class Gb2312StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        // GBK decodes every GB2312 byte sequence the same way, and more.
        return new String(response.body().bytes(), Charset.forName("GBK"));
    }
}
