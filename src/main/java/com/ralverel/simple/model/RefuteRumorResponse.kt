package com.ralverel.simple.model

/**
 * 网络辟谣接口返回的原始响应数据结构
 */
data class RefuteRumorResponse(
    val code: Int,
    val msg: String?,
    val data: List<RefuteRumorItem>?
)
