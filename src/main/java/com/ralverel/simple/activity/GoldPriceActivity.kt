/*
 * Loads precious-metal prices through ApiClient.getGoldPrice and shows one row per metal. query
 * unwraps the result and passes the answer's code and msg to check. It then keeps the update time
 * in note and returns the items for bindRow to draw.
 */
package com.ralverel.simple.activity

import android.graphics.Color
import android.view.View
import com.ralverel.simple.R
import com.ralverel.simple.databinding.ItemGoldPriceBinding
import com.ralverel.simple.model.GoldPriceItem
import com.ralverel.simple.network.ApiClient

/**
 * 今日黄金价格: today's prices of gold and the other precious metals, loaded on opening; a rise in red, a fall in green.
 */
class GoldPriceActivity : QueryActivity<GoldPriceItem>() {
    override val rowLayout = R.layout.item_gold_price

    override fun query(input: String): List<GoldPriceItem> {
        // getOrThrow turns a failed call into a thrown exception, so query either returns the data
        // or throws.
        val answer = ApiClient.getGoldPrice().getOrThrow()
        check(answer.code, answer.msg)
        note = "更新时间：${answer.time}"
        return answer.data
    }

    override fun bindRow(row: View, item: GoldPriceItem) {
        val b = ItemGoldPriceBinding.bind(row)
        b.tvTitle.text = item.title
        b.tvPrice.text = item.price
        b.tvChangePercent.text = item.changepercent
        // The sign of the change text picks the colour: "-0.5%" starts with "-" and is green, and
        // anything else, including an unsigned zero, is red. The price and the change share the
        // colour.
        val color = Color.parseColor(if (item.changepercent.startsWith("-")) "#2E7D32" else "#D32F2F")
        b.tvPrice.setTextColor(color)
        b.tvChangePercent.setTextColor(color)
        b.tvOpenPrice.text = "开盘 ${item.openingprice}"
        b.tvClosePrice.text = "昨收 ${item.lastclosingprice}"
        b.tvHighPrice.text = "最高 ${item.maxprice}"
        b.tvLowPrice.text = "最低 ${item.minprice}"
    }
}
