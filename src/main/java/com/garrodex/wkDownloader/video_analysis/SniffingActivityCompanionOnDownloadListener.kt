/*
 * Holds one global, reassignable URL callback whose default does nothing.
 */
package com.garrodex.wkDownloader.video_analysis

var onDownloadListener: (url: String) -> Unit = {}
