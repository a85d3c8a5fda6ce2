/*
 * Gson model of the news API reply: status code, message, and a result that may be null.
 */
package com.garrodex.wkDownloader.tool.model

import com.google.gson.annotations.SerializedName

data class NewsApiResponse(
    @SerializedName("code")
    val code: Int,
    
    @SerializedName("msg")
    val msg: String,
    
    @SerializedName("result")
    val result: NewsResult?
)
