/*
 * Keeps Bing wallpaper items in its own list and binds each to a card with image, title and
 * description. Taps on the image and on the download icon call the two callbacks given at
 * construction with that card's item.
 */
package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralverel.simple.databinding.ItemBingWallpaperBinding
import com.ralverel.simple.model.BingWallpaperItem

/** Bing的每日一图：图片、标题、说明；点图片打开，点下载图标下载 */
class BingWallpaperAdapter(
    private val onOpen: (BingWallpaperItem) -> Unit,
    private val onDownload: (BingWallpaperItem) -> Unit
) : RecyclerView.Adapter<BingWallpaperAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBingWallpaperBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<BingWallpaperItem>()

    /**
     * With clear set to true the contents are replaced, and with false the items are appended.
     * Either way every row is redrawn, because notifyDataSetChanged does not say which rows
     * changed.
     */
    fun addItems(list: List<BingWallpaperItem>, clear: Boolean) {
        if (clear) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemBingWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            Glide.with(ivWallpaper).load(item.imageUrl).into(ivWallpaper)
            tvTitle.text = item.title
            tvDescription.text = item.description
            // Listeners are reset on every bind, so a recycled holder calls back with its current
            // item.
            ivWallpaper.setOnClickListener { onOpen(item) }
            ivDownload.setOnClickListener { onDownload(item) }
        }
    }

    override fun getItemCount() = items.size
}
