package com.garrodex.wkDownloader.ai_doc.utils

import android.content.Context
import java.io.File

/**
 * The file checks of the document screens (utilcode's) and opening a file in another app (the app's own).
 */
object FileUtils {
    @JvmStatic
    fun isDir(file: File?): Boolean = com.blankj.utilcode.util.FileUtils.isDir(file)

    @JvmStatic
    fun createOrExistsDir(file: File?): Boolean = com.blankj.utilcode.util.FileUtils.createOrExistsDir(file)

    @JvmStatic
    fun isFileExists(file: File?): Boolean = com.blankj.utilcode.util.FileUtils.isFileExists(file)

    /**
     * Opening uses the app's own FileUtils, not utilcode's.
     */
    @JvmStatic
    fun openFileNew(context: Context, path: String) = com.garrodex.wkDownloader.utils.FileUtils.openFile(context, path)
}
