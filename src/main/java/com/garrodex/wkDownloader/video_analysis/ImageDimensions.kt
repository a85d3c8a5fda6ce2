/*
 * Gets an image's pixel size from its first bytes, fetched with a ranged GET and parsed by
 * extractImageDimensions; every failure path returns the same fallback text.
 */
package com.garrodex.wkDownloader.video_analysis

import android.util.Log
import okhttp3.Request

suspend fun SniffingActivity.getImageDimensions(url: String, contentType: String): String {
    return try {
        // 尝试读取图片头部获取尺寸
        val request = Request.Builder().url(url).get()
            .addHeader("User-Agent", currentUA)
            .addHeader("Range", "bytes=0-2048") // 只读取前2KB
            .build()
            
        val response = httpClient.newCall(request).execute()
        if (response.isSuccessful) {
            val bytes = response.body?.bytes()
            response.close()
            if (bytes != null && bytes.isNotEmpty()) {
                extractImageDimensions(bytes, contentType) ?: "未知尺寸"
            } else "未知尺寸"
        } else {
            response.close()
            "未知尺寸"
        }
    } catch (e: Exception) {
        Log.e("SniffingActivity", "获取图片尺寸失败: $url", e)
        "未知尺寸"
    }
}
