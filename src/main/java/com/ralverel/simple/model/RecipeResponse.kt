package com.ralverel.simple.model

import com.google.gson.annotations.SerializedName

/**
 * 怎么做 接口返回数据模型
 *
 * 字段说明:
 *  - code: 状态码
 *  - msg: 附加消息
 *  - search: 搜索的关键字
 *  - data: 食物对象列表
 */
data class RecipeResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String,
    @SerializedName("search") val search: String,
    @SerializedName("data") val data: List<Recipe>
)
