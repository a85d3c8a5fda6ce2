package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sniffs a play page for its video: loads the page and takes the first .m3u8 or .mp4 address in it (escaped
 * slashes of script data included). The calls come on the main thread: start, then success or error, then finish.
 */
public class WebParseHelper {
    private static final Pattern VIDEO = Pattern.compile("https?://[^\"'\\s<>]+?\\.(m3u8|mp4)[^\"'\\s<>]*");
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private WebParseCall mCall;
    private boolean mNotLoadImage;

    public void init(Context context, WebParseCall call) {
        mCall = call;
    }

    /** Pictures are never loaded by this sniffer; the flag is kept for the caller's intent. */
    public void notLoadImage(boolean notLoadImage) {
        mNotLoadImage = notLoadImage;
    }

    public void loadUrl(String url) {
        // Posted before the request starts, so onSniffingStart always runs before success or error
        // on the main looper.
        mMain.post(() -> mCall.onSniffingStart(null, url));
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -1 as the code means no HTTP response was read.
                done(url, null, -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    // JSON in page scripts writes slashes as \/, so they are turned back into /
                    // before matching.
                    Matcher matcher = VIDEO.matcher(r.body().string().replace("\\/", "/"));
                    // A response that is not 2xx is an error carrying its status code, even when
                    // the body contains an address.
                    done(url, r.isSuccessful() && matcher.find() ? matcher.group() : null, r.code());
                } catch (IOException e) {
                    done(url, null, -1);
                }
            }
        });
    }

    private void done(String url, String videoUrl, int code) {
        mMain.post(() -> {
            // onSniffingFinish follows either outcome, once per loadUrl.
            if (videoUrl != null) {
                mCall.onSniffingSuccess(null, url, videoUrl);
            } else {
                mCall.onSniffingError(null, url, code);
            }
            mCall.onSniffingFinish(null, url);
        });
    }
}
