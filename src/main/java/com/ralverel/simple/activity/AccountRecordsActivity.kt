/*
 * Lists the account-book records stored as a JSON array in the account_book shared preferences,
 * newest first by createTime, with income and expense totals. Records are reloaded in onResume, so
 * an edit made in AccountBookActivity shows once the user returns. Tapping a row opens that screen
 * with the record under EDIT_RECORD. Type 0 counts as an expense and any other type as income,
 * both for the row's sign and for the totals.
 */
package com.ralverel.simple.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityAccountRecordsBinding
import com.ralverel.simple.entity.AccountRecord
import com.ralverel.simple.utils.GsonUtils

/**
 * 记账记录：保存的账目（新的在前）与收支合计；点击一条回到记账页编辑
 */
class AccountRecordsActivity : BaseActivity<ActivityAccountRecordsBinding>() {

    /**
     * This is a single list that the adapter built in initActivity reads, so it always shows what
     * loadRecords last put in it.
     */
    private val records = mutableListOf<AccountRecord>()

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvRecords.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each row uses the platform two-line item layout: text1 holds the type, category and
            // signed amount, and text2 holds the time and description.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val record = records[position]
                val sign = if (record.type == 0) "-" else "+"
                holder.itemView.findViewById<TextView>(android.R.id.text1).text =
                    "${record.getTypeDescription()}  ${record.category}  $sign${"%.2f".format(record.amount)}"
                holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                    listOf(record.getFormattedTime(), record.description).filter { it.isNotEmpty() }.joinToString("  ")
                holder.itemView.setOnClickListener {
                    // putExtra here needs AccountRecord to be Serializable or Parcelable.
                    startActivity(Intent(this@AccountRecordsActivity, AccountBookActivity::class.java).putExtra("EDIT_RECORD", record))
                }
            }

            override fun getItemCount() = records.size
        }
    }

    override fun onResume() {
        super.onResume()
        loadRecords()
    }

    private fun loadRecords() {
        val json = getSharedPreferences("account_book", MODE_PRIVATE).getString("account_records", "[]")
        val saved = try {
            // A null parse result and a parse exception both end in an empty list, as does the
            // "[]" default when nothing is saved.
            GsonUtils.gson.fromJson(json, Array<AccountRecord>::class.java)?.toList() ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        records.clear()
        // Sorting descending by createTime puts the newest first, whatever order the records were
        // stored in.
        records.addAll(saved.sortedByDescending { it.createTime })
        binding.rvRecords.adapter?.notifyDataSetChanged()
        binding.tvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        // The totals use the same type rule as the row sign. For example, an expense of 10 and an
        // income of 25.5 give 收入：25.50 and 支出：10.00.
        binding.tvIncome.text = "收入：%.2f".format(records.filter { it.type != 0 }.sumOf { it.amount })
        binding.tvExpense.text = "支出：%.2f".format(records.filter { it.type == 0 }.sumOf { it.amount })
    }
}
