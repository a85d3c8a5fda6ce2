package com.ralverel.simple.model

/**
 * 天气排名API响应模型
 */
data class WeatherRankingResponse(
    val code: Int,
    val data: WeatherRankingData?,
    val msg: String?
)
