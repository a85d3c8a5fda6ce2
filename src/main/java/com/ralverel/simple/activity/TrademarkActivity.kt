/*
 * Runs the trademark search for the shared query screen and fills one result row per trademark.
 * query sends the entered name to the trademark API and passes the answer's code and message to
 * check. It then sets the summary note and returns the trademark list. bindRow fills each row's
 * texts and loads its logo with Glide.
 */
package com.ralverel.simple.activity

import android.view.View
import com.bumptech.glide.Glide
import com.ralverel.simple.R
import com.ralverel.simple.databinding.ItemTrademarkBinding
import com.ralverel.simple.model.TrademarkItem
import com.ralverel.simple.network.ApiClient

/**
 * 商标查询: the trademarks whose name holds the input, with their number, holder, class, status and date.
 */
class TrademarkActivity : QueryActivity<TrademarkItem>() {
    override val hint = "请输入商标名称"
    override val rowLayout = R.layout.item_trademark

    override fun query(input: String): List<TrademarkItem> {
        val answer = ApiClient.getTrademarks(input).getOrThrow()
        check(answer.code, answer.msg)
        // With keyword X and count 3, note reads “X”共找到 3 条商标.
        note = "“${answer.keyword}”共找到 ${answer.count} 条商标"
        return answer.data
    }

    override fun bindRow(row: View, item: TrademarkItem) {
        val b = ItemTrademarkBinding.bind(row)
        b.tvName.text = item.name
        b.tvStatus.text = item.status
        b.tvRegNo.text = "注册号：${item.regNo}"
        b.tvApplicant.text = "申请人：${item.applicant}"
        b.tvClass.text = "类别：${item.classify}"
        b.tvDate.text = "申请日期：${item.date}"
        // Glide is tied to the ImageView, so the load follows that view's lifecycle.
        Glide.with(b.ivLogo).load(item.logo).into(b.ivLogo)
    }
}
