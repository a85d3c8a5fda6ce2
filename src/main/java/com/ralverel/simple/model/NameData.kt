package com.ralverel.simple.model

/**
 * 重名查询结果：姓名、同名人数与男女占比（如 "56%"）
 */
data class NameData(
    val name: String,
    val count: Int,
    val male: String,
    val female: String
)
