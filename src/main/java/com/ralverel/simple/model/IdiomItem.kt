package com.ralverel.simple.model

/**
 * 成语字典的一条结果
 */
data class IdiomItem(
    val chengyu: String,  // 成语
    val pinyin: String,   // 拼音
    val diangu: String,   // 典故
    val chuchu: String,   // 出处
    val fanli: String     // 例句
)
