package com.ralverel.simple.model

/**
 * 网络辟谣列表项数据模型
 *
 * 字段说明:
 *  - id: 唯一标识ID
 *  - title: 标题
 *  - content: 内容
 *  - author: 作者或来源
 *  - createTime: 发布时间
 *  - url: 详情跳转地址
 */
data class RefuteRumorItem(
    val id: Int?,
    val title: String?,
    val content: String?,
    val author: String?,
    val createTime: Long?,
    val url: String?
)
