package com.garrodex.wkDownloader.SearchVideo;

import android.text.TextUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Source 2001's episode links redirect to the video: the real address is where the link leads. */
public class AMJMethod {

    public interface RealUrlListener {
        void lineNull();

        void succeed(String url);

        void failed(String msg);
    }

    /** Follows the link's redirects (the listener is called on a worker thread). */
    public static void getRealUrl(String url, RealUrlListener listener) {
        // A null or empty URL calls lineNull synchronously, and no request is made.
        if (TextUtils.isEmpty(url)) {
            listener.lineNull();
            return;
        }
        // A HEAD request fetches no body. OkHttp follows redirects itself, so the response's
        // request URL is the final address.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).head().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures reach failed with the exception text only.
                listener.failed(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed on every path, both success and error code.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        listener.succeed(r.request().url().toString());
                    } else {
                        listener.failed("response code " + r.code());
                    }
                }
            }
        });
    }
}
