/*
 * A BaseAdapter over a fixed list of sounds that holds two separate pieces of state. A set of
 * playing sound ids colours the cards, and one selected position bolds one name. Each setter
 * changes its state and then redraws the whole grid, and getView rebuilds every card from that
 * state. The caller therefore only reports play and stop events by id.
 */
package com.garrodex.wkDownloader.tool.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.tool.model.WhiteNoiseItem

/**
 * The grid of white-noise sounds. A sound that plays (by id) takes its colour, the one last chosen (by position)
 * has its name in bold; a tap goes to onClick.
 */
class WhiteNoiseAdapter(
    private val context: Context,
    private val items: List<WhiteNoiseItem>,
    private val onClick: (WhiteNoiseItem) -> Unit
) : BaseAdapter() {

    /**
     * -1 matches no position, so no name is bold until a position is set.
     */
    private var selectedPosition = -1
    /**
     * A set lets several sounds play together, and adding an id twice keeps one entry. Ids are
     * used rather than positions, so the colour follows the item.
     */
    private val playingIds = mutableSetOf<Int>()

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun addPlayingItem(id: Int) {
        playingIds.add(id)
        notifyDataSetChanged()
    }

    fun removePlayingItem(id: Int) {
        playingIds.remove(id)
        notifyDataSetChanged()
    }

    fun clearPlayingItems() {
        playingIds.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): WhiteNoiseItem = items[position]

    /**
     * The sound's own id serves as the item id.
     */
    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled card when given one. Every field is set again below, so nothing from
        // the previous item stays.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_white_noise, parent, false)
        val item = items[position]
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(item.iconRes)
        val name = view.findViewById<TextView>(R.id.tvName)
        name.text = item.name
        name.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        (view as CardView).setCardBackgroundColor(Color.parseColor(if (item.id in playingIds) item.colorHex else "#333333"))
        view.setOnClickListener { onClick(item) }
        return view
    }
}
