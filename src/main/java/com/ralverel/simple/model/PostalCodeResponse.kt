package com.ralverel.simple.model

/**
 * 中国邮政编码查询接口返回的原始响应数据结构模型
 */
data class PostalCodeResponse(
    val code: Int,
    val data: List<RegionInfo>,
    val msg: String
)
