/*
 * Wraps a single mutable text string as a kind of BaseMessage.
 */
package com.garrodex.wkDownloader.ai_doc.data

data class TextMessage(
    var content: String
) : BaseMessage()
