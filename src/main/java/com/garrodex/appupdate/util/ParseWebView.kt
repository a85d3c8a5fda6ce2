/*
 * Hosts a bridge between a page loaded in this WebView and the app. paresLink arms a 20-second
 * timer and loads a fixed page. That page reads the stored link through the "app" JavaScript
 * interface and reports back through success or error, which forward to onSuccess or onError. The
 * page can also have the app make HTTP requests through ajax. It can load another URL in a
 * throwaway WebView through fetchHtmlSource, whose result comes back as a call to a named
 * JavaScript function in this view. One main-thread handler carries the timeout runnables and
 * every evaluateJavascript call, and isCallbackTriggered decides whether a report still cancels
 * the timer.
 */
package com.garrodex.appupdate.util

import android.content.Context
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ParseWebViewKt : WebView {

    /**
     * Receives the message passed to error, including "time out" from the default onTimeout that
     * init installs.
     */
    var onError: ((error: String) -> Unit)? = null
    var onSuccess: ((result: String) -> Unit)? = null
    /**
     * Runs on the main thread when 20 seconds pass after paresLink with no success or error; init
     * sets it to forward "time out" to onError, and callers may replace it after construction.
     */
    var onTimeout: (() -> Unit)? = null

    /**
     * Last URL given to paresLink; the loaded page reads it back through getTarget.
     */
    var link = ""
    private val TAG = "ParseWebViewKt"
    /**
     * Main-looper handler shared by the paresLink timeout, the JavaScript callbacks and
     * fetchHtmlSource; stopTimeout empties it entirely, so anything of theirs still pending is
     * dropped too.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set by the first success or error after startTimeout; the timeout runnable fires onTimeout
     * only while it is still false.
     */
    private var isCallbackTriggered = false
    var isRunIng = false
    /**
     * Built on the first ajax call with 5-second connect and read limits; redirects are not
     * followed, so a 3xx reply reaches the page with its Location header rather than the target's
     * body.
     */
    val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .followRedirects(false)
            .build()
    }
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }
    /**
     * Called from both constructors; a failure here goes to error, which reaches onError only if
     * it has already been assigned.
     */
    fun init() {
        try {
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Log.d(
                        "onConsoleMessage",
                        "lineIn:" + consoleMessage?.lineNumber() + ",mes:" + consoleMessage?.message()
                    )
                    // Returning true marks the console message as handled after it is logged.
                    return true
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val target = request?.url
                    // Returning true stops the WebView from loading the URL, so navigation
                    // continues only for https URLs on the one fixed host; http on that host,
                    // https on any other host, or a null request are all blocked.
                    return target?.scheme != "https" || target.host != "company.example"
                }
            }
            // Exposes this object's @JavascriptInterface methods to the page as window.app;
            // WebView calls them on a background thread, not the main thread.
            addJavascriptInterface(this, "app")
            onTimeout = {
                onError?.invoke("time out")
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            error(t.toString())
        }
    }

    /**
     * The link is stored before the page loads so getTarget can return it, and the timer is armed
     * first so a page that never reports still ends in onTimeout.
     */
    fun paresLink(url: String) {
        this.link = url
        startTimeout()
        loadUrl("https://company.example/page/lanzous.html")
    }

    @JavascriptInterface
    fun success(result: String) {
        try {
            Log.d(TAG, "success $result")
            // onSuccess runs before the timer is stopped; if it throws, the catch reports through
            // error, which then stops the timer instead.
            onSuccess?.invoke(result)
            if (!isCallbackTriggered) {
                isCallbackTriggered = true
                stopTimeout()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            error(t.toString())
        } finally {
            // Cleared whether or not onSuccess threw.
            isRunIng = false
        }
    }

    @JavascriptInterface
    fun error(error: String) {
        Log.d(TAG, "error $error")
        onError?.invoke(error)
        // Only the first report after startTimeout stops the timer; later reports still reach
        // onError.
        if (!isCallbackTriggered) {
            isCallbackTriggered = true
            stopTimeout()
        }
        isRunIng = false
    }

    @JavascriptInterface
    fun getTarget(): String {
        return link
    }

    /**
     * js ajax
     * @param json String
     * {
     *      "method": "GET"
     *      "url":"https://example.com/xxx.html"
     *      "header":{
     *          "user-agent":"xxx",
     *          "Cookie":"common=xxx; id=1"
     *      },//如果GET请求就不需要填这个
     *      "data":"a=1&b=&id="
     * }
     * @return String 请求返回的内容
     */
    @JavascriptInterface
    fun ajax(json: String): String {
        // Runs on the JavaScript bridge thread, so the blocking execute call does not hold up the
        // main thread; the page receives the reply synchronously as the return value.
        try {
            Log.d(TAG, "ajax json $json")
            val jsonObject = JSONObject(json)
            // A body is attached only when "data" is present, always as form-urlencoded. If OkHttp
            // rejects the method and body pair, such as a GET with data or a POST without it, the
            // exception falls to the catch and the page gets an empty string.
            val requestBuilder = Request.Builder()
                .url(jsonObject.getString("url"))
                .method(
                    jsonObject.getString("method"),
                    if (jsonObject.has("data")) jsonObject.getString("data")
                        .toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull()) else null
                )
            if (jsonObject.has("header")) {
                val headerObject = jsonObject.getJSONObject("header")
                // Each header key is added with its string value; a missing "url" or "method" key
                // throws earlier and also yields an empty string.
                headerObject.keys().forEach {
                    requestBuilder.addHeader(it, headerObject.getString(it))
                }
            }
            val result = okHttpClient.newCall(requestBuilder.build()).execute()
            val retJson = JSONObject()
            val retHeaderJson = JSONObject()
            // headers[it] gives one value per name, the last one, so a repeated header such as
            // Set-Cookie shows up once in the reply.
            result.headers.names().forEach {
                if (it != null) {
                    retHeaderJson.put(it, result.headers[it])
                }
            }
            // Reply shape, for example {"header":{"Content-Type":"text/html"},"body":"<html>..."}.
            retJson.put("header", retHeaderJson)
            retJson.put("body", result.body?.string())
            Log.d(TAG, "ajax ret $retJson")
            return retJson.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception; the empty string is the page's only sign of failure.
        return ""
    }

    /**
     * 启动超时处理
     */
    private fun startTimeout() {
        try {
            // Reset before posting so a report from an earlier run cannot suppress this timeout.
            isCallbackTriggered = false

            // 设置超时处理器
            handler.postDelayed({
                if (!isCallbackTriggered) {
                    Log.d(TAG, "timeout")
                    onTimeout?.invoke()
                }
            }, 20000)
        } catch (e: Throwable) {
            e.printStackTrace()
            error(e.toString())
        }

    }

    /**
     * 停止超时处理
     */
    private fun stopTimeout() {
        try {
            // Passing null removes every pending runnable on the shared handler, not just the
            // timeout.
            handler.removeCallbacksAndMessages(null)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * 解码Unicode转义字符
     */
    private fun decodeUnicode(input: String): String {
        val regex = Regex("\\\\u([0-9a-fA-F]{4})")
        return regex.replace(input) { matchResult ->
            val hexCode = matchResult.groupValues[1]
            // The four digits are parsed in base 16 into one UTF-16 unit; a surrogate pair arrives
            // as two matches whose chars join back into one character.
            hexCode.toInt(16).toChar().toString()
        }
    }

    /**
     * 回调js函数
     * @param functionName: String
     * @param param: String
     */
    @JavascriptInterface
    fun callJavaScriptFunction(functionName: String, param: String) {
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; for example, a"b becomes a\"b and the call text becomes fn("a\"b");.
        // functionName is inserted as given.
        try {
            // 转义特殊字符以防止JavaScript注入或语法错误
            val escapedParam = param.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")

            // 构建JavaScript调用字符串
            val jsCall = "$functionName(\"$escapedParam\");"

            Timber.d("callJavaScriptFunction: $functionName")

            // 在主线程中执行JavaScript
            handler.post {
                // evaluateJavascript must run on the main thread, hence the post; it runs in this
                // view's page, not in any temporary WebView, and its result is only logged.
                try {
                    evaluateJavascript(jsCall) { result ->
                        Timber.d("callJavaScriptFunction result: $result")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Timber.e("callJavaScriptFunction error: ${e.message}")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e("callJavaScriptFunction exception: ${e.message}")
        }
    }

    /**
     * Same escaping and posting as the one-argument form, with both arguments quoted in order.
     */
    @JavascriptInterface
    fun callJavaScriptFunction(functionName: String, param1: String, param2: String) {
        try {
            // 转义特殊字符以防止JavaScript注入或语法错误
            val escapedParam1 = param1.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")

            val escapedParam2 = param2.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")

            // 构建JavaScript调用字符串
            val jsCall = "$functionName(\"$escapedParam1\", \"$escapedParam2\");"

            Timber.d("callJavaScriptFunction (2 params): $functionName")

            // 在主线程中执行JavaScript
            handler.post {
                try {
                    evaluateJavascript(jsCall) { result ->
                        Timber.d("callJavaScriptFunction (2 params) result: $result")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Timber.e("callJavaScriptFunction (2 params) error: ${e.message}")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e("callJavaScriptFunction (2 params) exception: ${e.message}")
        }
    }

    /**
     * fetchHtmlSource uses this form to hand url, HTML and cookies to the page as three quoted
     * strings.
     */
    @JavascriptInterface
    fun callJavaScriptFunction(functionName: String, param1: String, param2: String, param3: String) {
        try {
            // 转义特殊字符以防止JavaScript注入或语法错误
            val escapedParam1 = param1.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")

            val escapedParam2 = param2.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")

            val escapedParam3 = param3.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")

            // 构建JavaScript调用字符串
            val jsCall = "$functionName(\"$escapedParam1\", \"$escapedParam2\", \"$escapedParam3\");"

            Timber.d("callJavaScriptFunction (3 params): $functionName")

            // 在主线程中执行JavaScript
            handler.post {
                try {
                    evaluateJavascript(jsCall) { result ->
                        Timber.d("callJavaScriptFunction (3 params) result: $result")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Timber.e("callJavaScriptFunction (3 params) error: ${e.message}")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e("callJavaScriptFunction (3 params) exception: ${e.message}")
        }
    }

    /**
     * 获取网页源码并执行回调
     * 通过创建一个后台运行的WebView来完成，不会影响UI
     * @param url 目标网页的URL
     * @param successFunctionName 成功回调函数名
     * @param errorFunctionName 错误回调函数名
     */
    @JavascriptInterface
    fun fetchHtmlSource(url: String, successFunctionName: String, errorFunctionName: String) {
        // Called from the page on the bridge thread, so every step on the temporary WebView is
        // posted to the main thread. The isCompleted flag lets at most one of success, error or
        // timeout reach the page.
        Timber.d("fetchHtmlSource for url: $url")

        // 在主线程中创建WebView
        handler.post {
            try {
                // 创建一个临时的WebView
                val tempWebView = WebView(this@ParseWebViewKt.context.applicationContext)
                   // Touched only on the main thread, so the timeout, page and error callbacks
                   // share this flag without locking.
                   var isCompleted = false

                // 设置WebView
                val settings = tempWebView.settings
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.domStorageEnabled = true
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                settings.userAgentString = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/139.0.0.0 Safari/537.36"

                // 设置超时处理
                val timeoutRunnable = Runnable {
                    // Does nothing if a page or error callback already finished; otherwise it
                    // stops and destroys the view and sends a timeout message to the error
                    // function.
                    if (!isCompleted) {
                        isCompleted = true
                        Timber.d("fetchHtmlSource timeout for url: $url")
                        try {
                            tempWebView.stopLoading()
                            tempWebView.destroy()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        callJavaScriptFunction(errorFunctionName, "获取网页源码超时")
                    }
                }
                // 15000 ms, separate from the 20-second paresLink timer; stopTimeout also clears
                // this runnable because both use the same handler.
                handler.postDelayed(timeoutRunnable, 15000) // 15秒超时

                // 设置WebViewClient
                tempWebView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, pageUrl: String?) {
                        super.onPageFinished(view, pageUrl)
                        // onPageFinished can fire more than once, and the evaluateJavascript
                        // result arrives later and asynchronously, so isCompleted is checked again
                        // inside the callback.
                        if (!isCompleted) {
                            Timber.d("fetchHtmlSource onPageFinished: $pageUrl")

                            // 获取HTML源码
                            view?.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();") { html ->
                                if(!isCompleted){
                                    // The flag is set and the timer removed first, so a later
                                    // timeout or error callback does nothing.
                                    isCompleted = true
                                    handler.removeCallbacks(timeoutRunnable)

                                    try {
                                        var htmlContent: String? = html
                                        // 处理引号包围的结果及其中的转义序列
                                        if (htmlContent != null && htmlContent.startsWith("\"") && htmlContent.endsWith("\"")) {
                                            htmlContent = htmlContent.substring(1, htmlContent.length - 1)
                                                .replace("\\n", "\n")
                                                .replace("\\r", "\r")
                                                .replace("\\t", "\t")
                                                .replace("\\\"", "\"")
                                                .replace("\\\\", "\\")
                                        }

                                        // 解码Unicode转义字符，防止中文乱码
                                        htmlContent = htmlContent?.let { decodeUnicode(it) }

                                        // The cookie store is read for the requested url, not the
                                        // final page URL, and a missing cookie string becomes
                                        // empty.
                                        if (htmlContent != null) {
                                            var   cookies = CookieManager.getInstance().getCookie(url) ?: ""
                                            // 成功获取HTML源码，回调给成功函数
                                            Timber.d("fetchHtmlSource success, html length: ${htmlContent.length}")
                                            Timber.d("fetchHtmlSource success, html content:${htmlContent}")
                                            Timber.d("fetchHtmlSource success, cookies length: ${cookies.length}")
                                            // The success function receives (url, html, cookies)
                                            // through the three-argument form.
                                            callJavaScriptFunction(successFunctionName, url, htmlContent,cookies)
                                        } else {
                                            // HTML源码为空，回调给错误函数
                                            callJavaScriptFunction(errorFunctionName, "获取到的网页源码为空")
                                        }
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                        callJavaScriptFunction(errorFunctionName, "解析网页源码失败: ${e.message}")
                                    } finally {
                                        // 清理资源
                                        try {
                                            // The temporary view is destroyed on every outcome of
                                            // this callback, including a thrown exception.
                                            tempWebView.destroy()
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                        }
                                    }
                                }

                            }
                        }
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?
                    ) {
                        super.onReceivedError(view, errorCode, description, failingUrl)
                        // Same completion steps as the timeout: mark done, remove the timer,
                        // destroy the view, then pass the description to the error function.
                        if (!isCompleted) {
                            isCompleted = true
                            handler.removeCallbacks(timeoutRunnable)

                            Timber.e("fetchHtmlSource onReceivedError: $description")
                            try {
                                tempWebView.destroy()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            callJavaScriptFunction(errorFunctionName, "加载网页失败: $description")
                        }
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        // Only an HTTP error status on the main document ends the fetch; failures
                        // of subresources such as images are ignored.
                        if (request?.isForMainFrame == true && !isCompleted) {
                            isCompleted = true
                            handler.removeCallbacks(timeoutRunnable)

                            Timber.e("fetchHtmlSource onReceivedHttpError: ${errorResponse?.statusCode}")
                            try {
                                tempWebView.destroy()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            callJavaScriptFunction(errorFunctionName, "HTTP错误: ${errorResponse?.statusCode}")
                        }
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        // 证书无效时中止加载
                        handler?.cancel()
                        // Cancelling aborts the load without setting isCompleted or calling back,
                        // so the fetch ends through whichever later callback or the 15-second
                        // timeout comes first.
                        Timber.w("fetchHtmlSource onReceivedSslError: ${error?.toString()}")
                    }
                }

                // 设置WebChromeClient
                tempWebView.webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        Timber.d("fetchHtmlSource console: ${consoleMessage?.message()}")
                        // Page console output is logged and marked as handled.
                        return true
                    }
                }

                // 开始加载URL
                Timber.d("fetchHtmlSource start loading: $url")
                tempWebView.loadUrl(url)
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e("fetchHtmlSource exception: ${e.message}")
                // If creating or configuring the view throws, the error function receives the
                // exception message.
                callJavaScriptFunction(errorFunctionName, "创建WebView失败: ${e.message}")
            }
        }
    }
}
