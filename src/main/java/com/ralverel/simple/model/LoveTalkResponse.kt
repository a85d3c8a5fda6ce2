package com.ralverel.simple.model

/**
 * 恋爱话术接口返回：对方的话与推荐的回复
 */
data class LoveTalkResponse(
    val code: Int,
    val question: String?,
    val answer: String?,
    val msg: String?
)
