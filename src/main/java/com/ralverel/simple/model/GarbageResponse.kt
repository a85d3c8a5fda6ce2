package com.ralverel.simple.model

/**
 * 垃圾分类—响应主体
 */
data class GarbageResponse(
    val code: Int,           // 状态码
    val msg: String,         // 客户提示
    val result: GarbageResult// 具体数据
)
