package com.garrodex.wkDownloader.tool.model

/** A micro-app of appData2.json: icon URL, name, one line about it, its page, and "true" when it is for VIPs. */
data class OnlineTool(val image: String, val name: String, val info: String, val url: String, val isVip: String)
