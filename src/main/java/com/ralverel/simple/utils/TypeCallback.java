package com.ralverel.simple.utils;

import com.zhy.http.okhttp.callback.Callback;

import java.util.Locale;

import okhttp3.Response;

/** What a link is, without reading it: {Content-Type, size as text ("未知" without a Content-Length)}. */
public abstract class TypeCallback extends Callback<String[]> {
    @Override
    public String[] parseNetworkResponse(Response response, int id) {
        // "" when the answer has no Content-Type.
        String type = response.header("Content-Type", "");
        long length = response.body().contentLength();
        // Only the headers are needed, so the body is closed unread.
        response.close();
        // 1536 bytes gives "1.5KB" and 3145728 gives "3.0MB"; a length of −1 means unknown.
        String size = length < 0 ? "未知" : length < 1024 * 1024 ? String.format(Locale.ROOT, "%.1fKB", length / 1024f)
                : String.format(Locale.ROOT, "%.1fMB", length / 1048576f);
        return new String[]{type, size};
    }
}
