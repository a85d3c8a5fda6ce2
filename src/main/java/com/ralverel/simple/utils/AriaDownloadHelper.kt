/*
 * Builds a target path of shared storage root, app name, kind folder and a timestamped file name,
 * creates that folder, then hands the url to Aria with that path and shows a toast. The two public
 * entry points pass only their folder, name prefix and extension.
 */
package com.ralverel.simple.utils

import android.content.Context
import android.widget.Toast
import com.arialyy.aria.core.Aria
import com.ralverel.simple.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hands a picture or a video to the download manager (Aria), into the app's folder of the shared storage.
 */
object AriaDownloadHelper {

    fun downloadImage(context: Context, url: String) = download(context, url, "图片", "Image", ".png")

    fun downloadVideo(context: Context, url: String) = download(context, url, "视频", "Video", ".mp4")

    private fun download(context: Context, url: String, folder: String, prefix: String, suffix: String) {
        val dir = "${FileUtil.getExternalStorageDir()}/${context.getString(R.string.app_name)}/$folder/"
        FileUtil.makeDir(dir)
        // The name has one-second resolution (prefix-yyyyMMdd-HHmmss plus suffix), so two
        // downloads of one kind in the same second get the same path.
        val name = prefix + "-" + SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(Date()) + suffix
        Aria.download(context)
            .load(url)
            .ignoreCheckPermissions()
            .ignoreFilePathOccupy()
            .setFilePath(dir + name)
            .create()
        // The toast follows task creation directly and does not wait for any download result.
        Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show()
    }
}
