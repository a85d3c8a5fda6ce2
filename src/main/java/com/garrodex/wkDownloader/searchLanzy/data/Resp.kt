/*
 * Generic wrapper pairing an integer code and a message with a payload of type T.
 */
package com.garrodex.wkDownloader.searchLanzy.data

data class Resp<T>(
    var code: Int,
    var msg: String,
    var data: T
)
