package com.garrodex.wkDownloader.searchGathe

/*
    响应结构标准
 */
data class Resp<T>(
    var code: Int,
    var msg: String,
    var data: T
)
