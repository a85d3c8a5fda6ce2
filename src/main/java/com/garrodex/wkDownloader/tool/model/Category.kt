package com.garrodex.wkDownloader.tool.model

// 分类数据类
data class Category(
    val id: Int,
    val name: String,
    val apiUrl: String,
    var displayOrder: Int,
    var isVisible: Boolean = true
)
