package com.ralverel.simple.model

/**
 * 黄金价格—响应主体
 */
data class GoldPriceResponse(
    val code: Int,            // 状态码
    val msg: String,          // 客户提示
    val time: String,         // 更新时间
    val price: String,        // 最高价格
    val data: List<GoldPriceItem>, // 数据列表
    val api_source: String    // 数据源
)
