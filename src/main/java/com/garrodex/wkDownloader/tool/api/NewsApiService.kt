package com.garrodex.wkDownloader.tool.api

import android.content.Context
import com.garrodex.wkDownloader.tool.model.NewsApiResponse
import com.garrodex.wkDownloader.tool.model.NewsItem
import com.garrodex.wkDownloader.utils.OkHttpUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * The news service: GET <BASE_URL><category>/index?num=&page= answers {code, msg, result: {newslist: [...]}}, code
 * 200 for an answer. Each call of a category fetches its next page; after an empty page it begins again at 1.
 * The callback runs on the main thread.
 */
class NewsApiService(context: Context) {

    interface NewsCallback {
        fun onSuccess(newsItems: List<NewsItem>)
        fun onFailure(errorMsg: String)
    }

    fun fetchNews(categoryIndex: Int, callback: NewsCallback) {
        // An index outside CATEGORIES reports a failure instead of throwing.
        val category = CATEGORIES.getOrNull(categoryIndex)
        if (category == null) {
            callback.onFailure("没有这个分类")
            return
        }
        // A category never fetched starts at page 1.
        val page = nextPages[categoryIndex] ?: 1
        OkHttpUtil().get("$BASE_URL${category.second}/index?num=$PAGE_SIZE&page=$page") { body, code ->
            val response = try {
                // Gson returns null for an empty body, and a malformed one is turned into null
                // here; both go to the first branch below.
                Gson().fromJson(body, NewsApiResponse::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            when {
                // Code -1 is reported as no connection; any other code is reported as a server
                // error with the number.
                response == null -> callback.onFailure(if (code == -1) "网络连接失败" else "服务器错误 $code")
                response.code != 200 -> callback.onFailure(response.msg)
                else -> {
                    val items = response.result?.newslist.orEmpty().map { it.toNewsItem() }
                    // An empty page sends the next call back to page 1; otherwise it moves on,
                    // page 3 to page 4. A failure leaves the page as it was, so a retry asks
                    // again.
                    nextPages[categoryIndex] = if (items.isEmpty()) 1 else page + 1
                    callback.onSuccess(items)
                }
            }
        }
    }

    companion object {
        const val BASE_URL = "https://api.news-service.example/"
        const val PAGE_SIZE = 10

        /** The categories: the tab's name and the service's path. */
        val CATEGORIES = listOf("国内" to "guonei", "国际" to "world", "科技" to "keji", "体育" to "tiyu", "娱乐" to "huabian", "财经" to "caijing")

        /**
         * Kept in the companion object, so every instance shares the page positions for as long as
         * the process lives.
         */
        private val nextPages = mutableMapOf<Int, Int>()
    }
}
