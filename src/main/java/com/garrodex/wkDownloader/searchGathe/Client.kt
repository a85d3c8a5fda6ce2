package com.garrodex.wkDownloader.searchGathe

/** Where the Lanzou pages are: a file or folder is this host plus "/" and its id. */
object Client {
    /**
     * This is a var, so the host can change at run time. Links built afterwards use the new host.
     */
    var lanzouHost = "https://www.lanzoui.com"
}
