package com.ralverel.simple.model

/**
 * 小组件选项模型
 */
data class WidgetOption(
    val id: String,
    val title: String,
    val description: String,
    val iconResId: Int,
    val activityClass: Class<*>
)
