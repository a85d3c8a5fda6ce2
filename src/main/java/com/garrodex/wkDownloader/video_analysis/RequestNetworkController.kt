/*
 * Holds one process-wide OkHttpClient with 15-second connect and read timeouts. execute sends an
 * asynchronous request with no body. It posts the body text and headers, or an error message, to
 * the listener through UiKit.post, together with the caller's tag so replies can be told apart.
 * Api.Http reuses the same client through getClient for the script's blocking fetches.
 */
package com.garrodex.wkDownloader.video_analysis

import com.one.security.util.UiKit
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** The parse screens' HTTP client: plain requests whose answer (or failure) is handed to the listener on the main thread. */
class RequestNetworkController private constructor() {
    private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()

    fun getClient(): OkHttpClient = client

    fun execute(method: String, url: String, tag: String, listener: ShortVideoParesHelper.RequestListener) {
        // With a null body, only methods that take no body, such as GET, can be passed. OkHttp
        // rejects a null body for methods like POST.
        val request = Request.Builder().url(url).method(method, null).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                UiKit.post { listener.onErrorResponse(tag, e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = try {
                    // use closes the response once the body is read. A failure while reading is
                    // reported as an error, and the success path is not reached.
                    response.use { it.body?.string() }
                } catch (e: IOException) {
                    UiKit.post { listener.onErrorResponse(tag, e.message) }
                    return
                }
                val headers = HashMap<String, Any?>()
                // Only the last value of each header name is kept.
                response.headers.names().forEach { headers[it] = response.header(it) }
                UiKit.post {
                    // A non-2xx status becomes an error such as "HTTP 404", and the body read
                    // above is dropped.
                    if (response.isSuccessful) listener.onResponse(tag, body, headers)
                    else listener.onErrorResponse(tag, "HTTP " + response.code)
                }
            }
        })
    }

    companion object {
        private val instance = RequestNetworkController()

        @JvmStatic
        fun getInstance() = instance
    }
}
