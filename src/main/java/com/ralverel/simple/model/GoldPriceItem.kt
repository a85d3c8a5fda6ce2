package com.ralverel.simple.model

/**
 * 黄金价格—数据列表
 */
data class GoldPriceItem(
    val id: String,           // 品种代码
    val dir: String,          // 行情符号
    val title: String,        // 品种名称
    val price: String,        // 最新价格
    val changepercent: String,// 涨跌幅
    val maxprice: String,     // 最高价格
    val minprice: String,     // 最低价格
    val openingprice: String, // 开盘价格
    val lastclosingprice: String, // 昨日收盘价格
    val date: String          // 日期时间
)
