/*
 * Shows daily quote cards through ListAdapter, which compares each submitted list with the current
 * one using DIFF and updates only changed rows. Each card shows content, author, category, date
 * and likes, plus an image only when imageUrl is not empty. A tap calls the optional click
 * callback with that quote.
 */
package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralverel.simple.databinding.ItemDailyQuoteBinding

/**
 * 每日一言卡片列表：配图、内容、作者、分类、日期与点赞数；点击交给点击监听
 */
class DailyQuoteAdapter : ListAdapter<DailyQuote, DailyQuoteAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemDailyQuoteBinding) : RecyclerView.ViewHolder(binding.root)

    private var onItemClick: ((DailyQuote) -> Unit)? = null

    fun setOnItemClickListener(listener: (DailyQuote) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDailyQuoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val quote = getItem(position)
        with(holder.binding) {
            tvContent.text = quote.content
            tvAuthor.text = quote.author
            tvCategory.text = quote.category
            tvDate.text = quote.date
            // 12 likes show as ♥ 12.
            tvLikes.text = "♥ ${quote.likes}"
            // Visibility is set on every bind, so a recycled card that showed an image is hidden
            // when its new quote has none.
            ivImage.visibility = if (quote.imageUrl.isEmpty()) View.GONE else View.VISIBLE
            if (quote.imageUrl.isNotEmpty()) Glide.with(ivImage).load(quote.imageUrl).into(ivImage)
        }
        holder.itemView.setOnClickListener { onItemClick?.invoke(quote) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DailyQuote>() {
            // Rows match by id, and contents compare with ==, which is equals. A quote with the
            // same id but a changed field is rebound in place.
            override fun areItemsTheSame(oldItem: DailyQuote, newItem: DailyQuote) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DailyQuote, newItem: DailyQuote) = oldItem == newItem
        }
    }
}
