/*
 * Displays one NameData lookup result. setData empties the list and adds only the given item, so
 * the list has no rows before the first call and exactly one row after it. The holder writes the
 * name and count with fixed labels and shows the male and female texts as given. It also turns
 * those same texts into progress values for two bars.
 */
package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.R
import com.ralverel.simple.model.NameData

class CheckNameAdapter : RecyclerView.Adapter<CheckNameAdapter.ViewHolder>() {

    private val nameList = ArrayList<NameData>()

    // 设置数据
    fun setData(data: NameData) {
        // Clearing first means each result replaces the previous one instead of adding another
        // row.
        nameList.clear()
        nameList.add(data)
        notifyDataSetChanged()
    }

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_check_name, parent, false)
        return ViewHolder(view)
    }

    // 绑定ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val nameData = nameList[position]
        holder.bind(nameData)
    }

    // 返回数据数量
    override fun getItemCount(): Int = nameList.size

    // ViewHolder定义
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvCount: TextView = itemView.findViewById(R.id.tvCount)
        private val tvMale: TextView = itemView.findViewById(R.id.tvMale)
        private val tvFemale: TextView = itemView.findViewById(R.id.tvFemale)
        private val progressMale: ProgressBar = itemView.findViewById(R.id.progressMale)
        private val progressFemale: ProgressBar = itemView.findViewById(R.id.progressFemale)

        /**
         * Runs on each rebind, so every view is overwritten and nothing from the holder's earlier
         * item remains.
         */
        fun bind(nameData: NameData) {
            tvName.text = "姓名：${nameData.name}"
            tvCount.text = "同名人数：${nameData.count}人"
            tvMale.text = nameData.male
            tvFemale.text = nameData.female
            
            // 设置进度条
            val malePercentage = nameData.male.replace("%", "").toIntOrNull() ?: 0
            val femalePercentage = nameData.female.replace("%", "").toIntOrNull() ?: 0
            // Each percentage is parsed by removing "%" and reading an Int. For example, "62%"
            // gives 62. A decimal such as "62.5%" or any text that is not a number gives 0.
            progressMale.progress = malePercentage
            progressFemale.progress = femalePercentage
        }
    }
}
