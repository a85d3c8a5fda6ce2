/*
 * Carries a status code, message, time and api_source around a non-null list of plain strings.
 */
package com.ralverel.simple.model

data class CountdownDayResponse(
    val code: Int,
    val msg: String,
    val time: String,
    val data: List<String>,
    val api_source: String
)
