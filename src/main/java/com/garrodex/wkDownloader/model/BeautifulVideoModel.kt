/*
 * Immutable wrapper pairing code and msg strings with an ordered list of Data entries.
 */
package com.garrodex.wkDownloader.model

data class BeautifulVideoModel(
    val code: String,
    val data: List<Data>,
    val msg: String
)
