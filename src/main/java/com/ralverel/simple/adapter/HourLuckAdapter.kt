/*
 * Shows hour-luck entries. submit replaces the whole list and rebinds every row. onBindViewHolder
 * fills one row from a HourLuck, hiding the yi and ji rows when they are blank and the divider
 * under the last row.
 */
package com.ralverel.simple.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.databinding.ItemHourLuckBinding
import com.ralverel.simple.model.HourLuck

/**
 * 十二时辰吉凶列表：时辰、时间、吉凶标记、时神与宜忌
 */
class HourLuckAdapter : RecyclerView.Adapter<HourLuckAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHourLuckBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter's own copy of the entries; submit copies the elements in, so later edits to the
     * caller's list do not show.
     */
    private val hours = mutableListOf<HourLuck>()

    fun submit(list: List<HourLuck>) {
        hours.clear()
        hours.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemHourLuckBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hour = hours[position]
        with(holder.binding) {
            tvHour.text = hour.name
            tvTime.text = hour.timeInfo ?: ""
            tvBadge.text = hour.luck
            // Any luck text containing 吉 gets the first colour; every other text gets the second.
            tvBadge.setTextColor(if (hour.luck.contains("吉")) Color.parseColor("#FF4CAF50") else Color.parseColor("#FFF44336"))
            // Null or blank parts are dropped before joining: godsInfo "A" with desc null gives
            // "A", and two blank parts give empty text.
            tvGods.text = listOf(hour.godsInfo, hour.desc).filter { !it.isNullOrBlank() }.joinToString("  ")
            tvYi.text = hour.yi ?: ""
            tvJi.text = hour.ji ?: ""
            rowYi.visibility = if (hour.yi.isNullOrBlank()) View.GONE else View.VISIBLE
            rowJi.visibility = if (hour.ji.isNullOrBlank()) View.GONE else View.VISIBLE
            // Depends on the list size, which changes only through submit, and submit rebinds
            // every row.
            divider.visibility = if (position == hours.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount() = hours.size
}
