package com.ralverel.simple.activity

import android.view.View
import com.ralverel.simple.R
import com.ralverel.simple.databinding.ItemPostalCodeBinding
import com.ralverel.simple.model.RegionInfo
import com.ralverel.simple.network.ApiClient

/**
 * 邮政查询: the postal and area codes of the regions whose name holds the input, or whose postal code begins with it.
 */
class PostalCodeActivity : QueryActivity<RegionInfo>() {
    override val hint = "请输入地区名称或邮编"
    override val rowLayout = R.layout.item_postal_code

    override fun query(input: String): List<RegionInfo> {
        // Runs on QueryActivity's worker thread. A transport failure is rethrown, and its message
        // shows in place of the list.
        val answer = ApiClient.getPostalCodes(input).getOrThrow()
        // A status other than 200 becomes a failure carrying the answer's msg.
        check(answer.code, answer.msg)
        return answer.data
    }

    override fun bindRow(row: View, item: RegionInfo) {
        val b = ItemPostalCodeBinding.bind(row)
        b.tvAreaName.text = item.name
        b.tvPostalCode.text = "邮编：${item.postalCode}"
        b.tvAreaCode.text = "区号：${item.areaCode}"
    }
}
