package com.ralverel.simple.model

/**
 * 彩票种类
 */
data class LotteryType(
    val code: String,
    val name: String
)
