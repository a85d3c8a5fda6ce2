package com.garrodex.wkDownloader.aiPhotos

/**
 * Prepares the user's words before they are sent to the chat service.
 */
object ChatGlobalRequiredHelper {
    @JvmStatic
    fun buildMsg(msg: String): String = msg.trim()
}
