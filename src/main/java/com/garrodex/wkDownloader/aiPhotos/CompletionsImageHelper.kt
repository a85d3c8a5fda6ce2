/*
 * Helpers for the image chat. upload posts a local file as a multipart form with signed headers
 * and turns the server's JSON reply into a Result holding the returned data string.
 * getSendJSONObject builds the user message that pairs a prompt with an image URL. upload blocks
 * on a synchronous OkHttp call, so uploadByCoroutine runs it on Dispatchers.IO for coroutine
 * callers.
 */
package com.garrodex.wkDownloader.aiPhotos

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.DeviceUtils
import com.one.security.Security

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber

object CompletionsImageHelper {

    /**
     * Moves the blocking upload onto the IO dispatcher and returns its Result unchanged.
     */
    suspend fun uploadByCoroutine(filePath: String): Result<String> = withContext(Dispatchers.IO) {
        upload(filePath)
    }

    /**
     * Reports every outcome as a Result rather than throwing: an HTTP status outside 2xx, a reply
     * code other than 200, or any exception, such as a missing file, a network error or a parse
     * error, becomes a failure.
     */
    fun upload(filePath: String): Result<String> {
        try {
            Timber.d("upload exec ${Thread.currentThread().name}")
            val file = File(filePath)
            var result: String? = null
            // The file goes out with a wildcard content type, in a form field named file that
            // keeps the file's own name.
            val requestFile = file.asRequestBody("*/*".toMediaTypeOrNull())
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestFile)
                .build()
            val response = AiImageUploadHelper.uploadClient.newCall(
                Request.Builder()
                    .url("http://upload.example/index.php?r=aiImageTemp/uploadFile")
                    .post(requestBody)
                    .headers(header.toHeaders())
                    .build()
            ).execute()
            // For example, a 500 reply becomes a failure with the message "request failure
            // code:500,msg:" followed by the HTTP message.
            if (!response.isSuccessful) {
                return Result.failure(Exception("request failure code:${response.code},msg:${response.message}"))
            }
            try {
                result = response.body?.string()
                response.close()
                Timber.d("upload onResponse $result")
                // A body that does not parse to a JSON object fails here and ends in the inner
                // catch as a failure.
                val json = JSONObject.parse(result) as JSONObject
                // For example, {"code":200,"data":"x"} gives success("x"), while any other code
                // gives a failure carrying the reply's msg.
                if (json.getIntValue("code") == 200) {
                    return Result.success(json.getString("data"))
                } else {
                    return Result.failure(Exception(json.getString("msg")))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.failure(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }

    /**
     * The result has role user and content holding a text part with msg, then an image_url part
     * with {url}, with the text before the image.
     */
    fun getSendJSONObject(msg: String, url: String): JSONObject {
        // Built field by field so quotes or backslashes in msg or url cannot break the JSON
        val textPart = JSONObject()
        textPart["text"] = msg
        textPart["type"] = "text"
        val imageUrl = JSONObject()
        imageUrl["url"] = url
        val imagePart = JSONObject()
        imagePart["image_url"] = imageUrl
        imagePart["type"] = "image_url"
        val content = JSONArray()
        content.add(textPart)
        content.add(imagePart)
        val json = JSONObject()
        json["role"] = "user"
        json["content"] = content
        return json
    }

    /**
     * As a getter it is rebuilt on each read, so x-time is the current time of that request.
     * x-sign is the Security encryption of that same time string, which ties the signature to
     * x-time.
     */
    private val header: Map<String, String>
        get() {
            val header: MutableMap<String, String> = HashMap()
            val time = System.currentTimeMillis()
            header["x-time"] = "" + time
            val sign = Security.getInstance().encrypt.encrypt("" + time)
            header["x-sign"] = sign
            val uniqueDeviceId = DeviceUtils.getUniqueDeviceId()
            header["x-udid"] = uniqueDeviceId
            return header
        }


}
