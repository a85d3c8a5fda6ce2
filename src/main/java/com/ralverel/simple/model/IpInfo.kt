package com.ralverel.simple.model

/**
 * 全球IP查询的结果
 */
data class IpInfo(
    val ip: String,
    val country: String,
    val region: String,
    val city: String,
    val isp: String,
    val timezone: String
)
