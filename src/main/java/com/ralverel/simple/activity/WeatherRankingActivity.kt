/*
 * Shows weather stations ranked for the selected tab and reloads on start, on tab change and on
 * pull to refresh. load takes the tab's API type and unit, fetches on a new thread and turns each
 * raw station array into a WeatherStation. It then posts the list, update time and empty or error
 * text back to the UI thread. The unit field is shared between load and the row binder, which
 * appends it to every value.
 */
package com.ralverel.simple.activity

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.ralverel.simple.R
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityWeatherRankingBinding
import com.ralverel.simple.databinding.ItemWeatherRankBinding
import com.ralverel.simple.model.WeatherStation
import com.ralverel.simple.network.ApiClient

/**
 * 天气排行: the weather stations ranked by today's highest or lowest temperature or by rain, one tab each; pull to
 * reload. Each station comes as [province, city, station id, longitude, latitude, value].
 */
class WeatherRankingActivity : BaseActivity<ActivityWeatherRankingBinding>() {
    /**
     * Each entry is the API type, the tab label and the unit after values; a tab's index selects
     * its entry.
     */
    private val tabs = listOf(Triple("max", "高温榜", "℃"), Triple("min", "低温榜", "℃"), Triple("rain", "降水榜", "mm"))
    /**
     * Unit of the rows on screen, set on the UI thread together with the new list so values and
     * unit always match.
     */
    private var unit = ""
    private val adapter: BaseQuickAdapter<WeatherStation, BaseViewHolder> = rows(R.layout.item_weather_rank) { row, station ->
        val b = ItemWeatherRankBinding.bind(row)
        // The rank is the row's position plus one, so the first station shows 1.
        b.tvRank.text = (adapter.getItemPosition(station) + 1).toString()
        b.tvTitle.text = station.city
        b.tvSub.text = "${station.province} · 站号 ${station.stationId}"
        b.tvValue.text = "${station.value}$unit"
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        initImmersionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        tabs.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.second)) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = load()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.swipeRefresh.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        // A selected position of -1, which means no tab is selected, falls back to the first tab.
        // This local unit shadows the field until the result is shown.
        val (type, _, unit) = tabs[binding.tabLayout.selectedTabPosition.coerceAtLeast(0)]
        binding.swipeRefresh.isRefreshing = true
        Thread {
            val result = ApiClient.getWeatherRanking(type).mapCatching { answer ->
                val inner = answer.data?.data
                // A code other than 200 or missing inner data fails the result. Its message is the
                // inner msg, else the outer msg, else 加载失败.
                if (answer.code != 200 || inner == null) throw IllegalStateException(answer.data?.msg ?: answer.msg ?: "加载失败")
                // Items 0 to 2 become text, and items 3 to 5 must be numbers. A shorter array or a
                // non-number throws, and mapCatching turns that into a failed result instead of
                // crashing the thread.
                inner.formatTime to inner.stations.orEmpty().map {
                    WeatherStation(it[0].toString(), it[1].toString(), it[2].toString(), (it[3] as Number).toDouble(),
                        (it[4] as Number).toDouble(), (it[5] as Number).toDouble())
                }
            }
            runOnUiThread {
                binding.swipeRefresh.isRefreshing = false
                this.unit = unit
                val stations = result.getOrNull()?.second.orEmpty()
                adapter.setList(stations)
                binding.tvUpdateTime.text = result.getOrNull()?.first?.let { "更新时间：$it" } ?: ""
                // On failure the empty text shows the error message, otherwise 暂无数据. The empty
                // layout appears whenever the list is empty, so a failed load shows it too.
                binding.tvEmpty.text = result.exceptionOrNull()?.let { "加载失败：${it.message}" } ?: "暂无数据"
                binding.layoutEmpty.visibility = if (stations.isEmpty()) View.VISIBLE else View.GONE
            }
        }.start()
    }
}
