/*
 * Shows lottery draw results in a list, above a strip of lottery types that decides whose results
 * are fetched. query takes a type code; an empty code first fetches the type list, fills the strip
 * and uses the first type's code. Tapping a type passes its code to search, and the strip is
 * redrawn so the type matching the chosen code is bold and selected. bindRow fills each result row
 * and builds one round numbered view per drawn number.
 */
package com.ralverel.simple.activity

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralverel.simple.R
import com.ralverel.simple.databinding.ItemLotteryResultBinding
import com.ralverel.simple.databinding.ItemLotteryTypeBinding
import com.ralverel.simple.model.LotteryResult
import com.ralverel.simple.model.LotteryType
import com.ralverel.simple.network.ApiClient

/**
 * 彩票开奖: the lottery types along the top and the latest draws of the chosen one (the first on opening).
 */
class LotteryActivity : QueryActivity<LotteryResult>() {
    override val rowLayout = R.layout.item_lottery_result
    /**
     * Code of the type whose results are shown; the type rows compare against it, so it must be
     * set before they are redrawn.
     */
    private var chosen = ""
    private val types = rows<LotteryType>(R.layout.item_lottery_type) { row, type ->
        val tv = ItemLotteryTypeBinding.bind(row).tvLotteryType
        tv.text = type.name
        tv.isSelected = type.code == chosen
        tv.setTypeface(null, if (type.code == chosen) Typeface.BOLD else Typeface.NORMAL)
    }

    /** The input is the type's code; none (on opening) loads the types and takes the first. */
    override fun query(input: String): List<LotteryResult> {
        // An empty input falls back to the first type: a failed fetch is rethrown by getOrThrow,
        // and an empty type list makes first() throw.
        chosen = input.ifEmpty {
            val all = ApiClient.getLotteryTypes().getOrThrow()
            runOnUiThread { showTypes(all) }
            all.first().code
        }
        // View work goes through runOnUiThread so it runs on the main thread whatever thread query
        // is called on.
        runOnUiThread { types.notifyDataSetChanged() }
        return ApiClient.getLotteryResults(chosen).getOrThrow()
    }

    private fun showTypes(all: List<LotteryType>) {
        types.setList(all)
        types.setOnItemClickListener { _, _, position -> search(all[position].code) }
        binding.rvTypes.adapter = types
        binding.rvTypes.visibility = View.VISIBLE
    }

    override fun bindRow(row: View, item: LotteryResult) {
        val b = ItemLotteryResultBinding.bind(row)
        b.tvLotteryName.text = item.name
        b.tvIssue.text = "第${item.issue}期"
        b.tvDate.text = item.date
        b.tvDrawTitle.text = "开奖号码"
        b.redBallsContainer.removeAllViews()
        item.numbers.forEach { b.redBallsContainer.addView(ball(b.redBallsContainer, it)) }
        // The special title and ball are hidden or shown together, depending only on whether
        // special is null.
        b.tvSpecialTitle.visibility = if (item.special == null) View.GONE else View.VISIBLE
        b.tvSpecialBall.visibility = b.tvSpecialTitle.visibility
        b.tvSpecialTitle.text = item.specialTitle
        b.tvSpecialBall.text = item.special
        b.tvSaleAmount.text = "本期销量：${item.sales}"
    }

    /** A red ball with its number. */
    private fun ball(parent: LinearLayout, number: String): TextView {
        // 32 dp in pixels; at density 3 each ball is 96 px square with a 96 / 6 = 16 px gap after
        // it.
        val size = (32 * resources.displayMetrics.density).toInt()
        return TextView(parent.context).apply {
            text = number
            gravity = Gravity.CENTER
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundResource(R.drawable.shape_ball_red)
            layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 6 }
        }
    }
}
