package com.ralverel.simple.entity

import java.io.Serializable

/**
 * One check-in of a habit on a day (checkInDate is "yyyy-MM-dd").
 */
data class HabitCheckIn(
    var id: Long = 0,
    var habitId: Long = 0,
    var checkInDate: String = "",
    var createTime: Long = System.currentTimeMillis()
) : Serializable
