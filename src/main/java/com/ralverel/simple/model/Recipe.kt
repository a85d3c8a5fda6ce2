package com.ralverel.simple.model

import com.google.gson.annotations.SerializedName

/**
 * 怎么做查询结果中的单个食谱模型
 *
 * 字段说明:
 *  - name: 名称
 *  - image: 图片
 *  - description: 简介
 *  - materials: 原料列表
 *  - practice: 做法步骤列表
 */
data class Recipe(
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("description") val description: String,
    @SerializedName("materials") val materials: List<String>,
    @SerializedName("practice") val practice: List<String>
)
