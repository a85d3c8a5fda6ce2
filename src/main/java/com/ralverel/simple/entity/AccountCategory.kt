/*
 * Defines a serializable category that labels account entries, plus two preset lists built once in
 * the companion object. The expense presets have type 0 and ids 1 through 28. The income presets
 * have type 1 and ids 101 through 105. Every preset has an empty icon, a "#RRGGBB" color string
 * and isDefault set to true.
 */
package com.ralverel.simple.entity

import java.io.Serializable

/**
 * As a data class, equality and hashCode cover all six fields, so two categories with the same id
 * but different colors are unequal. In the presets, type 0 marks expense and 1 marks income.
 */
data class AccountCategory(
    var id: Long = 0,
    
    var name: String = "",
    
    var icon: String = "",
    
    var color: String = "#FF5722",
    
    var type: Int = 0,
    
    var isDefault: Boolean = false
) : Serializable {
    
    /**
     * The lists are read-only, but their elements have var fields. Changing a preset's field
     * changes it for every reader of that list, while copy() gives a separate instance.
     */
    companion object {
        /**
         * Ids run 1 to 28 with no gaps, and colors repeat (ids 6, 19 and 22 all use "#F44336"), so
         * only the id tells presets apart.
         */
        val DEFAULT_EXPENSE_CATEGORIES = listOf(
            AccountCategory(1, "餐饮", "", "#FF5722", 0, true),
            AccountCategory(2, "购物", "", "#E91E63", 0, true),
            AccountCategory(3, "日用", "", "#4CAF50", 0, true),
            AccountCategory(4, "交通", "", "#2196F3", 0, true),
            AccountCategory(5, "蔬菜", "", "#8BC34A", 0, true),
            AccountCategory(6, "水果", "", "#F44336", 0, true),
            AccountCategory(7, "零食", "", "#FFC107", 0, true),
            AccountCategory(8, "运动", "", "#00BCD4", 0, true),
            AccountCategory(9, "娱乐", "", "#9C27B0", 0, true),
            AccountCategory(10, "通讯", "", "#607D8B", 0, true),
            AccountCategory(11, "服饰", "", "#FF9800", 0, true),
            AccountCategory(12, "美容", "", "#E91E63", 0, true),
            AccountCategory(13, "住房", "", "#795548", 0, true),
            AccountCategory(14, "居家", "", "#673AB7", 0, true),
            AccountCategory(15, "孩子", "", "#FFEB3B", 0, true),
            AccountCategory(16, "长辈", "", "#9E9E9E", 0, true),
            AccountCategory(17, "社交", "", "#03A9F4", 0, true),
            AccountCategory(18, "旅行", "", "#009688", 0, true),
            AccountCategory(19, "烟酒", "", "#F44336", 0, true),
            AccountCategory(20, "数码", "", "#607D8B", 0, true),
            AccountCategory(21, "汽车", "", "#FF5722", 0, true),
            AccountCategory(22, "医疗", "", "#F44336", 0, true),
            AccountCategory(23, "书籍", "", "#795548", 0, true),
            AccountCategory(24, "学习", "", "#3F51B5", 0, true),
            AccountCategory(25, "宠物", "", "#9E9E9E", 0, true),
            AccountCategory(26, "礼金", "", "#FFC107", 0, true),
            AccountCategory(27, "礼物", "", "#E91E63", 0, true),
            AccountCategory(28, "办公", "", "#607D8B", 0, true)
        )
        
        /**
         * Income ids start at 101, so they stay distinct from the expense ids 1–28 when both lists
         * are merged.
         */
        val DEFAULT_INCOME_CATEGORIES = listOf(
            AccountCategory(101, "工资", "", "#4CAF50", 1, true),
            AccountCategory(102, "奖金", "", "#FF9800", 1, true),
            AccountCategory(103, "投资", "", "#2196F3", 1, true),
            AccountCategory(104, "兼职", "", "#9C27B0", 1, true),
            AccountCategory(105, "其他", "", "#607D8B", 1, true)
        )
    }
}
