/*
 * Holds a session record: id, integer type, content, optional preview image, message and
 * epoch-millisecond timestamps.
 */
package com.garrodex.wkDownloader.ai_doc.data

data class Session(
    var id: Long,
    var type: Int,
    var content: String = "",
    var previewImage : String? = null,
    var message: String,
    val createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = System.currentTimeMillis()
)
