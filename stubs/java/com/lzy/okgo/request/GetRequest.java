// Stand-in for OkGo (com.lzy.okgo), not served by Maven Central: only the members this app calls.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {
    private final OkHttpClient client;
    private final Request.Builder request;

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.request = new Request.Builder().url(url).get();
    }

    public GetRequest<T> tag(Object tag) {
        request.tag(tag);
        return this;
    }

    /** The only mode is CacheMode.NO_CACHE, so the cache key and time change nothing. */
    public GetRequest<T> cacheKey(String cacheKey) {
        return this;
    }

    public GetRequest<T> cacheMode(CacheMode cacheMode) {
        return this;
    }

    public GetRequest<T> cacheTime(long cacheTime) {
        return this;
    }

    /** A 2xx answer is converted and goes to onSuccess; no answer, another code or a failed conversion to onError. */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("response code is " + r.code());
                    }
                    deliver(callback.convertResponse(r), null);
                } catch (Throwable e) {
                    deliver(null, e);
                }
            }

            private void deliver(T body, Throwable exception) {
                main.post(() -> {
                    if (exception == null) {
                        callback.onSuccess(new Response<>(body, null));
                    } else {
                        callback.onError(new Response<>(null, exception));
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
