package com.ralverel.simple.model

/**
 * 垃圾分类—响应结果
 */
data class GarbageResult(
    val list: List<GarbageItem>    // 分类数据列表
)
