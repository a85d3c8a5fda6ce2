package com.ralverel.simple.activity

import android.view.View
import com.ralverel.simple.R
import com.ralverel.simple.databinding.ItemIpInfoBinding
import com.ralverel.simple.network.ApiClient

/**
 * 全球IP查询: where an IP address is (country, region, city), its network and time zone, one row each.
 */
class IpInfoActivity : QueryActivity<Pair<String, String>>() {
    override val hint = "请输入IP地址"
    override val rowLayout = R.layout.item_ip_info

    /**
     * One answer becomes six label and value rows in this fixed order.
     */
    override fun query(input: String): List<Pair<String, String>> {
        val info = ApiClient.getIpInfo(input).getOrThrow()
        return listOf("IP地址" to info.ip, "国家/地区" to info.country, "省份/州" to info.region, "城市" to info.city,
            "运营商" to info.isp, "时区" to info.timezone)
    }

    override fun bindRow(row: View, item: Pair<String, String>) {
        // bind needs a row from item_ip_info. first is the label and second the value.
        val b = ItemIpInfoBinding.bind(row)
        b.tvKey.text = item.first
        b.tvValue.text = item.second
    }
}
