package com.garrodex.wkDownloader.ai_doc.utils

import android.content.Context

/**
 * Sharing a saved file with another app (the app's own share sheet).
 */
object ShareUtil {
    /**
     * Only forwards to FileUtils.shareFile, so both entry points share the same way.
     */
    @JvmStatic
    fun shareFile(path: String, context: Context) = com.garrodex.wkDownloader.utils.FileUtils.shareFile(path, context)
}
