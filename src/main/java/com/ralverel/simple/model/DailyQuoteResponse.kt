/*
 * Holds one quote with its author, assignDate, translation and imageUrl; every field may be null.
 */
package com.ralverel.simple.model

data class DailyQuoteResponse(
    val content: String?,
    val author: String?,
    val assignDate: String?,
    val translation: String?,
    val imageUrl: String?
)
