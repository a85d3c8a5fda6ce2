package com.garrodex.wkDownloader.searchGathe

data class SearchData(
    var search: Array<AppData>,     // 搜索结果 查询
    var recommend: Array<AppData>,  // 推荐 找同类
)
