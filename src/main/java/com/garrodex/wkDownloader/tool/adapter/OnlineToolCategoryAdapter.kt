package com.garrodex.wkDownloader.tool.adapter

import android.content.Context

/** The micro-app categories; a tap hands the chosen position to onSelected. The first one starts chosen. */
class OnlineToolCategoryAdapter(context: Context, onSelected: (Int) -> Unit) : CategoryAdapter(context) {
    /**
     * The listener is set at construction, so taps reach onSelected from the first bind.
     */
    init {
        setOnCategorySelectedListener(onSelected)
    }
}
