package com.garrodex.wkDownloader.tool.model

import org.litepal.crud.LitePalSupport

/** A tool the user starred (LitePal row): the tool's title, description and icon, and when it was starred. */
class ToolFavorite(
    var name: String = "",
    var description: String = "",
    var iconResId: Int = 0,
    var createTime: Long = 0
) : LitePalSupport()
