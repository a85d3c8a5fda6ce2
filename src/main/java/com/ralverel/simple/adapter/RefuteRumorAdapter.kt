/*
 * Shows rumor-refutation items. submitList replaces the list and rebinds all rows, while addItems
 * appends and notifies only the new range. Each bound row forwards taps on its item to the onClick
 * callback.
 */
package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.databinding.ItemRumorRefutationBinding
import com.ralverel.simple.model.RefuteRumorItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 辟谣文章列表：标题、摘要与来源日期；点击交给 onClick
 */
class RefuteRumorAdapter(private val onClick: (RefuteRumorItem) -> Unit) :
    RecyclerView.Adapter<RefuteRumorAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRumorRefutationBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter's own list; both submit methods copy elements into it rather than keeping the
     * caller's list.
     */
    private val items = mutableListOf<RefuteRumorItem>()

    fun submitList(list: List<RefuteRumorItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<RefuteRumorItem>) {
        // The old size is the first new index: 20 rows plus 10 new ones notify positions 20 to 29.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemRumorRefutationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvTitle.text = item.title ?: ""
            tvContent.text = item.content ?: ""
            // createTime is taken as epoch milliseconds and shown as year-month-day in the device
            // locale; null gives empty text.
            val date = item.createTime?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(it)) } ?: ""
            // An empty author or date is dropped, so the two-space gap appears only when both are
            // present.
            tvDate.text = listOf(item.author ?: "", date).filter { it.isNotEmpty() }.joinToString("  ")
        }
        // Each bind replaces the listener, so a recycled row reports its current item.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
