package com.garrodex.wkDownloader.video_analysis

// 常量定义
private const val FILE_CHOOSER_RESULT_CODE = 10000
