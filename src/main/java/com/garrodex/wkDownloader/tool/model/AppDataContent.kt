/*
 * Holds one ToolCategory per section; searchImage reads the JSON key "seachImage", and the other
 * properties use their own names.
 */
package com.garrodex.wkDownloader.tool.model

import com.google.gson.annotations.SerializedName

data class AppDataContent(
    val hot: ToolCategory,
    val AIFun: ToolCategory,
    @SerializedName("seachImage")
    val searchImage: ToolCategory,
    val ImageMake: ToolCategory,
    val game: ToolCategory,
    val media: ToolCategory,
    val text: ToolCategory
)
