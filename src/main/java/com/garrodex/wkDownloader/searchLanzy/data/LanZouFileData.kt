/*
 * Five string fields under LanZouData, with size and time kept as unparsed text.
 */
package com.garrodex.wkDownloader.searchLanzy.data

data class LanZouFileData(
    val name : String,
    val size : String,
    val icon: String,
    val appId : String,
    val time : String
) : LanZouData()
