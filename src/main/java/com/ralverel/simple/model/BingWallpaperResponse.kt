/*
 * Wraps a status code and optional message around a nullable list of wallpaper items.
 */
package com.ralverel.simple.model

data class BingWallpaperResponse(
    val code: Int,
    val msg: String?,
    val data: List<BingWallpaperItem>?
)
