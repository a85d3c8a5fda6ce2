package com.garrodex.wkDownloader.video_analysis

/** The answer of a cloud function: code 0 when the call ran, its message, and what the function returned. */
data class ApiResponse(val code: Int, val message: String?, val data: Any?)
