/*
 * Shows a fixed list of AccountCategory rows and keeps at most one selected category. A tap stores
 * that category, rebinds every row so the highlight follows it, and then passes it to onItemClick.
 * Rows are matched to the selection with ==, so every category that equals the stored one is
 * highlighted. getSelectedCategory returns null until the first tap.
 */
package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.R
import com.ralverel.simple.entity.AccountCategory

class CategoryAdapter(
    private val categories: List<AccountCategory>,
    private val onItemClick: (AccountCategory) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    // 记录当前选中的类别（用于高亮显示）
    private var selectedCategory: AccountCategory? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_v2, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        // 绑定数据（传入当前类别与选中状态）
        holder.bind(category, category == selectedCategory)
        // 设置点击事件
        holder.itemView.setOnClickListener {
            // 更新选中状态并刷新列表
            selectedCategory = category
            // Rebinding all rows is what clears the highlight on the previously selected row.
            // Refreshing only the tapped position would leave the old row highlighted.
            notifyDataSetChanged()
            // 传递点击的类别给外部
            onItemClick(category)
        }
    }

    override fun getItemCount(): Int = categories.size

    // 获取当前选中的类别
    fun getSelectedCategory(): AccountCategory? = selectedCategory

    // ViewHolder：匹配item_category_v2.xml的视图
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * If either id is missing from the inflated layout, findViewById returns null and the
         * elvis throws when the holder is created, not later during bind.
         */
        private val tvName: TextView = itemView.findViewById(R.id.tv_category_name) ?: throw IllegalStateException("tv_category_name not found")
        private val ivSelected: TextView = itemView.findViewById(R.id.iv_selected) ?: throw IllegalStateException("iv_selected not found")

        fun bind(category: AccountCategory, isSelected: Boolean) {
            // 绑定类别名称
            tvName.text = category.name

            // 显示/隐藏选中图标
            ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE

            // 更新背景
            itemView.isSelected = isSelected
            // These hex literals exceed Int range, so Kotlin types them as Long. toInt() keeps the
            // 32-bit ARGB pattern that setBackgroundColor expects.
            itemView.setBackgroundColor(if (isSelected) 0xFFE3F2FD.toInt() else 0xFFFFFFFF.toInt())
        }
    }
}
