package com.garrodex.wkDownloader.tool.model

/** A category of the micro-app data (appData2.json): its apps under the key "list". */
data class ToolCategory(val list: List<OnlineTool>)
