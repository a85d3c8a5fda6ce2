/*
 * Pairs a name with an appId as one subtype of LanZouData.
 */
package com.garrodex.wkDownloader.searchLanzy.data

data class LanZouDirData(
    val name : String,
    val appId : String,
) : LanZouData()
