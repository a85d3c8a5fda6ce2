package com.garrodex.wkDownloader.searchMusic

import android.content.Context
import com.garrodex.wkDownloader.utils.Utils

/** The shared loading dialog, for the music download. */
object DialogUtils {
    /**
     * The same dialog as Utils.loadingDialog; dismiss() closes it without needing a context.
     */
    fun show(context: Context) = Utils.loadingDialog(context)

    fun dismiss() = Utils.dismissLoadingDialog()
}
