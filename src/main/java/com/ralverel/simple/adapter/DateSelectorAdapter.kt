/*
 * Builds date chips directly instead of acting as a RecyclerView adapter. createViews inflates one
 * view per DateInfo with attachToRoot false, so the caller must add the returned views to a
 * container. The highlighted index is fixed at construction, so a new selection needs a new
 * instance and another createViews call. A tap only reports the index through onDateSelected.
 */
package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralverel.simple.R
import java.util.Calendar

class DateSelectorAdapter(
    private val dates: List<DateInfo>,
    private val selectedIndex: Int,
    private val onDateSelected: (Int) -> Unit
) {
    
    data class DateInfo(
        val dayName: String,
        val dayNumber: Int,
        val calendar: Calendar
    )
    
    fun createViews(parent: ViewGroup): List<View> {
        val views = mutableListOf<View>()
        
        dates.forEachIndexed { index, dateInfo ->
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_date_selector, parent, false)
            
            val tvDayName = itemView.findViewById<TextView>(R.id.tv_day_name)
            val tvDayNumber = itemView.findViewById<TextView>(R.id.tv_day_number)
            val llDateItem = itemView.findViewById<ViewGroup>(R.id.ll_date_item)
            
            tvDayName.text = dateInfo.dayName
            tvDayNumber.text = dateInfo.dayNumber.toString()
            
            // 设置选中状态
            if (index == selectedIndex) {
                tvDayNumber.visibility = View.VISIBLE
                tvDayNumber.setBackgroundResource(com.ralverel.simple.R.drawable.bg_circle_blue)
                tvDayNumber.setTextColor(parent.context.getColor(com.ralverel.simple.R.color.white))
            } else {
                tvDayNumber.visibility = View.VISIBLE
                // Both branches set every styled property, so each chip's look depends only on
                // whether its index is selected.
                tvDayNumber.background = null
                tvDayNumber.setTextColor(parent.context.getColor(com.ralverel.simple.R.color.textColor_deep))
            }
            
            tvDayName.setTextColor(parent.context.getColor(com.ralverel.simple.R.color.textColor_deep))
            
            // The listener goes on ll_date_item rather than on the root view. Each listener
            // captures its own loop index.
            llDateItem.setOnClickListener {
                onDateSelected(index)
            }
            
            views.add(itemView)
        }
        
        return views
    }
}
