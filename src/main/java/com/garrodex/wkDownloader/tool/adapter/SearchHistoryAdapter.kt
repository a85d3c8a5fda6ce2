/*
 * Lists stored search keywords in the order given. Each row is wired to two callbacks from the
 * caller: tapping the row hands the keyword back for searching, and tapping the delete icon hands
 * it back for removal. The adapter never changes its list itself; the caller updates the stored
 * history and passes the new list to setData.
 */
package com.garrodex.wkDownloader.tool.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrodex.wkDownloader.R

/** The past tool searches, newest first: a tap searches the keyword again, the cross deletes it. */
class SearchHistoryAdapter : RecyclerView.Adapter<SearchHistoryAdapter.Holder>() {

    private val keywords = mutableListOf<String>()
    private var onItemClick: ((String) -> Unit)? = null
    private var onDeleteClick: ((String) -> Unit)? = null

    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClick = listener
    }

    fun setOnDeleteClickListener(listener: (String) -> Unit) {
        onDeleteClick = listener
    }

    fun setData(list: List<String>) {
        // The list is copied first, so passing the adapter's own list is not emptied by the clear
        // below, and later changes by the caller do not change rows unnoticed.
        val copy = list.toList()
        keywords.clear()
        keywords.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_history, parent, false))

    override fun getItemCount(): Int = keywords.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val keyword = keywords[position]
        holder.keyword.text = keyword
        // Listeners are read at tap time, so setting them after binding still works; with none
        // set, a tap does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(keyword) }
        holder.delete.setOnClickListener { onDeleteClick?.invoke(keyword) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val keyword: TextView = view.findViewById(R.id.tv_keyword)
        val delete: View = view.findViewById(R.id.iv_delete)
    }
}
