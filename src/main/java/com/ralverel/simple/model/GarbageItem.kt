package com.ralverel.simple.model

/**
 * 垃圾分类—分类数据
 */
data class GarbageItem(
    val name: String,        // 垃圾名称
    val type: Int,           // 类型: 1:可回收物 2:厨余垃圾 3:有害垃圾 4:其他垃圾
    val aipre: Int,          // AI预测
    val explain: String,     // 垃圾说明
    val contain: String,     // 常见品类
    val tip: String          // 投放提示
) {
    // 将类型转换为文本描述
    val typeText: String get() {
        // Codes outside 1 to 4, including 0 or negatives, map to the unknown-type text instead of
        // throwing.
        return when(type) {
            1 -> "可回收垃圾"
            2 -> "厨余垃圾"
            3 -> "有害垃圾"
            4 -> "其他垃圾"
            else -> "未知类型"
        }
    }
}
