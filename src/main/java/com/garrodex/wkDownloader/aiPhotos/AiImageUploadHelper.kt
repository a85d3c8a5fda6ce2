package com.garrodex.wkDownloader.aiPhotos

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of picture uploads, with time for large files.
 */
object AiImageUploadHelper {
    /**
     * Each timeout counts time between reads or writes, not the whole upload.
     */
    val uploadClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
}
