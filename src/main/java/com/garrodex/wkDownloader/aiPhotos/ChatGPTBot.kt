/*
 * Builds an OpenAI-style messages array, attaches the conversation's picture to the last message,
 * and streams the answer from AppConfig.CHAT_COMPLETIONS_URL. createContextAsk or createNewAsk
 * produces the ask string. Only createContextAsk stores the picture URL that completionsImage
 * reads, so it must run first for a picture to be sent. Each completionsImage call starts its own
 * thread, and request reports through ChatGPTBotCallBack from that thread.
 */
package com.garrodex.wkDownloader.aiPhotos

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.garrodex.wkDownloader.config.AppConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * Asks the chat service (AppConfig.CHAT_COMPLETIONS_URL, OpenAI style, streamed as server-sent events) about a
 * text and the picture of this conversation. An ask is the JSON array of messages to send.
 */
class ChatGPTBot {
    /**
     * The 60-second read timeout applies to each wait for data, not to the whole streamed answer;
     * a longer stall raises InterruptedIOException, which is reported as timeout.
     */
    private val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()
    /**
     * Empty means no picture; it is changed only by createContextAsk and stays in place for later
     * asks until that is called again.
     */
    private var imageUrl = ""

    /** The history (asks and answers in turn) with the new ask after it; "[]" when there is no history. */
    fun createContextAsk(ask: String, history: List<BaseMessageModel>, imgUrl: String): String {
        imageUrl = imgUrl
        if (history.isEmpty()) return "[]"
        val messages = JSONArray()
        history.forEach {
            // Any item type other than ASK counts as the assistant's turn.
            messages.add(JSONObject().fluentPut("role", if (it.itemType == BaseMessageModel.ASK) "user" else "assistant").fluentPut("content", it.msg))
        }
        messages.add(JSONObject().fluentPut("role", "user").fluentPut("content", ask))
        return messages.toJSONString()
    }

    fun createNewAsk(ask: String): String =
        JSONArray().fluentAdd(JSONObject().fluentPut("role", "user").fluentPut("content", ask)).toJSONString()

    /**
     * Sends the ask, the picture joined to its last message, on a worker thread. webSearch and deepThink are
     * passed on to the service; source names the screen asking.
     */
    fun completionsImage(ask: String, model: ChatModelV2Data?, callBack: ChatGPTBotCallBack, webSearch: Boolean, deepThink: Boolean, source: String) {
        val messages = JSONArray.parseArray(ask)
        // Only the last message, the current ask, carries the picture.
        val last = messages.getJSONObject(messages.size - 1)
        if (imageUrl.isNotEmpty()) {
            // Replaces the plain text content with the content array from CompletionsImageHelper,
            // which combines that text with imageUrl.
            last["content"] = CompletionsImageHelper.getSendJSONObject(last.getString("content"), imageUrl).getJSONArray("content")
        }
        // A null model, or one with an empty name, falls back to "vision".
        val body = JSONObject()
            .fluentPut("model", model?.model?.takeIf { it.isNotEmpty() } ?: "vision")
            .fluentPut("stream", true)
            .fluentPut("web_search", webSearch)
            .fluentPut("deep_think", deepThink)
            .fluentPut("source", source)
            .fluentPut("messages", messages)
        Thread { request(body.toJSONString(), callBack) }.start()
    }

    private fun request(body: String, callBack: ChatGPTBotCallBack) {
        try {
            val request = Request.Builder().url(AppConfig.CHAT_COMPLETIONS_URL)
                .post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
            client.newCall(request).execute().use { response ->
                when {
                    // 429 hands the raw body to noCount, 503 goes to systemMaintenance, and any
                    // other non-2xx code goes to call as a failure carrying the code.
                    response.code == 429 -> callBack.noCount(response.body?.string() ?: "")
                    response.code == 503 -> callBack.systemMaintenance()
                    !response.isSuccessful -> callBack.call(false, true, "请求失败：" + response.code)
                    else -> {
                        val text = StringBuilder()
                        val source = response.body!!.source()
                        while (true) {
                            val line = source.readUtf8Line() ?: break
                            // Only "data:" lines carry content; blank separators and other fields
                            // are skipped. "data: {...}" loses its five-character prefix, and trim
                            // then leaves the JSON.
                            if (!line.startsWith("data:")) continue
                            val data = line.substring(5).trim()
                            if (data == "[DONE]") break
                            val delta = JSONObject.parseObject(data).getJSONArray("choices").getJSONObject(0).getJSONObject("delta")
                            // A delta without content adds nothing; the callback always receives
                            // the whole text so far, not just the new chunk.
                            text.append(delta.getString("content") ?: "")
                            callBack.call(true, false, text.toString())
                        }
                        // Sent after "[DONE]" or at the end of the stream; the same text has
                        // already gone out once with done false if any chunk arrived.
                        callBack.call(true, true, text.toString())
                    }
                }
            }
        } catch (e: InterruptedIOException) {
            // This catch must come before the general one, since InterruptedIOException is also an
            // Exception.
            callBack.timeout()
        } catch (e: Exception) {
            callBack.call(false, true, "请求失败：" + e.message)
        }
    }
}
