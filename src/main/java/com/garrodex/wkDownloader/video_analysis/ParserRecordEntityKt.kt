/*
 * Type codes for ParserRecordEntity.type, which defaults to TYPE_VIDEO.
 */
@file:JvmName("ParserRecordEntityKt")

package com.garrodex.wkDownloader.video_analysis

const val TYPE_VIDEO = 0 // 视频
const val TYPE_IMAGES = 1 // 图片

const val TYPE_DOU_YIN_USER_HOME = 2 // 用户主页后台
