/*
 * Mutable app record implementing java.io.Serializable; every field has a default, so SrAppData()
 * gives empty strings, down 0 and versionName 1.0.0.
 */
package com.garrodex.wkDownloader.searchLanzy.data

import java.io.Serializable

data class SrAppData(
    var id: String = "",
    var app_id:String = "",
    var app_name:String = "",
    var size:String = "",
    var down:Int = 0,
    var date:String = "",
    var time:String = "",
    var app_icon:String = "",
    var versionName: String = "1.0.0",
    var adoptId:String = "",
) :Serializable
