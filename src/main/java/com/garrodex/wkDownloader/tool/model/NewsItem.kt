package com.garrodex.wkDownloader.tool.model

/** A news row as the list shows it; url is the article's page. */
data class NewsItem(
    val title: String,
    val description: String,
    val source: String,
    val time: String,
    val imageUrl: String,
    val url: String?
)
