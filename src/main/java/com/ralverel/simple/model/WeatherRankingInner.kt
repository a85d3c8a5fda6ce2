package com.ralverel.simple.model

/**
 * 天气排名内层数据结构
 */
data class WeatherRankingInner(
    val formatTime: String?,
    val time: String?,
    // 每个站点为一组未定类型的字段值
    val stations: List<List<Any>>?
)
