/*
 * Works through the selected items one at a time on a background coroutine and sends a HEAD
 * request for each URL with the activity's user agent. When the response is successful, the item
 * goes to handleDownloadSelectedItemOnMain on the main thread, which chooses the folder and file
 * name. When the server answers with an error status, the URL is queued with Aria as an .mp4 under
 * 视频. When the request throws, it is queued as an .mp3 under 音乐. successCount is shared with the
 * caller and with handleDownloadSelectedItemOnMain, and finishDownloadSelection receives it on the
 * main thread after the loop.
 */
package com.garrodex.wkDownloader.video_analysis

import android.util.Log
import com.arialyy.aria.core.Aria
import com.huantansheng.easyphotos.EasyPhotos
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.video_analysis.SniffingContentAdapter.SniffingContentItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response

/**
 * Must run off the main thread, because each HEAD request blocks in execute(). SniffingActivity
 * launches it on Dispatchers.IO with a fresh counter at 0.
 */
internal suspend fun handleDownloadSelectedItems(
    selectedItems: List<SniffingContentItem>,
    activity: SniffingActivity,
    successCount: Ref.IntRef
) {
    for (item in selectedItems) {
        try {
            // 获取详细信息并决定文件类型
            val request = Request.Builder()
                .url(item.url)
                .head()
                .addHeader("User-Agent", activity.currentUA)
                .build()
            // execute() blocks until the headers arrive or the client's timeouts from
            // HttpClientFactory expire.
            val response: Response = activity.httpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val contentType = response.header("Content-Type", "").toString()
                val actualFormat = activity.extractFormatFromContentType(contentType) ?: item.format
                // The loop suspends until the main-thread handler returns, so items are handled
                // strictly in order.
                withContext(Dispatchers.Main) {
                    handleDownloadSelectedItemOnMain(successCount, activity, item)
                }
            } else {
                // The counter is raised before the name is built, so the first task from a counter
                // at 0 is named like Video-<millis>-1.mp4.
                Log.w("SniffingActivity", "HEAD请求失败: ${response.code} for ${item.url}")
                // 使用Aria开始下载，让Aria处理下载逻辑
                successCount.element++
                val fileName = "Video-${System.currentTimeMillis()}-${successCount.element}.mp4"
                // Path is <external storage dir>/<app name>/视频/<name>.
                val filePath = com.garrodex.wkDownloader.vip.utils.FileUtil.getExternalStorageDir() +
                    "/" + activity.getString(R.string.app_name) + "/视频/" + fileName
                // setExtendField stores the item's URL with the Aria task.
                Aria.download(activity.context)
                    .load(item.url)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(item.url)
                    .setFilePath(filePath)
                    .create()
                EasyPhotos.notifyMedia(activity.context, filePath)
                // This extra 100 ms applies only to error statuses, on top of the 200 ms wait
                // after every item.
                delay(100)
            }
            // Reached after either status branch has finished with the response.
            response.close()
        } catch (e: Exception) {
            // Any exception from building the request or from the call lands here. The item is
            // still queued, but as audio, with "音乐" instead of the URL as its extend field.
            Log.e("SniffingActivity", "获取详细信息失败: ${item.url}", e)
            // 使用Aria开始下载，让Aria处理下载逻辑
            successCount.element++
            val fileName = "Music-${System.currentTimeMillis()}-${successCount.element}.mp3"
            val filePath = com.garrodex.wkDownloader.vip.utils.FileUtil.getExternalStorageDir() +
                "/" + activity.getString(R.string.app_name) + "/音乐/" + fileName
            Aria.download(activity.context)
                .load(item.url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField("音乐")
                .setFilePath(filePath)
                .create()
            EasyPhotos.notifyMedia(activity.context, filePath)
        }

        // With n items, the whole run takes at least 200·n ms.
        delay(200) // 每个处理完成后等待
    }

    // Runs once, after every item has been tried, whatever its outcome.
    withContext(Dispatchers.Main) {
        finishDownloadSelection(activity, successCount)
    }
}
