package com.garrodex.wkDownloader.searchGathe

/** An app of the Lanzou lists (the time line and rows of searchLanzy.adapter). */
typealias AppData = com.garrodex.wkDownloader.searchLanzy.data.SrAppData
