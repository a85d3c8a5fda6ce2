/*
 * Binds each sniffed resource row: a thumbnail or type icon, a tinted format badge, a checkbox,
 * picture dimensions and a readable size. The format comes from item.format, or else from the text
 * after the URL's last dot. Selection lives in each item's mutable isSelect. Tapping the row or
 * the checkbox flips it, redraws the row and calls onItemSelectionChanged. getSelectedItems,
 * selectAll and getSelectedCount read or set isSelect across the whole current data list.
 */
package com.garrodex.wkDownloader.video_analysis

import android.graphics.Bitmap
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.vip.utils.FileUtil
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

class SniffingContentAdapter : BaseQuickAdapter<SniffingContentAdapter.SniffingContentItem, BaseViewHolder>(R.layout.item_sniffing_content) {

    /**
     * isSelect defaults to true, so each newly found resource starts selected. Equality and copy
     * cover all five fields, isSelect included.
     */
    data class SniffingContentItem(
        val url: String,
        val format: String = "",
        val size: Long = 0L,
        val pixel: String = "0 x 0",
        var isSelect: Boolean = true
    )

    // 参数：sniffingItem/当前数据项，selectionLayoutPosition/当前选中的项目在列表中的位置（下标）
    var onItemSelectionChanged: ((SniffingContentItem, Int) -> Unit)? = null

    private val videoCoverCache = mutableMapOf<String, Bitmap>()

    override fun convert(holder: BaseViewHolder, item: SniffingContentItem) {
        val imageView = holder.getView<ImageView>(R.id.ivRes)
        val formatTextView = holder.getView<ShapeTextView>(R.id.tvFormat)
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        val pixelTextView = holder.getView<TextView>(R.id.tvPixel)
        val sizeTextView = holder.getView<TextView>(R.id.tvFileSize)
        
        bindImageView(imageView, item)
        bindFormat(formatTextView, item)
        bindCheckbox(checkBox, item, holder)
        bindPixel(pixelTextView, item)
        bindFileSize(sizeTextView, item)
        
        // Row taps and checkbox taps both go through toggleSelection.
        holder.itemView.setOnClickListener {
            // The position is read at click time, so it matches the row's current place after list
            // changes.
            toggleSelection(item, checkBox, holder.adapterPosition)
        }
    }

    private fun bindImageView(
        imageView: ImageView, 
        item: SniffingContentItem
    ) {
        // An empty URL shows the generic icon.
        if (item.url.isNotEmpty()) {
            val format = item.format.ifEmpty { getFormatFromUrl(item.url) }
            val fileName = "file.$format"
            
            when {
                FileUtil.isImageFile(fileName) -> {
                    Glide.with(imageView.context)
                        .load(item.url)
                        .placeholder(android.R.drawable.ic_menu_gallery)
                        .error(android.R.drawable.stat_notify_error)
                        .into(imageView)
                }
                // The video icon is shown first and is also what Glide falls back to if loading
                // the URL fails.
                FileUtil.isVideoFileV2(fileName) -> {
                    imageView.setImageResource(R.drawable.ic_dl_video)

                    Glide.with(imageView.context)
                        .load(item.url)
                        .error(R.drawable.ic_dl_video)
                        .into(imageView)
                }
                FileUtil.isAudioFile(fileName) -> {
                    imageView.setImageResource(R.drawable.ic_dl_music)
                }
                else -> {
                    imageView.setImageResource(R.drawable.ic_dl_other)
                }
            }
        } else {
            imageView.setImageResource(R.drawable.ic_dl_other)
        }
    }

    private fun bindFormat(
        formatTextView: ShapeTextView, 
        item: SniffingContentItem
    ) {
        val format = item.format.ifEmpty { getFormatFromUrl(item.url) }
        formatTextView.text = format.uppercase()

        // Matched in lowercase, so "MP4" and "mp4" get the same tint. The 0x80 top byte is the
        // alpha.
        val formatColor = when(format.lowercase()) {
            "mp4" -> 0x80F44336.toInt()   // 红色带透明度
            "gif" -> 0x80FF9800.toInt()    // 橙色带透明度
            "png" -> 0x804CAF50.toInt()      // 绿色带透明度
            "jpg","jpeg" -> 0x80FF5722.toInt()   // 深橙色带透明度
            "mp3" -> 0x802196F3.toInt()      // 蓝色带透明度
            "webp" -> 0x809C27B0.toInt() // 紫色带透明度
            else -> 0x80757575.toInt()    // 灰色带透明度
        }
        
        // 设置背景颜色
        formatTextView.shapeDrawableBuilder.setSolidColor(formatColor).intoBackground()
    }

    private fun bindCheckbox(
        checkbox: CheckBox, 
        item: SniffingContentItem,
        holder: BaseViewHolder
    ) {
        // Views are recycled, so both the checked state and the listener are set again on every
        // bind.
        checkbox.isChecked = item.isSelect
        checkbox.setOnClickListener {
            toggleSelection(item, checkbox, holder.adapterPosition)
        }
    }

    private fun bindPixel(
        pixelTextView: TextView, 
        item: SniffingContentItem
    ) {
        val format = item.format.ifEmpty { getFormatFromUrl(item.url) }
        val isImage = FileUtil.isImageFile("file.$format")
        
        // Only pictures show dimensions; other rows are blanked so recycled views keep no old
        // text.
        if (isImage) {
            pixelTextView.text = item.pixel
        } else {
            pixelTextView.text = ""
        }
    }

    private fun bindFileSize(
        sizeTextView: TextView, 
        item: SniffingContentItem
    ) {
        sizeTextView.text = formatFileSize(item.size)
    }

    private fun toggleSelection(item: SniffingContentItem, checkbox: CheckBox, adapterPosition: Int) {
        item.isSelect = !item.isSelect
        checkbox.isChecked = item.isSelect
        // Re-binds the row so the checkbox and the item cannot drift apart.
        notifyItemChanged(adapterPosition)
        onItemSelectionChanged?.invoke(item, adapterPosition)
    }

    private fun getFormatFromUrl(url: String): String {
        return try {
            val extension = url.substringAfterLast('.', "")
            if (extension.contains('?')) {
                extension.substringBefore('?')
            } else {
                extension
            }
        } catch (e: Exception) {
            "unknown"
        }
    }

    private fun formatFileSize(size: Long): String {
        // Zero or negative sizes print "0B", without the space used by the other units.
        if (size <= 0) return "0B"
        
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // digitGroups is the whole part of log base 1024 of size. E.g. 1536 → 1 → "1.5 KB", and
        // 1023 → 0 → "1,023 B".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        
        return DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

    // 公共方法 - 获取选中的项目
    fun getSelectedItems(): List<SniffingContentItem> {
        // Covers only the list currently shown, i.e. the selected tab's type.
        return data.filter { it.isSelect }
    }

    // 公共方法 - 全选/取消全选
    fun selectAll(isSelectAll: Boolean) {
        data.forEach { it.isSelect = isSelectAll }
        // Redraws every row, since every checkbox may change.
        notifyDataSetChanged()
    }

    // 公共方法 - 获取选中数量
    fun getSelectedCount(): Int {
        return data.count { it.isSelect }
    }
}
