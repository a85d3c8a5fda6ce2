/*
 * Holds one scraped subfolder: its display name and absolute link.
 */
package com.garrodex.wkDownloader.searchGathe

data class LanZouDir(
    val name: String,
    val appId: String
)
