package com.ralverel.simple.model

/**
 * 彩票的一期开奖结果
 */
data class LotteryResult(
    val name: String,             // 彩种名称
    val issue: String,            // 期号
    val date: String,             // 开奖日期
    val numbers: List<String>,    // 开奖号码
    val special: String?,         // 特别号码（蓝球、后区……），没有则为空
    val specialTitle: String?,    // 特别号码的名称
    val sales: String             // 销售额
)
