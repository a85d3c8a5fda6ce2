package com.ralverel.simple.model

// 天气站点数据实体
data class WeatherStation(
    val province: String,
    val city: String,
    val stationId: String,
    val longitude: Double,
    val latitude: Double,
    val value: Double
)
