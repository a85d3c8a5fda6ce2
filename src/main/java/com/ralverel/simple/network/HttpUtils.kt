package com.ralverel.simple.network

import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * GET requests whose JSON answer is parsed into a class; the callback runs on the network's thread.
 */
object HttpUtils {
    private val client = OkHttpClient()
    private val gson = Gson()

    abstract class HttpCallback<T> {
        abstract fun onSuccess(data: T)
        abstract fun onFailure(e: Exception)
    }

    @JvmStatic
    fun <T> get(url: String, clazz: Class<T>, callback: HttpCallback<T>) {
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            // onFailure fires only for network errors. Every HTTP status, error codes included,
            // arrives at onResponse.
            override fun onFailure(call: Call, e: IOException) = callback.onFailure(e)

            override fun onResponse(call: Call, response: Response) {
                // Request and parse errors go to onFailure. onSuccess is called outside the try,
                // so an exception it throws is not also reported as a failure.
                val data = try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        // use closes the body even when the status check or the parse throws.
                        gson.fromJson(it.body!!.string(), clazz) ?: throw IOException("空的返回")
                    }
                } catch (e: Exception) {
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(data)
            }
        })
    }
}
