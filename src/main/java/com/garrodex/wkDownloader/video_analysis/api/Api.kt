/*
 * Runs the downloaded parse script in Rhino on one background thread. setFormJs must be called
 * before any parse. Each parse or parseHome takes the listener set on the shared Parser and posts
 * onStart(1). It then evaluates the script in a fresh scope with http bound to Http, calls the
 * named function and turns its JSON text into listener calls. When a listener is set, the run ends
 * on the main thread with a success call or parseError, followed by onEnd.
 */
package com.garrodex.wkDownloader.video_analysis.api

import android.content.Context
import com.garrodex.wkDownloader.VideoParsing.ParseListener
import com.garrodex.wkDownloader.video_analysis.RequestNetworkController
import com.one.security.util.UiKit
import java.util.concurrent.Executors
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.mozilla.javascript.Function
import org.mozilla.javascript.ScriptableObject

/**
 * The link parser: a script the app downloads (ShortVideoParesHelper.init) and runs with Rhino. The script names
 * itself in `name` and defines parse(link) and parseHome(link, cursor); both return a JSON text, {title, url,
 * cover, music: [qualities]} or {title, images: [...]} for a work and {cursor, items: [works]} for a page of a
 * user's works, and throw on failure. It reaches the web through `http.get(url)`.
 */
object Api {
    /**
     * The script is read when a run is queued, so a run uses the script present at that moment,
     * even if a new one is set while it waits.
     */
    private var formJs: String? = null
    private val parser = Parser()

    @JvmStatic
    fun setFormJs(context: Context, js: String?) {
        formJs = js
    }

    @JvmStatic
    fun getFormJs(): String? = formJs

    @JvmStatic
    fun getParser(): Parser = parser

    /** What the script calls to fetch a page: its text, "" when the request fails. */
    object Http {
        @JvmStatic
        fun get(url: String): String = try {
            RequestNetworkController.getInstance().getClient().newCall(Request.Builder().url(url).build()).execute()
                .use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: Exception) {
            ""
        }
    }

    class Parser {
        /**
         * When no listener is set, parse and parseHome return without doing anything.
         */
        private var listener: ParseListener? = null
        /**
         * One thread, so runs queue in order and a Rhino context is entered and left on that
         * thread only.
         */
        private val worker = Executors.newSingleThreadExecutor()

        fun setParseListener(listener: ParseListener) {
            this.listener = listener
        }

        /**
         * A result with an images array is reported as a picture set. Otherwise it is reported as
         * a video, with music passed on as the JSON text of its array, or "" when there is none.
         */
        fun parse(url: String) = run("parse", url) { name, result, l ->
            val images = result.optJSONArray("images")
            if (images != null) {
                l.parseSuccess(name, Array(images.length()) { images.getString(it) }, result.optString("title"))
            } else {
                l.parseSuccess(name, result.optString("url"), result.optString("title"), result.optString("cover"),
                    result.optJSONArray("music")?.toString() ?: "")
            }
        }

        /**
         * A null cursor reaches the script as "".
         */
        fun parseHome(url: String, cursor: String?) = run("parseHome", url, cursor ?: "") { name, result, l ->
            val items = result.optJSONArray("items") ?: JSONArray()
            // The items become parallel arrays: index i of each array belongs to the same work. A
            // missing key gives "", and a missing items array gives empty arrays.
            fun column(key: String) = Array(items.length()) { items.getJSONObject(it).optString(key) }
            l.parseHome(name, result.optString("cursor"), column("title"), column("url"), column("cover"), column("music"))
        }

        private fun run(function: String, vararg args: String, report: (String, JSONObject, ParseListener) -> Unit) {
            val l = listener ?: return
            val js = formJs
            UiKit.post { l.onStart(1) }
            worker.execute {
                // This name is reported when the script fails before its name has been read.
                var name = "js"
                // The try only builds the callback. It runs later on the main thread, outside the
                // Rhino context.
                val outcome: () -> Unit = try {
                    val cx = org.mozilla.javascript.Context.enter()
                    try {
                        // Level -1 makes Rhino interpret the script instead of generating JVM
                        // bytecode, which Android's runtime cannot load.
                        cx.optimizationLevel = -1
                        val scope = cx.initStandardObjects()
                        ScriptableObject.putProperty(scope, "http", org.mozilla.javascript.Context.javaToJS(Http, scope))
                        // The whole script is evaluated again in a new scope on every run, so no
                        // script state carries over between runs. A script that is not set fails
                        // as parseError with 解析脚本未加载.
                        cx.evaluateString(scope, js ?: throw IllegalStateException("解析脚本未加载"), "_init_.js", 1, null)
                        name = org.mozilla.javascript.Context.toString(scope.get("name", scope))
                        // A missing function fails this cast and is reported through parseError.
                        val fn = scope.get(function, scope) as Function
                        // The return value is turned into a string that must be a JSON object. Any
                        // other value throws and becomes parseError.
                        val result = JSONObject(org.mozilla.javascript.Context.toString(fn.call(cx, scope, scope, arrayOf(*args))))
                        val finalName = name
                        { report(finalName, result, l) }
                    } finally {
                        // exit pairs with enter on this thread, whether or not the script threw.
                        org.mozilla.javascript.Context.exit()
                    }
                } catch (e: Exception) {
                    // A value thrown by the script becomes the message. Other exceptions give
                    // their own message.
                    val message = (e as? org.mozilla.javascript.JavaScriptException)?.value?.toString() ?: e.message
                    val finalName = name
                    { l.parseError(finalName, message) }
                }
                UiKit.post {
                    outcome()
                    // onEnd runs in the same posted block right after the outcome, so it always
                    // follows the success or error call.
                    l.onEnd()
                }
            }
        }
    }
}
