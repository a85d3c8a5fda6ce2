/*
 * Holds one note: an optional id and title, body text, and optional target text, image, video and
 * voice values.
 */
package com.garrodex.wkDownloader.ai_doc.data

data class Note(
    var id: Long? = null,
    var title: String? = null,
    var content: String = "",
    var targetContent: String? = null,
    var targetImage: String? = null,
    var targetVideo: String? = null,
    var targetVoice: String? = null,
    val createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = System.currentTimeMillis()
)
