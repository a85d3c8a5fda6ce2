package com.garrodex.wkDownloader.aitool.helper

import android.graphics.Bitmap
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.utils.ImageUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The AI picture service (AppConfig.AI_IMAGE_URL): erasure of a painted area and matting (cut-out). Calls block
 * the calling thread; the answer is handed to the callback on that thread.
 */
object AiImageHttpHelper {
    /**
     * Reads may wait up to 120 s; connecting and writing keep OkHttp's defaults.
     */
    private val client = OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).build()

    /** The picture with the mask's white parts erased, or null and the reason. */
    @JvmStatic
    fun erasure(image: File, mask: File, callback: (Bitmap?, String) -> Unit) {
        // Network, JSON and decode errors all end in the callback with null and the exception's
        // message.
        try {
            post("erasure", MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", image.name, image.asRequestBody("image/png".toMediaTypeOrNull()))
                .addFormDataPart("mask", mask.name, mask.asRequestBody("image/png".toMediaTypeOrNull()))
                .build()).use { response ->
                val json = JSONObject(response.body?.string() ?: "{}")
                // Only code 200 counts as success; the picture comes back as base64 in data.image.
                val bitmap = if (json.optInt("code") == 200) ImageUtils.base64ToFile(json.getJSONObject("data").getString("image")) else null
                // The message is empty on success. On failure it is the service's msg, or "HTTP
                // <status>" when none is given, e.g. "HTTP 502".
                callback(bitmap, if (bitmap == null) json.optString("msg", "HTTP " + response.code) else "")
            }
        } catch (e: Exception) {
            callback(null, e.message ?: e.toString())
        }
    }

    /** The cut-out results of the picture as a zip saved next to it, or null and the reason. */
    @JvmStatic
    fun matting(image: File, callback: (String?, String) -> Unit) {
        try {
            post("matting", MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", image.name, image.asRequestBody("image/*".toMediaTypeOrNull()))
                .build()).use { response ->
                if (response.header("Content-Type", "")!!.startsWith("application/zip")) {
                    // Each call gets a fresh timestamped folder beside the picture, so earlier
                    // results are not overwritten.
                    val zip = File(File(image.parentFile, "matting_" + System.currentTimeMillis()).apply { mkdirs() }, "matting.zip")
                    zip.writeBytes(response.body!!.bytes())
                    callback(zip.absolutePath, "")
                } else {
                    callback(null, JSONObject(response.body?.string() ?: "{}").optString("msg", "HTTP " + response.code))
                }
            }
        } catch (e: Exception) {
            callback(null, e.message ?: e.toString())
        }
    }

    /**
     * path is appended directly to AppConfig.AI_IMAGE_URL. execute() blocks; callers close the
     * response with use.
     */
    private fun post(path: String, body: MultipartBody): Response =
        client.newCall(Request.Builder().url(AppConfig.AI_IMAGE_URL + path).post(body).build()).execute()
}
