// Stand-in for PRDownloader (com.downloader), not served by Maven Central: only the members this app calls.
// The file is fetched by OkHttp on a background thread; the listeners run on the main thread.
package com.downloader;

import com.downloader.request.DownloadRequest;

public class PRDownloader {
    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }
}
