package com.ralverel.simple.model

/**
 * 天气排名API响应模型
 */
data class WeatherRankingData(
    val code: Int?,
    val data: WeatherRankingInner?,
    val msg: String?
)
