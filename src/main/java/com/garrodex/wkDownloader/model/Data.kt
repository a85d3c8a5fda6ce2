/*
 * Immutable value of nine String fields plus a Long createtime; being a data class gives it value
 * equality and copy.
 */
package com.garrodex.wkDownloader.model

data class Data(
    val audio: String,
    val code: String,
    val cover: String,
    val createtime: Long,
    val desc: String,
    val duration: String,
    val nickname: String,
    val type: String,
    val url: String,
    val video: String
)
