/*
 * Holds one wallpaper entry; every field is nullable, so readers must handle a missing value.
 */
package com.ralverel.simple.model

data class BingWallpaperItem(
    val id: Int?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val url: String?
)
