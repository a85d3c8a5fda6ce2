/*
 * Gson model for one news entry as the API sends it; toNewsItem turns it into the NewsItem the
 * rest of the code works with.
 */
package com.garrodex.wkDownloader.tool.model

import com.google.gson.annotations.SerializedName

data class NewsApiItem(
    @SerializedName("id")
    val id: String,
    
    @SerializedName("title")
    val title: String,
    
    @SerializedName("description")
    val description: String?,
    
    @SerializedName("source")
    val source: String?,
    
    @SerializedName("picUrl")
    val picUrl: String?,
    
    @SerializedName("ctime")
    val time: String?,
    
    @SerializedName("url")
    val url: String?
) {
    // 转换为NewsItem
    fun toNewsItem(): NewsItem {
        // Null description, source, ctime and picUrl become empty strings, picUrl lands in
        // imageUrl, and url stays nullable.
        return NewsItem(
            title = title,
            description = description ?: "",
            source = source ?: "",
            time = time ?: "",
            imageUrl = picUrl ?: "",
            url = url
        )
    }
}
