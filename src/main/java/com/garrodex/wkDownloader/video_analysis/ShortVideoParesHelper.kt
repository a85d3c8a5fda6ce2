/*
 * Resolves shared text to a video link and reports the parsed result through listener callbacks,
 * with a fallback lookup and a paged "more" request. requestVideoParse makes sure a script is
 * stored through Api.setFormJs before parsing. If Api.getFormJs() is null, it fetches the script
 * first and parses only inside the success callback. It then takes the first link from the input
 * with getUrl and hands it to Api.getParser(). requestVideoParseV2 wraps a listener so that a
 * parser error triggers one ApiHelp.functionCall lookup in the activity's UI scope.
 * requestVideoMoreParse posts a form request on OkHttp's thread and hands its result to the
 * listener through UiKit.post.
 */
package com.garrodex.wkDownloader.video_analysis

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.utils.ToastUtils
import com.one.security.Security
import com.one.security.util.UiKit
import com.garrodex.wkDownloader.VideoParsing.ParseListener
import com.garrodex.wkDownloader.app.App
import com.garrodex.wkDownloader.video_analysis.api.Api
import java.io.IOException
import java.net.URLEncoder
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

object ShortVideoParesHelper {
    /**
     * Both RequestNetworkController requests and requestVideoMoreParse report through this
     * contract; requestVideoMoreParse always passes "" as the tag.
     */
    interface RequestListener {
        fun onErrorResponse(tag: String?, message: String?)
        fun onResponse(tag: String?, response: String?, responseHeaders: HashMap<String, Any?>?)
    }

    val params = HashMap<String, Any?>()
    var headers = HashMap<String, Any?>()
    /**
     * Readable from anywhere, but only this object can assign it.
     */
    var requestType = 0
        private set

    private fun startRequestNetwork(method: String, url: String, tag: String, requestListener: RequestListener) {
        RequestNetworkController.getInstance().execute(method, url, tag, requestListener)
    }
    //初始化js
    fun init() {
        // An error stores null, so the next requestVideoParse sees no script and fetches it again
        // before parsing.
        startRequestNetwork("GET", "https://tools.example/file/_init_.js", "?", object : RequestListener {
            override fun onResponse(tag: String?, response: String?, responseHeaders: HashMap<String, Any?>?) {
                Api.setFormJs(App.getContext(), response)
            }

            override fun onErrorResponse(tag: String?, message: String?) {
                Api.setFormJs(App.getContext(), null)
            }
        })
    }
    /**
     * The listener is set before parse or parseHome runs, so the parser reports to this call's
     * listener.
     */
    private fun doRequestVideoParse(url: String, parseListener: ParseListener, isHome:Boolean, home_cursor: String?) {
        Api.getParser().setParseListener(parseListener)
        if(isHome)
            Api.getParser().parseHome(url, home_cursor)
        else
            Api.getParser().parse(url)

    }

    private fun String.getUrl(): String{
        val regex = "((http|ftp|https)://)(([a-zA-Z0-9._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9&%_./-~-]*)?"
        val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val urlMatcher = pattern.matcher(this)
         if (urlMatcher.find())
             return urlMatcher.group()
        return ""
    }

    /**
     * Success and start callbacks go straight to parseListener. Parser errors are replaced by a
     * single fallback lookup whose outcome is reported instead.
     */
    fun requestVideoParseV2(activity: FragmentActivity, url: String, parseListener: ParseImpl) {
        requestVideoParse(url, object : ParseImpl() {
            override fun onStart(interfaceCount: Int) {
                parseListener.onStart(interfaceCount)
            }

            override fun onEnd() {
                // The base onEnd runs before the caller's onEnd.
                super.onEnd()
                parseListener.onEnd()
            }

            override fun parseSuccess(interfaceName: String, url: String, title: String, cover: String, music: String) {
                parseListener.parseSuccess(interfaceName, url, title, cover, music)
            }

            override fun parseSuccess(interfaceName: String, images: Array<String>, title: String) {
                parseListener.parseSuccess(interfaceName, images, title)
            }

            override fun parseError(interfaceName: String, msg: String?) {
                // While a fallback is running, further parser errors on this wrapper are dropped
                // without reaching parseListener.
                if (isV2parseIng)
                    return
                ApiHelp.requestUiScope(activity).launch{
                    isV2parseIng = true
                    val functionName = "YOUR_FUNCTION_ID"
                    val interfaceTag = "ApiHelp.functionCall: $functionName"
                    try {
                        val jsonObject = com.alibaba.fastjson.JSONObject()
                        jsonObject.put("url", url)
                        val apiRs = ApiHelp.functionCall(functionName, jsonObject)
                        // A code of 0 means the function call succeeded. Its data is itself JSON
                        // carrying code, message and data, and only an inner code of 200 counts as
                        // a result.
                        if (apiRs.code == 0) {
                            //正确返回数据处理
                            val data = apiRs.data.toString()
                            if(data.isNotEmpty()){
                                val dataJson = com.alibaba.fastjson.JSONObject.parseObject(data)
                                val code = dataJson.getIntValue("code")
                                val message = dataJson.getString("message")
                                if (code == 200) {
                                    val base = dataJson.getJSONObject("data")
                                    val type = base.getString("type")
                                    // A video result carries one link, and music is passed as "".
                                    if(type=="video"){
                                        val videoUrl = base.getString("video")
                                        val cover = base.getString("cover")
                                        val title = base.getString("title")
                                        parseListener.parseSuccess(interfaceName,videoUrl,title,cover,"")
                                    }else if(type=="photo"){
                                        val imageUrlsAry = base.getJSONArray("images")
                                        // A missing or empty images array still reports success,
                                        // with zero images.
                                        val imageUrls = if (imageUrlsAry == null || imageUrlsAry.isEmpty())
                                            arrayOf<String>()
                                        else
                                            Array(imageUrlsAry.size) { imageUrlsAry.getString(it) }
                                        val title = base.getString("title")
                                        parseListener.parseSuccess(interfaceName, imageUrls, title)
                                    }else{
                                        // Fallback errors use interfaceTag, not the parser's
                                        // interfaceName, so the listener can tell the two sources
                                        // apart.
                                        parseListener.parseError(interfaceTag,"未知类型")
                                    }
                                }else{
                                    parseListener.parseError(interfaceTag, message)
                                }
                            }else{
                                parseListener.parseError(interfaceTag, "body is empty")
                            }
                        } else {
                            // When the function call itself fails, the parser's original message
                            // is passed on.
                            parseListener.parseError(interfaceTag, msg)
                        }
                    } catch (e: Exception) {
                        parseListener.parseError(interfaceTag, e.message)
                    } finally {
                        // The flag is cleared even after an exception, so a later parser error can
                        // start a new fallback.
                        isV2parseIng = false
                    }
                }
            }

            // Home-feed results are not forwarded to parseListener.
            override fun parseHome(
                interfaceName: String,
                next_cursor: String,
                title: Array<String>,
                url: Array<String>,
                cover: Array<String>,
                music: Array<String>
            ) {
            }

            private var isV2parseIng = false
        })
    }
    //请求视频解析
    fun requestVideoParse(url: String, parseListener: ParseListener,isHome:Boolean = false, homeCursor: String? = null) {
        // On a failed script fetch, the user sees a toast and the listener gets parseError, with
        // tag or "", followed by onEnd. Without that onEnd, the caller would never see the request
        // end.
        if (Api.getFormJs() == null) {
            startRequestNetwork("GET", "https://tools.example/file/_init_.js", "?", object : RequestListener {
                override fun onResponse(tag: String?, response: String?, responseHeaders: HashMap<String, Any?>?) {
                    Api.setFormJs(App.getContext(), response)
                    // getUrl may return "", and that empty string still goes to the parser.
                    doRequestVideoParse(url.getUrl(), parseListener, isHome, homeCursor)
                }
                override fun onErrorResponse(tag: String?, message: String?) {
                    Api.setFormJs(App.getContext(), null)
                    ToastUtils.showToast(App.getContext(), message)
                    parseListener.parseError(tag ?: "", message)
                    parseListener.onEnd()
                }
            })
        } else {
            doRequestVideoParse(url.getUrl(), parseListener, isHome, homeCursor)
        }
    }

    fun requestVideoMoreParse(url: String?, requestListener: RequestListener) {
        // The first page is requested with an empty paging value.
        requestVideoMoreParse(url,"",requestListener)
    }

    private fun requestVideoMoreParse(url: String?, paging:String, requestListener: RequestListener) {
        // The time is in whole seconds, so 1234567890123 ms becomes "1234567890".
        val timestamp = System.currentTimeMillis() / 1000
        val timestamp_str = "" + timestamp
        val postData = JSONObject()
        try {
            postData.put("url", url)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val postDataStr = postData.toString()
        // The JSON body {"url": ...} is passed through Security's encrypt.decrypt and then
        // URL-encoded as the form field data.
        val encodedData = Security.getInstance().encrypt.decrypt(postDataStr)
        val paramsStr = "data=" + URLEncoder.encode(encodedData)
        // The time header and the signature header both come from the same timestamp string.
        // paging is appended to the query without encoding.
        val request = Request.Builder().url("http://company.example/index.php?r=video/parseMore&paging=$paging").addHeader("time", timestamp_str).addHeader("signature", Security.getInstance().encrypt.decrypt(timestamp_str)).post(paramsStr.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())).build()
        Log.d("forResult", postDataStr)
        // OkHttp runs these callbacks off the main thread, so both paths hand the listener call to
        // UiKit.post.
        RequestNetworkController.getInstance().getClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("forResult", e.message ?: e.toString())
                UiKit.post {
                    requestListener.onErrorResponse("", e.message)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                var jsonString = ""
                try {
                    // Leading and trailing characters up to ' ' are trimmed. A null body becomes
                    // "", which makes JSONObject throw, so jsonString stays "".
                    val responseBody = response.body?.string()?.trim { it <= ' ' } ?: ""
                    val messageJson = JSONObject(responseBody)
                    // The reply must be JSON with a string field data, which is passed through the
                    // same Security call before delivery.
                    jsonString = Security.getInstance().encrypt.decrypt(messageJson.getString("data"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Log.d("forResult", jsonString)
                // The val fixes the value that the posted lambda captures.
                val finalResponseBody = jsonString
                UiKit.post {
                    val responseHeaders = HashMap<String, Any?>()
                    // Headers are copied one value per name. A missing value is stored as the
                    // string "null".
                    for (name in response.headers.names()) {
                        responseHeaders[name] = response.headers[name] ?: "null"
                    }
                    requestListener.onResponse("", finalResponseBody, responseHeaders)
                }
            }
        })
    }
}
