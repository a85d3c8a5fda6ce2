package com.garrodex.wkDownloader.tool.model

/** The result of a news answer: one page of items. */
data class NewsResult(val newslist: List<NewsApiItem>?)
