package com.ralverel.simple.model

/**
 * 小时运势数据模型
 */
data class HourLuck(
    val name: String,  // 小时名称，如"子时"
    val luck: String,  // 吉凶程度，如"吉"、"凶"
    val timeInfo: String?,  // 时辰具体范围，如"23:00-01:00"
    val godsInfo: String?,  // 时神信息，如"青龙、天德"
    val yi: String?,        // 时辰宜
    val ji: String?,        // 时辰忌
    val desc: String = ""   // 时辰描述
)
