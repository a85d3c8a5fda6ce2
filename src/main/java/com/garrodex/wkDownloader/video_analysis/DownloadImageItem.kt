/*
 * Queues one sniffed image with the Aria downloader at a timestamped path under external storage,
 * passes that path to EasyPhotos.notifyMedia and then pauses for 100 ms; any exception is logged
 * and the item is skipped.
 */
package com.garrodex.wkDownloader.video_analysis

import android.util.Log
import com.arialyy.aria.core.Aria
import com.huantansheng.easyphotos.EasyPhotos
import com.garrodex.wkDownloader.vip.utils.FileUtil
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun SniffingActivity.downloadImageItem(item: SniffingContentAdapter.SniffingContentItem, successCount: Ref.IntRef) {
    try {
        // The shared counter is bumped first, so names stay distinct within one millisecond, e.g.
        // Image-<ms>-3.png.
        val fileName = "Image-" + System.currentTimeMillis() + "-" + (++successCount.element) + ".png"
        val path = FileUtil.getExternalStorageDir() + "/资源大师/图片/$fileName"

        Aria.download(this).load(item.url)
            .ignoreCheckPermissions()
            .ignoreFilePathOccupy()
            .setExtendField(item.url)
            .setFilePath(path)
            .create()
        EasyPhotos.notifyMedia(this, path)

        // 每个任务之间稍微延迟
        delay(100)

    } catch (e: Exception) {
        Log.e("SniffingActivity", "下载失败: " + item.url, e)
    }
}
