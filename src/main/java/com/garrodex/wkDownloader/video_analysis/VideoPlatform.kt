/*
 * Holds one tile's label, icon drawable and third drawable id.
 */
package com.garrodex.wkDownloader.video_analysis

data class VideoPlatform(val name: String, val iconResId: Int, var colour:Int = 0)     //视频平台数据类
