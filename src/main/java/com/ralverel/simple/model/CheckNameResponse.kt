/*
 * Carries a status code, message and api_source, with a NameData payload that may be null.
 */
package com.ralverel.simple.model

data class CheckNameResponse(
    val code: Int,
    val msg: String,
    val data: NameData?,
    val api_source: String
)
