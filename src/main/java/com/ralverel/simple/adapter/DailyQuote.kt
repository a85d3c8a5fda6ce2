package com.ralverel.simple.adapter

/**
 * Plain value holder; data-class equality compares every field, likes included.
 */
data class DailyQuote(
    val id: String, // 唯一ID
    val content: String, // 名言内容
    val author: String, // 作者
    val imageUrl: String, // 配图地址
    val category: String, // 分类
    val date: String, // 显示日期
    val likes: Int // 点赞数
)
