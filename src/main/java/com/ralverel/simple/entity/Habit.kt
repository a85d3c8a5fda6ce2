/*
 * Holds one serializable habit with an optional daily target and unit, and builds the short goal
 * text shown for it.
 */
package com.ralverel.simple.entity

import java.io.Serializable

data class Habit(
    var id: Long = 0,
    
    var name: String = "",
    
    var icon: String = "📌",
    
    var frequency: String = "每天",
    
    var hasGoal: Boolean = false,
    
    var dailyAmount: Double = 0.0,
    
    var unit: String = "次",
    
    var customUnit: String = "",
    
    var motivation: String = "",
    
    var createTime: Long = System.currentTimeMillis(),
    
    var updateTime: Long = System.currentTimeMillis()
) : Serializable {
    
    fun getFullUnit(): String {
        // customUnit is used only when unit is the custom marker and customUnit is non-empty.
        // Otherwise unit is returned, even if it is the marker itself.
        return if (unit == "自定义" && customUnit.isNotEmpty()) {
            customUnit
        } else {
            unit
        }
    }
    
    fun getDisplayText(): String {
        // toInt truncates, so 2.5 with unit 次 gives "2次". A goal of 0.4 passes this check but
        // shows "0次".
        return if (hasGoal && dailyAmount > 0) {
            "${dailyAmount.toInt()}${getFullUnit()}"
        } else {
            ""
        }
    }
}
