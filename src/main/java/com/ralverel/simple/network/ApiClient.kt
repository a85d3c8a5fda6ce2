package com.ralverel.simple.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ralverel.simple.model.AlmanacDay
import com.ralverel.simple.model.BingWallpaperResponse
import com.ralverel.simple.model.CheckNameResponse
import com.ralverel.simple.model.DailyQuoteResponse
import com.ralverel.simple.model.GoldPriceResponse
import com.ralverel.simple.model.IdiomItem
import com.ralverel.simple.model.IpInfo
import com.ralverel.simple.model.LotteryResult
import com.ralverel.simple.model.LotteryType
import com.ralverel.simple.model.MovieQuote
import com.ralverel.simple.model.PhoneLocationResponse
import com.ralverel.simple.model.PostalCodeResponse
import com.ralverel.simple.model.TrademarkResponse
import com.ralverel.simple.model.WeatherRankingResponse
import com.ralverel.simple.model.HourLuck
import com.ralverel.simple.model.LoveTalkResponse
import com.ralverel.simple.model.RefuteRumorResponse
import com.ralverel.simple.model.StockResponse
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The tools' data service. Each call blocks (run it off the main thread) and returns the parsed answer, or a
 * failure for a network error, an HTTP error or an answer that cannot be read.
 */
object ApiClient {
    private const val BASE_URL = "https://api.simple-tools.example"
    /**
     * One client and one Gson are shared by all calls, so connections are pooled and reused.
     */
    private val client = OkHttpClient()
    private val gson = Gson()

    fun getAlmanacDay(year: Int, month: Int, day: Int): Result<AlmanacDay> =
        data("/almanac/day", "year" to year, "month" to month, "day" to day)

    fun getAlmanacHours(year: Int, month: Int, day: Int): Result<List<HourLuck>> =
        data("/almanac/hours", "year" to year, "month" to month, "day" to day)

    fun checkName(name: String): Result<CheckNameResponse> = get("/name/check", "name" to name)

    fun getDailyQuote(): Result<DailyQuoteResponse> = get("/quote/daily")

    fun getLoveTalk(question: String): Result<LoveTalkResponse> = get("/love/talk", "question" to question)

    fun getRefuteRumors(page: Int): Result<RefuteRumorResponse> = get("/rumor/list", "page" to page)

    fun getStockData(secid: String, limit: Int): Result<StockResponse> =
        get("/stock/kline", "secid" to secid, "limit" to limit)

    fun getGoldPrice(): Result<GoldPriceResponse> = get("/query/gold")

    fun getPostalCodes(keyword: String): Result<PostalCodeResponse> = get("/query/postcode", "keyword" to keyword)

    fun getIdioms(keyword: String): Result<List<IdiomItem>> = data("/query/idiom", "keyword" to keyword)

    fun getIpInfo(ip: String): Result<IpInfo> = data("/query/ip", "ip" to ip)

    fun getLotteryTypes(): Result<List<LotteryType>> = data("/query/lottery/types")

    fun getLotteryResults(type: String): Result<List<LotteryResult>> = data("/query/lottery/results", "type" to type)

    fun getMovieQuotes(keyword: String): Result<List<MovieQuote>> = data("/query/quote", "keyword" to keyword)

    fun getTrademarks(keyword: String): Result<TrademarkResponse> = get("/query/trademark", "keyword" to keyword)

    fun getPhoneLocation(phone: String): Result<PhoneLocationResponse> = get("/query/phone", "phone" to phone)

    fun getWeatherRanking(type: String): Result<WeatherRankingResponse> = get("/query/weather/rank", "type" to type)
    fun getBingWallpapers(page: Int): Result<BingWallpaperResponse> = get("/bing/wallpaper", "page" to page)

    private fun body(path: String, query: Array<out Pair<String, Any>>): String {
        val url = (BASE_URL + path).toHttpUrl().newBuilder()
        // addQueryParameter percent-encodes each value, so keywords may hold spaces or Chinese
        // text.
        query.forEach { (key, value) -> url.addQueryParameter(key, value.toString()) }
        // execute() blocks. use closes the response, also when the status check throws.
        client.newCall(Request.Builder().url(url.build()).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
            // A response returned by execute() always has a body.
            return response.body!!.string()
        }
    }

    /**
     * The reified T lets TypeToken keep generic arguments such as List<IdiomItem>, which a plain
     * Class would lose.
     */
    private inline fun <reified T> get(path: String, vararg query: Pair<String, Any>): Result<T> = runCatching {
        // Gson gives null for an empty body. That becomes a failure rather than a null success.
        gson.fromJson<T>(body(path, query), object : TypeToken<T>() {}.type) ?: throw IllegalStateException("空的返回")
    }

    /** For answers {code, msg, data}: data when code is 200, else a failure with msg. */
    private inline fun <reified T> data(path: String, vararg query: Pair<String, Any>): Result<T> = runCatching {
        val answer = gson.fromJson(body(path, query), JsonObject::class.java)
        // A missing or non-200 code fails. For example, {"code":500,"msg":"x"} fails with "x".
        // With no msg, the fallback text is used.
        if (answer.get("code")?.asInt != 200) throw IllegalStateException(answer.get("msg")?.asString ?: "加载失败")
        gson.fromJson<T>(answer.get("data"), object : TypeToken<T>() {}.type)
    }
}
