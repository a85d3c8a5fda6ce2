// Stand-in for PRDownloader (com.downloader), not served by Maven Central: only the members this app calls.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final File file;
    private OnProgressListener onProgressListener;

    private DownloadRequest(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    /** Writes the body to dirPath/fileName.temp, renamed to dirPath/fileName once it is all there. */
    public void start(OnDownloadListener listener) {
        // Unlike PRDownloader, whose start returns an int download id for pausing, resuming or
        // cancelling, this stub's start returns nothing, so a download it starts can't be paused
        // or cancelled.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File temp = new File(file.getPath() + ".temp");
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    main.post(() -> listener.onError(new Error(response.code() + " " + response.message(), null)));
                    return;
                }
                long total = response.body().contentLength();
                long done = 0;
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        Progress progress = new Progress(done, total);
                        if (onProgressListener != null) {
                            main.post(() -> onProgressListener.onProgress(progress));
                        }
                    }
                }
                if (!temp.renameTo(file)) {
                    throw new IOException("cannot rename " + temp + " to " + file);
                }
                main.post(listener::onDownloadComplete);
            } catch (Exception e) {
                temp.delete();
                main.post(() -> listener.onError(new Error(null, e)));
            }
        }).start();
    }

    public static class Builder {
        private final String url;
        private final File file;

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.file = new File(dirPath, fileName);
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, file);
        }
    }
}
