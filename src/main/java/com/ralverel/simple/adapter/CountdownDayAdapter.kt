/*
 * Lists plain strings, one per row of a view-binding layout. updateData replaces the whole list
 * and redraws it. A tap hands that row's string to the listener registered through
 * setOnItemClickListener.
 */
package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.databinding.ItemCountdownDayBinding

class CountdownDayAdapter : RecyclerView.Adapter<CountdownDayAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCountdownDayBinding) : RecyclerView.ViewHolder(binding.root)

    private val countdownList: MutableList<String> = ArrayList()
    private var onItemClickListener: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCountdownDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val countdown = countdownList[position]
        holder.binding.tvCountdown.text = countdown
        // The listener field is read when the tap happens, so a listener set after binding still
        // applies. Taps do nothing while no listener is set.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(countdown) }
    }

    override fun getItemCount(): Int = countdownList.size

    fun updateData(data: List<String>) {
        countdownList.clear()
        countdownList.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClickListener = listener
    }
}
