/*
 * Holds one serializable money entry with an amount, a category name, an expense-or-income type
 * and millisecond timestamps. It formats its type and creation time for display.
 */
package com.ralverel.simple.entity

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class AccountRecord(
    var id: Long = 0,
    
    var amount: Double = 0.0,
    
    var category: String = "",
    
    var description: String = "",
    
    var type: Int = 0,
    
    var createTime: Long = System.currentTimeMillis(),
    
    var updateTime: Long = System.currentTimeMillis()
) : Serializable {
    
    fun getTypeDescription(): String {
        // Any type other than 0, not only 1, yields the income label.
        return if (type == 0) "支出" else "收入"
    }
    
    fun getFormattedTime(): String {
        val date = Date(createTime)
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
    }
}
