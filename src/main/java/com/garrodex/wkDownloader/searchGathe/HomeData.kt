/*
 * Holds a home payload: a host, host list, and four AppData arrays.
 */
package com.garrodex.wkDownloader.searchGathe

data class HomeData(var host: String, var hosts: Array<String>, var today: Array<AppData>, var hot: Array<AppData>, var advert: Array<AppData>, var recommend: Array<AppData>)
