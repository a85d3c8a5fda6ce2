/*
 * Fills in details for a sniffed resource item with a HEAD request. The Content-Type header gives
 * the format, and Content-Length gives the size. For images only, getImageDimensions makes a
 * second, ranged request to get the pixel size. The blocking execute() runs on the caller's
 * thread, and the updated copy is passed to onComplete on the main thread. A non-success response
 * or an exception is logged, and onComplete is not called.
 */
package com.garrodex.wkDownloader.video_analysis

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun SniffingActivity.fetchDetailedInfo(
    item: SniffingContentAdapter.SniffingContentItem,
    type: SniffingActivity.ResourceType,
    onComplete: (SniffingContentAdapter.SniffingContentItem) -> Unit
) {
    try {
        val request = Request.Builder().url(item.url).head()
            .addHeader("User-Agent", currentUA).build()
        val response = httpClient.newCall(request).execute()
        if (!response.isSuccessful) {
            Log.w("SniffingActivity", "HEAD请求失败: ${response.code} for ${item.url}")
            response.close()
            return
        }

        val contentType = response.header("Content-Type", "").toString()
        val contentLength = response.header("Content-Length", "0")
        // A missing or non-numeric length becomes 0, which then keeps the item's existing size.
        val size = contentLength?.toLongOrNull() ?: 0L

        val format = extractFormatFromContentType(contentType) ?: item.format
        // 只有图片才获取尺寸
        val resolution = if (type == SniffingActivity.ResourceType.IMAGE) {
            getImageDimensions(item.url, contentType)
        } else {
            "0 x 0"
        }
        val updatedItem = item.copy(format = format, size = if (size > 0) size else item.size, pixel = resolution)

        withContext(Dispatchers.Main) { onComplete(updatedItem) }
        response.close()
    } catch (e: Exception) {
        Log.e("SniffingActivity", "获取详细信息失败: ${item.url}", e)
    }
}
