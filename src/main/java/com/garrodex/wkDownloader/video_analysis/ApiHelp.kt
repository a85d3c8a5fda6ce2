package com.garrodex.wkDownloader.video_analysis

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Calls the parse service's cloud functions (POST of the arguments as JSON to FUNCTION_URL + the function id) and
 * gives the scopes that UI work is launched in: the screen's own, so it ends with the screen.
 */
object ApiHelp {
    /**
     * The function id is appended directly, so this must end with "/".
     */
    const val FUNCTION_URL = "https://fc.cloud-function.example/invoke/"

    /**
     * lifecycleScope is cancelled when the activity is destroyed, so launched work stops with the
     * screen.
     */
    fun requestUiScope(activity: FragmentActivity): CoroutineScope = activity.lifecycleScope

    /**
     * Bound to the fragment's own lifecycle, not to its view's.
     */
    fun Fragment.requestUiScope(): CoroutineScope = lifecycleScope

    /** The function's answer {code, message, data}; throws when the service cannot be reached. */
    suspend fun functionCall(functionId: String, args: JSONObject): ApiResponse = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(FUNCTION_URL + functionId)
            .post(args.toJSONString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        // use closes the response even when parsing throws. An empty body parses to null and
        // throws with the HTTP status. A body that is not JSON throws fastjson's JSONException.
        RequestNetworkController.getInstance().getClient().newCall(request).execute().use { response ->
            val body = JSONObject.parseObject(response.body?.string() ?: "")
                ?: throw IllegalStateException("HTTP ${response.code}")
            // A missing code reads as 0, the same as a call that ran.
            ApiResponse(body.getIntValue("code"), body.getString("message"), body.get("data"))
        }
    }
}
