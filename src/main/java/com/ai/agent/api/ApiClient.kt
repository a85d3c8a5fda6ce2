package com.ai.agent.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * The agent service's client: its address, the JSON calls to it, and the scope they run in.
 */
object ApiClient {
    const val BASE_URL = "https://api.ai-agent.example/"

    /**
     * A response may take up to 60 s to arrive before the read times out.
     */
    private val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()
    val gson = Gson()

    /** Work for the owner on IO threads, cancelled when the owner is destroyed. */
    fun requestIOScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope + Dispatchers.IO

    /**
     * Calls [path] (a GET, or a POST of [body] as JSON) and reads the answer as {code, msg, data}; a failed call
     * comes back as code -1 with the error as its msg.
     */
    fun <T> call(path: String, type: TypeToken<ApiResponse<T>>, body: Any? = null): ApiResponse<T> = try {
        // Paths have no leading slash, because they are appended directly to BASE_URL.
        val request = Request.Builder().url(BASE_URL + path)
        // Having a body is what makes the call a POST. Without one it stays a GET.
        if (body != null) request.post(gson.toJson(body).toRequestBody("application/json".toMediaType()))
        // use closes the response on every path, including the throw.
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
            gson.fromJson(response.body!!.string(), type.type)
        }
    } catch (e: Exception) {
        @Suppress("UNCHECKED_CAST")
        ApiResponse(-1, e.toString(), null as T)
    }
}

/** The service's answer: code 200 and its data, or another code and the reason in msg. */
class ApiResponse<T>(val code: Int, val msg: String, val data: T)
