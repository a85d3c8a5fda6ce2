/*
 * Binds NewsItem rows from a list the caller owns and changes, so the adapter keeps no copy and
 * the caller must notify it after each change. Each bind sets the text fields, and shows and loads
 * the picture only when there is an image URL. It also sets a tap that opens the article link in
 * BrowserActivity, or shows a toast when there is no link.
 */
package com.garrodex.wkDownloader.tool.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrodex.wkDownloader.activity.BrowserActivity
import com.garrodex.wkDownloader.databinding.ItemNewsBinding
import com.garrodex.wkDownloader.tool.model.NewsItem

/** News rows over the caller's list (the caller changes it and notifies); a tap opens the article in the browser. */
class NewsAdapter(private val items: MutableList<NewsItem>) : RecyclerView.Adapter<NewsAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvNewsTitle.text = item.title
            tvNewsDesc.text = item.description
            tvNewsSource.text = item.source
            tvNewsTime.text = item.time
            // The image view is hidden when there is no URL, so a recycled row's earlier picture
            // is not seen, and Glide is called only when there is a URL.
            ivNewsImage.visibility = if (item.imageUrl.isEmpty()) View.GONE else View.VISIBLE
            if (item.imageUrl.isNotEmpty()) Glide.with(ivNewsImage).load(item.imageUrl).into(ivNewsImage)
            root.setOnClickListener {
                val url = item.url
                // A blank link counts as missing, so a link made only of spaces also gets the
                // toast.
                if (url.isNullOrBlank()) {
                    Toast.makeText(root.context, "该新闻没有链接", Toast.LENGTH_SHORT).show()
                } else {
                    BrowserActivity.openUrl(root.context, url)
                }
            }
        }
    }

    class Holder(val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root)
}
