package com.garrodex.wkDownloader.ai_doc

import android.view.ViewGroup
import android.webkit.WebView

/**
 * Takes a preview's WebView out of its layout and frees it.
 */
fun WebView?.destroyWebView() {
    this ?: return
    (parent as? ViewGroup)?.removeView(this)
    stopLoading()
    removeAllViews()
    destroy()
}
