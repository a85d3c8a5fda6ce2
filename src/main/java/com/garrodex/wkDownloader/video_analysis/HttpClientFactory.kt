/*
 * Each call builds a new OkHttpClient with a 5 s connect timeout, a 10 s read timeout and
 * redirects followed.
 */
package com.garrodex.wkDownloader.video_analysis

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal object HttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .followRedirects(true)
            .build()
    }
}
