package com.garrodex.wkDownloader.helper

import android.app.Activity
import com.garrodex.wkDownloader.config.AppConfig

/**
 * Checks a torrent's files against the words that may not be shown or downloaded (AppConfig.侵权违禁, from the
 * word-list service): 200 when none matches, 403 with the matching files otherwise. The check is made here, so
 * it has no failure to report through error.
 */
object MagnetViolationCheckHelper {

    data class Item(val fileName: String, val size: String)

    @JvmStatic
    fun checkV2(
        activity: Activity,
        hash: String,
        items: List<Item>,
        result: (List<Item>, Int, String) -> Unit,
        error: (Throwable) -> Unit
    ) {
        /**
         * Blank entries are dropped because an empty word is contained in every file name and
         * would block everything.
         */
        val words = (0 until AppConfig.侵权违禁.length()).map { AppConfig.侵权违禁.optString(it) }.filter { it.isNotEmpty() }
        val bad = items.filter { item -> words.any { item.fileName.contains(it, ignoreCase = true) } }
        /**
         * Matching is by substring, ignoring case: the word "abc" flags "xABCy.mp4". The list of
         * matches is passed even when it is empty with 200.
         */
        if (bad.isEmpty()) result(bad, 200, "ok") else result(bad, 403, "该资源包含违规内容，无法下载")
    }
}
