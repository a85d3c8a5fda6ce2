package com.garrodex.wkDownloader.searchMusic

import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/** Requests a link that answers with a redirect, on a thread of its own. */
object Http302Utils {
    /**
     * Redirects are not followed, so the first answer's Location header can be read.
     */
    private val client = OkHttpClient.Builder().followRedirects(false).build()

    /** Calls back (on the request's thread) with where the link redirects to; "" when it failed or did not redirect. */
    fun executeRequest(url: String, callback: (String) -> Unit) {
        thread {
            val location = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location") ?: "" }
            } catch (e: Exception) {
                ""
            }
            // Runs on the background thread; UI work must be moved to the main thread.
            callback(location)
        }
    }
}
