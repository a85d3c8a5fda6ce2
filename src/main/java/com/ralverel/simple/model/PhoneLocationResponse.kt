package com.ralverel.simple.model

/**
 * 手机归属地查询接口返回的原始响应数据结构模型
 */
data class PhoneLocationResponse(
    val code: Int,
    val msg: String,
    val result: PhoneLocationResult? = null
)
