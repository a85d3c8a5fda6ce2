/*
 * A RecyclerView adapter for a category column that keeps one selected index and redraws every row
 * when that index changes. setCategories replaces the names and setSelectedPosition moves the
 * mark. A row tap both moves the mark and calls the listener, while outside code can set the
 * selection without the listener running. The subclass here only wires the listener.
 */
package com.garrodex.wkDownloader.tool.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrodex.wkDownloader.R
import com.ralverel.simple.databinding.ItemCategoryV2Binding

/**
 * The category names of a two-pane list; the chosen one is marked, and a tap chooses a row and hands its
 * position to the listener.
 */
open class CategoryAdapter(private val context: Context) : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    private val categories = mutableListOf<String>()
    /**
     * Starts at 0, so the first row is marked as soon as names arrive. The value is not checked
     * against the list size; a value outside it marks no row.
     */
    private var selectedPosition = 0

    var onCategorySelectedListener: ((Int) -> Unit)? = null
        /**
         * Readable from outside, but set only through setOnCategorySelectedListener.
         */
        private set

    fun setOnCategorySelectedListener(listener: (Int) -> Unit) {
        onCategorySelectedListener = listener
    }

    fun setCategories(names: List<String>) {
        categories.clear()
        categories.addAll(names)
        // A whole-list refresh is used because both the old and the new selected rows need
        // redrawing.
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemCategoryV2Binding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // With selectedPosition 2, row 2 gets the primary colour, a visible tick and a white
        // background. The other rows get the plain text colour, an invisible tick that still keeps
        // its space, and a transparent background.
        val selected = position == selectedPosition
        holder.binding.tvCategoryName.text = categories[position]
        holder.binding.tvCategoryName.setTextColor(ContextCompat.getColor(context, if (selected) R.color.colorPrimary else R.color.textColor))
        holder.binding.ivSelected.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setBackgroundColor(if (selected) Color.WHITE else Color.TRANSPARENT)
        holder.itemView.setOnClickListener {
            // Read at tap time rather than captured at bind time, because the row may have moved
            // since. It can be NO_POSITION (-1) while the list is changing; that marks no row and
            // passes -1 on.
            val clicked = holder.bindingAdapterPosition
            setSelectedPosition(clicked)
            // The selection is updated before the listener runs, so a listener reading the adapter
            // already sees the new choice.
            onCategorySelectedListener?.invoke(clicked)
        }
    }

    class Holder(val binding: ItemCategoryV2Binding) : RecyclerView.ViewHolder(binding.root)
}
