/*
 * Shows daily stock rows: updateData replaces the whole list and rebinds all rows, and
 * onBindViewHolder writes the date and nine labelled figures of one StockItem.
 */
package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.databinding.ItemStockBinding
import com.ralverel.simple.model.StockItem

/**
 * 股票按日行情列表
 */
class StockAdapter : RecyclerView.Adapter<StockAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemStockBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter's own copy of the rows; changes to the caller's list do not show until
     * updateData runs again.
     */
    private val rows = mutableListOf<StockItem>()

    fun updateData(list: List<StockItem>) {
        rows.clear()
        rows.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemStockBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = rows[position]
        with(holder.binding) {
            tvDate.text = row.date
            // Each figure follows a fixed Chinese label and is shown as it comes, with no rounding
            // or unit added; for example, an opening of 10.5 shows 开盘：10.5.
            tvOpening.text = "开盘：${row.opening}"
            tvClosing.text = "收盘：${row.closing}"
            tvHighest.text = "最高：${row.highest}"
            tvLowest.text = "最低：${row.lowest}"
            tvVolume.text = "成交量：${row.volume}"
            tvTurnover.text = "成交额：${row.turnover}"
            tvAmplitude.text = "振幅：${row.amplitude}"
            tvInorde.text = "涨跌幅：${row.inorde}"
            tvTurnoverRate.text = "换手率：${row.turnoverRate}"
        }
    }

    override fun getItemCount() = rows.size
}
