package com.ralverel.simple.model

/**
 * 股票行情接口返回：股票名称与按日的行情列表
 */
data class StockResponse(
    val code: Int,
    val name: String,
    val msg: String,
    val data: List<StockItem>
)
