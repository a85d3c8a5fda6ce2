/*
 * Binds ToolItem rows into a layout that subclasses may choose, and keeps favourites in LitePal's
 * ToolFavorite table keyed by tool title. Each bind queries the table to draw the star. A star tap
 * toggles the tool, shows a toast, redraws that row and calls the favourite-change listener so
 * other lists can refresh. A row tap runs onItemClick, which opens the tool through ItemOnClick2
 * by default and which subclasses may replace.
 */
package com.garrodex.wkDownloader.tool.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.click.ItemOnClick2
import com.garrodex.wkDownloader.tool.model.ToolFavorite
import com.ralverel.simple.model.ToolItem
import org.litepal.LitePal

/**
 * Tool rows: icon, name and description. A tap opens the tool through ItemOnClick2 by its title; the star adds
 * the tool to the favourites (a ToolFavorite row keyed by the title) or takes it out, then tells the listener.
 */
open class ToolAdapter(protected val context: Context) : RecyclerView.Adapter<ToolAdapter.Holder>() {

    private val tools = mutableListOf<ToolItem>()
    private var onFavoriteChange: (() -> Unit)? = null
    /**
     * The default passes the tapped row's view along with the title; subclasses can assign their
     * own handler.
     */
    protected var onItemClick: (ToolItem, View) -> Unit = { tool, view -> ItemOnClick2.item(context, tool.title, view) }

    /** The row layout: it holds iv_tool_icon, tv_tool_name, tv_tool_desc and, where stars are shown, iv_favorite. */
    protected open val itemLayout = R.layout.item_tool

    fun setTools(list: List<ToolItem>) {
        tools.clear()
        tools.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnFavoriteChangeListener(listener: () -> Unit) {
        onFavoriteChange = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(itemLayout, parent, false))

    override fun getItemCount(): Int = tools.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tool = tools[position]
        holder.icon.setImageResource(tool.iconResId)
        holder.name.text = tool.title
        holder.description.text = tool.description
        holder.itemView.setOnClickListener { onItemClick(tool, it) }
        // findViewById gives null when the layout lacks iv_favorite, so such a layout gets no star
        // drawn or wired.
        holder.favorite?.let { star ->
            star.setImageResource(if (isFavorite(tool)) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
            star.setOnClickListener { toggleFavorite(tool, holder.bindingAdapterPosition) }
        }
    }

    /**
     * Each call is a database query, so every bound row with a star costs one lookup. Because
     * titles are the key, two tools with the same title share one favourite state.
     */
    private fun isFavorite(tool: ToolItem): Boolean =
        LitePal.where("name = ?", tool.title).find(ToolFavorite::class.java).isNotEmpty()

    private fun toggleFavorite(tool: ToolItem, position: Int) {
        // Reads the table again instead of trusting the drawn star, so the toggle follows the
        // stored state.
        if (isFavorite(tool)) {
            // deleteAll removes every row with that name, so duplicate rows for one title are
            // cleared together.
            LitePal.deleteAll(ToolFavorite::class.java, "name = ?", tool.title)
            Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show()
        } else {
            // createTime is the current time in epoch milliseconds, recording when the tool was
            // starred.
            ToolFavorite(tool.title, tool.description, tool.iconResId, System.currentTimeMillis()).save()
            Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show()
        }
        // Only this row is redrawn. Its position comes from bindingAdapterPosition at tap time, so
        // it follows moves.
        notifyItemChanged(position)
        onFavoriteChange?.invoke()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_tool_icon)
        val name: TextView = view.findViewById(R.id.tv_tool_name)
        val description: TextView = view.findViewById(R.id.tv_tool_desc)
        val favorite: ImageView? = view.findViewById(R.id.iv_favorite)
    }
}
