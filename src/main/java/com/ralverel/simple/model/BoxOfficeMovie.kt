/*
 * Holds one ranked movie row; only top and showCount are integers, while all the other figures are
 * kept as strings.
 */
package com.ralverel.simple.model

data class BoxOfficeMovie(
    val top: Int,
    val movieName: String,
    val releaseInfo: String,
    val sumBoxDesc: String,
    val boxRate: String,
    val showCount: Int,
    val showCountRate: String,
    val avgShowView: String,
    val avgSeatView: String
)
