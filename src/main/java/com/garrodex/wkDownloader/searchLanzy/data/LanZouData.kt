package com.garrodex.wkDownloader.searchLanzy.data

import com.garrodex.wkDownloader.searchGathe.Client
import com.garrodex.wkDownloader.searchGathe.formatDown as formatCount
import com.garrodex.wkDownloader.searchGathe.randTo as randUpTo

/** An entry of a Lanzou folder: a sub-folder or a file. */
sealed class LanZouData

/** The address of an app's icon: a full address as it is, a bare name in Lanzou's icon folder. */
fun String.toAppIcon(): String = if (startsWith("http://") || startsWith("https://")) this else "https://image.woozooo.com/image/ico/$this"

/**
 * The import is renamed so that this call reaches searchGathe's formatDown instead of calling
 * itself forever.
 */
fun Int.formatDown(): String = formatCount()

/** A number from min to max. */
fun randTo(min: Int, max: Int): Int = min.randUpTo(max)
