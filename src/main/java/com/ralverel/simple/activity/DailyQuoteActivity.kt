/*
 * Fetches a daily-quote feed over HTTP with OkHttp and lists the entries. Tapping an entry copies
 * its text to the clipboard. The request is queued asynchronously. Its body is logged, parsed from
 * JSON into DailyQuote objects and submitted to the adapter on the main thread. Network failures
 * and exceptions raised while handling the response become short toasts. parseQuotesFromJson
 * catches its own errors, so malformed JSON yields an empty or partial list rather than a toast.
 */
package com.ralverel.simple.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.DailyQuote
import com.ralverel.simple.adapter.DailyQuoteAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityDailyQuoteBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class DailyQuoteActivity : BaseActivity<ActivityDailyQuoteBinding>() {
    /**
     * Built once per activity instance, and the single request below goes through it.
     */
    private val okHttpClient = OkHttpClient.Builder().build()
    private val adapter = DailyQuoteAdapter()

    override fun initActivity(savedInstanceState: Bundle?) {
        binding.rvQuotes.layoutManager = LinearLayoutManager(this)
        binding.rvQuotes.adapter = adapter

        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)

            .statusBarDarkFont(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .navigationBarDarkIcon(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .init()

        // The whole toolbar, not only its navigation icon, closes the screen when clicked.
        binding.toolbar.setOnClickListener {
            finish()
        }

        // 设置item点击事件
        adapter.setOnItemClickListener { quote ->
            // 复制内容到剪贴板
            copyToClipboard(quote.content)
        }

        // Loading starts only after the adapter and click listener are set, so the first submitted
        // list is displayed and clickable.
        loadDailyQuotes()
    }

    private fun loadDailyQuotes() {
        val request = Request.Builder()
            .url("http://v3.wufazhuce.com:8000/api/channel/one/0/0")
            .get()
            .build()

        // enqueue runs the call off the main thread and invokes these callbacks on an OkHttp
        // worker thread, which is why each UI change goes through runOnUiThread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    Toast.makeText(
                        this@DailyQuoteActivity,
                        "网络错误: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing body becomes an empty string. JSONObject rejects that, the parser
                // catches the exception, and the list comes back empty.
                val responseBody = response.body?.string() ?: ""
                
                // 打印接口返回内容到logcat
                Log.d("API Response", "Status: ${response.code}")
                // The full body is logged at debug level, whatever its size.
                Log.d("API Response", "Body: $responseBody")

                try {
                    val quotes = parseQuotesFromJson(responseBody)
                    runOnUiThread {
                        // Replaces the displayed entries with the parsed quotes, which may be an
                        // empty list.
                        adapter.submitList(quotes)
                    }
                } catch (e: Exception) {
                    Log.e("Parse Error", "Failed to parse JSON: ${e.message}")
                    runOnUiThread {
                        Toast.makeText(
                            this@DailyQuoteActivity,
                            "数据解析失败: ${e.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * 解析JSON数据，提取内容、作者、标题等信息
     */
    private fun parseQuotesFromJson(jsonStr: String): List<DailyQuote> {
        val quotes = mutableListOf<DailyQuote>()
        
        try {
            val jsonObject = JSONObject(jsonStr)
            // Quotes are read from data.content_list. If either key is missing or has the wrong
            // type, the opt calls yield null, the loop is skipped and the result is empty.
            val dataArray = jsonObject.optJSONObject("data")?.optJSONArray("content_list")
            
            if (dataArray != null) {
                for (i in 0 until dataArray.length()) {
                    // getJSONObject throws if an element is not an object, which ends the loop but
                    // keeps the entries already added. For example, if element 3 of 5 is a string,
                    // elements 0 to 2 are returned.
                    val item = dataArray.getJSONObject(i)
                    
                    // 提取作者信息
                    val authorInfo = item.optJSONObject("text_author_info")
                    // A missing author object and a missing name both give an empty string.
                    val author = authorInfo?.optString("text_author_name", "") ?: ""
                    
                    // 根据类别确定标题
                    val category = item.optString("category", "0")
                    // Every category branch reads "title" with the same default. The result is the
                    // item's title, or the default text, whatever the category is.
                    val title = when (category) {
                        "0" -> item.optString("title", "每日一言")
                        "1" -> item.optString("title", "每日一言")
                        else -> item.optString("title", "每日一言")
                    }
                    
                    // 提取其他字段
                    val id = item.optString("id", "")
                    // "forward" supplies the quote text that is copied on tap, and the title is
                    // stored in the category field.
                    val forward = item.optString("forward", "")
                    val imgUrl = item.optString("img_url", "")
                    val postDate = item.optString("post_date", "")
                    // Falls back to 0 when like_count is absent or cannot be converted to an int.
                    val likeCount = item.optInt("like_count", 0)
                    
                    // 创建DailyQuote对象并添加到列表
                    quotes.add(
                        DailyQuote(
                            id = id,
                            content = forward,  // 使用forward字段作为内容
                            author = author,
                            imageUrl = imgUrl,
                            category = title,
                            date = postDate,
                            likes = likeCount
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("JSON Parse", "Error parsing JSON: ${e.message}")
            e.printStackTrace()
        }
        
        // Returns whatever was collected before any exception, possibly nothing.
        return quotes
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip, and the plain text is what gets pasted.
        val clip = ClipData.newPlainText("每日一言", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }
}
