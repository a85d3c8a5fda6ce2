package com.ralverel.simple.model

/**
 * 一日行情：开盘、收盘、最高、最低、成交量、成交额、振幅、涨跌幅与换手率
 */
data class StockItem(
    val date: String,
    val opening: String,
    val closing: String,
    val highest: String,
    val lowest: String,
    val volume: String,
    val turnover: String,
    val amplitude: String,
    val inorde: String,
    val turnoverRate: String
)
