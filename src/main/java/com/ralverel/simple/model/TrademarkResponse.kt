package com.ralverel.simple.model

/**
 * 商标查询 API 响应数据模型
 */
data class TrademarkResponse(
    val code: Int,
    val msg: String,
    val keyword: String,
    val count: Int,
    val data: List<TrademarkItem>
)
