package com.garrodex.wkDownloader.ai_doc.data

/**
 * The base of the document chat's messages.
 */
open class BaseMessage
