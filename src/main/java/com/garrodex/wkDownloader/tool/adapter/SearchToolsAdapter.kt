package com.garrodex.wkDownloader.tool.adapter

import android.content.Context
import android.view.View
import com.garrodex.wkDownloader.R
import com.ralverel.simple.model.ToolItem

/** The tools a search found, without stars; a tap goes to the listener. */
class SearchToolsAdapter(context: Context) : ToolAdapter(context) {

    /**
     * The grid layout has no iv_favorite, so no star is bound and the holder's favorite is null.
     */
    override val itemLayout = R.layout.item_tool_grid

    fun setOnItemClickListener(listener: (ToolItem, View) -> Unit) {
        onItemClick = listener
    }

    /**
     * Replaces all rows and rebinds the whole list.
     */
    fun setData(list: List<ToolItem>) = setTools(list)
}
