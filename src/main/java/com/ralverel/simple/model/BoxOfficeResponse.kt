/*
 * Pairs a status code, message and time string with a non-null list of movie rows.
 */
package com.ralverel.simple.model

data class BoxOfficeResponse(
    val code: Int,
    val msg: String,
    val time: String,
    val data: List<BoxOfficeMovie>
)
