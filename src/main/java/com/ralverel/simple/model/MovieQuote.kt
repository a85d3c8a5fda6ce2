package com.ralverel.simple.model

/**
 * 电影台词搜索的一条结果
 */
data class MovieQuote(
    val title: String,
    val quote: String,
    val poster: String,
    val tags: String,
    val directors: String,
    val actors: String
)
