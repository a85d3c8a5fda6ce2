/*
 * Looks up a mobile number and shows the answer as label and value rows, one Pair per row.
 */
package com.ralverel.simple.activity

import android.view.View
import com.ralverel.simple.R
import com.ralverel.simple.databinding.ItemPhoneLocationBinding
import com.ralverel.simple.network.ApiClient

/**
 * 归属地查询: the province, city and carrier of a mobile number, with its area and post codes, one row each.
 */
class PhoneLocationActivity : QueryActivity<Pair<String, String>>() {
    override val hint = "请输入手机号码"
    override val rowLayout = R.layout.item_phone_location

    override fun query(input: String): List<Pair<String, String>> {
        val answer = ApiClient.getPhoneLocation(input).getOrThrow()
        check(answer.code, answer.msg)
        // A null result yields no rows rather than an error.
        val result = answer.result ?: return emptyList()
        // Province and area share one row, joined by a space; the number row repeats the input as
        // typed.
        return listOf("手机号码" to input, "归属地" to "${result.mobileProvince} ${result.mobileArea}", "运营商" to result.mobileType,
            "区号" to result.areaCode, "邮编" to result.postCode)
    }

    override fun bindRow(row: View, item: Pair<String, String>) {
        val b = ItemPhoneLocationBinding.bind(row)
        b.tvTitle.text = item.first
        b.tvValue.text = item.second
    }
}
