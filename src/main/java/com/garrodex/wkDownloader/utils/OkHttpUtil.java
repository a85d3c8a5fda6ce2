/*
 * Builds GET and POST requests, sends them asynchronously on one shared OkHttp client, and posts
 * each reply to the main thread through one Handler. Both public calls end in enqueue, which turns
 * a malformed URL, a network failure or an unreadable body into an empty-body reply instead of an
 * exception. Headers are only added on GET; POST always sends its text as UTF-8 JSON.
 */
package com.garrodex.wkDownloader.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP calls whose answer comes back on the main thread: the body, or "" when the call failed, with the
 * HTTP status (-1 when there was none).
 */
public class OkHttpUtil {
    /**
     * Shared by every instance: 10 s to connect and 20 s per read before onFailure is called.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * Replies run here, so callers can touch views directly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface CallBack {
        void onCallBack(String body, int code);
    }

    public void get(String url, CallBack callBack) {
        get(url, null, callBack);
    }

    public void get(String url, Map<String, String> headers, CallBack callBack) {
        Request.Builder builder = new Request.Builder();
        // A null map sends only OkHttp's default headers.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        enqueue(builder, url, callBack);
    }

    public void post(String url, String jsonBody, CallBack callBack) {
        Request.Builder builder = new Request.Builder()
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody));
        enqueue(builder, url, callBack);
    }

    private void enqueue(Request.Builder builder, String url, CallBack callBack) {
        Request request;
        try {
            // build throws IllegalArgumentException for a URL OkHttp cannot parse; the reply is
            // still posted rather than run inline, so it arrives after this call returns.
            request = builder.url(url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> callBack.onCallBack("", -1));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onCallBack("", -1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String body;
                try {
                    // A non-2xx answer keeps its code but drops its body, so a 404 arrives as ("",
                    // 404).
                    body = response.isSuccessful() ? response.body().string() : "";
                } catch (IOException e) {
                    body = "";
                } finally {
                    // Closing in finally releases the connection even when reading the body fails.
                    response.close();
                }
                // The lambda needs an effectively final copy of body.
                String result = body;
                mainHandler.post(() -> callBack.onCallBack(result, code));
            }
        });
    }

    /**
     * An unknown charset returns the text unencoded.
     */
    public static String URLEncoder(String text, String charset) {
        try {
            return java.net.URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
