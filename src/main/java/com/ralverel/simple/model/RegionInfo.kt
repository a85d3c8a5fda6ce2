package com.ralverel.simple.model

/**
 * 邮政编码单个区域信息实体
 */
data class RegionInfo(
    val areaCode: String,
    val id: Int,
    val name: String,
    val postalCode: String
)
