/*
 * Shows GarbageItem results, one row each for name, type text, explanation, contained items and
 * tip. updateData replaces every row and redraws the list. Tapping a row builds a labelled text
 * block from those five fields. It puts that text on the system clipboard as plain text and
 * confirms with a short toast.
 */
package com.ralverel.simple.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.R
import com.ralverel.simple.model.GarbageItem

class GarbageAdapter : RecyclerView.Adapter<GarbageAdapter.GarbageViewHolder>() {

    private val garbageItems = mutableListOf<GarbageItem>()

    fun updateData(items: List<GarbageItem>) {
        garbageItems.clear()
        garbageItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarbageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_garbage_sorting, parent, false)
        return GarbageViewHolder(view)
    }

    override fun onBindViewHolder(holder: GarbageViewHolder, position: Int) {
        val item = garbageItems[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = garbageItems.size

    inner class GarbageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvType: TextView = itemView.findViewById(R.id.tvType)
        private val tvExplain: TextView = itemView.findViewById(R.id.tvExplain)
        private val tvContain: TextView = itemView.findViewById(R.id.tvContain)
        private val tvTip: TextView = itemView.findViewById(R.id.tvTip)

        fun bind(item: GarbageItem) {
            tvName.text = item.name
            tvType.text = item.typeText
            tvExplain.text = item.explain
            tvContain.text = item.contain
            tvTip.text = item.tip

            // 点击复制文本
            itemView.setOnClickListener {
                // The listener is reset on every bind and captures this bind's item, so a recycled
                // holder copies the row it currently shows.
                copyTextToClipboard(itemView.context, item)
            }
        }

        private fun copyTextToClipboard(context: Context, item: GarbageItem) {
            // Sections are separated by blank lines. The tip comes last and has no trailing
            // newline.
            val copyText = StringBuilder()
                .append("【物品名称】${item.name}\n\n")
                .append("【垃圾类型】${item.typeText}\n\n")
                .append("【分类说明】${item.explain}\n\n")
                .append("【包含物品】${item.contain}\n\n")
                .append("【投放提示】${item.tip}")
                .toString()

            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is the clip's descriptive label. Only copyText becomes the pasted
            // content.
            val clip = ClipData.newPlainText("垃圾分类信息", copyText)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(context, "已复制垃圾分类信息", Toast.LENGTH_SHORT).show()
        }
    }
}
