package com.garrodex.wkDownloader.ai_doc.helper

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.garrodex.wkDownloader.config.AppConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Turns a document into a page that shows it: the file is uploaded to the preview service
 * (AppConfig.DOC_PREVIEW_URL, answering {"code": 200, "data": {"url": ...}}), whose page the WebView then loads.
 */
object DocFilePreviewHelper {
    private val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()

    class Success(val url: String)
    class Failure(val message: String)

    /** One answer: either the page's url or the reason there is none. */
    class PreviewResult(private val url: String?, private val message: String?) {
        // Each result built here has exactly one of url and message, so exactly one block runs;
        // both calls can be chained.
        fun success(block: (Success) -> Unit): PreviewResult = apply { url?.let { block(Success(it)) } }
        fun error(block: (Failure) -> Unit): PreviewResult = apply { message?.let { block(Failure(it)) } }
    }

    /** Uploads on a worker thread; the answer reaches block on the main thread while the fragment is still added. */
    fun uploadPreview(fragment: Fragment, path: String, block: (PreviewResult) -> Unit) {
        Thread {
            val result = try {
                val file = File(path)
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                    .build()
                client.newCall(Request.Builder().url(AppConfig.DOC_PREVIEW_URL).post(body).build()).execute().use { response ->
                    val json = JSONObject(response.body?.string() ?: "{}")
                    // Only the JSON code counts, not the HTTP status. A code other than 200 fails
                    // with the service's msg.
                    if (json.optInt("code") == 200) PreviewResult(json.getJSONObject("data").getString("url"), null)
                    else PreviewResult(null, json.optString("msg", "HTTP ${response.code}"))
                }
            } catch (e: Exception) {
                // Any exception, including a network error, bad JSON or a missing data.url,
                // becomes a failure message.
                PreviewResult(null, e.message ?: e.toString())
            }
            // If the fragment is no longer added, the result is dropped and block never runs.
            Handler(Looper.getMainLooper()).post { if (fragment.isAdded) block(result) }
        }.start()
    }
}
