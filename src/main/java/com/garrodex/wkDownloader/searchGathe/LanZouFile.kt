/*
 * Holds one apk entry from the listing JSON; ico is empty when absent.
 */
package com.garrodex.wkDownloader.searchGathe

data class LanZouFile(
    val name: String,
    val size: String,
    val ico: String,
    val appId: String,
    val time: String
)
