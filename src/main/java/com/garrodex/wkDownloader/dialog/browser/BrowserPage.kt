package com.garrodex.wkDownloader.dialog.browser

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb

/**
 * One tab of the browser: its own web view in a frame that the browser shows or hides.
 */
class BrowserPage(context: Context) {
    val root = FrameLayout(context)
    /**
     * context must be an Activity; any other context fails this cast.
     */
    val mAgentWeb: AgentWeb = AgentWeb.with(context as Activity)
        .setAgentWebParent(root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        .useDefaultIndicator(0)
        .createAgentWeb()
        .ready()
        .go(null)

    /**
     * "" while the web view has no title or url yet.
     */
    val title: String
        get() = mAgentWeb.webCreator.webView.title ?: ""

    val url: String
        get() = mAgentWeb.webCreator.webView.url ?: ""

    fun loadUrl(url: String) {
        mAgentWeb.webCreator.webView.loadUrl(url)
    }
}
