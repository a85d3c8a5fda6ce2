package com.ralverel.simple.model

/**
 * 商标查询的一条结果
 */
data class TrademarkItem(
    val name: String,
    val regNo: String,
    val applicant: String,
    val classify: String,
    val status: String,
    val date: String,
    val logo: String?
)
