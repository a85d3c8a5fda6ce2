/*
 * Shows a paged list of rumor-refutation articles fetched through ApiClient.getRefuteRumors, and
 * opens a tapped article's URL in BrowserActivity. initActivity sets up the bars, then initViews
 * wires the adapter, pull-to-refresh and scroll listener before loadData fetches page 1. loadData
 * handles first or refreshed pages and drives the progress, empty and error views, while loadMore
 * appends later pages and reports failures by toast. Both share currentPage, hasMore and the
 * isLoading guard, so only one request runs at a time.
 */
package com.ralverel.simple.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.RefuteRumorAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityRumorRefutationBinding
import com.ralverel.simple.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 辟谣列表页面
 */
class RumorRefutationActivity : BaseActivity<ActivityRumorRefutationBinding>() {

    private lateinit var adapter: RefuteRumorAdapter
    /**
     * Page number passed to the next request; the scroll listener advances it before calling
     * loadMore, and loadMore moves it back when that page fails.
     */
    private var currentPage = 1
    /**
     * Set before a request is launched and cleared in its finally block, so refresh, scroll and
     * both loaders skip their work while a fetch is in flight.
     */
    private var isLoading = false
    /**
     * Becomes false once a page returns fewer than 20 items, which stops further loadMore calls
     * until a refresh resets it.
     */
    private var hasMore = true

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RumorRefutationActivity::class.java))
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        initViews()
        loadData()
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // 初始化适配器
        adapter = RefuteRumorAdapter { item ->
            // 点击事件，打开URL
            val url = item.url
            // Articles without a URL open nothing and only show a toast.
            if (!url.isNullOrBlank()) {
                BrowserActivity.open(this, url)
            } else {
                Toast.makeText(this, "该文章暂无链接", Toast.LENGTH_SHORT).show()
            }
        }

        binding.rvArticles.layoutManager = LinearLayoutManager(this)
        binding.rvArticles.adapter = adapter

        // 下拉刷新
        binding.swipeRefresh.setOnRefreshListener {
            // A refresh during a running fetch is dropped, and the spinner is hidden straight
            // away.
            if (isLoading) {
                binding.swipeRefresh.isRefreshing = false
                return@setOnRefreshListener
            }
            currentPage = 1
            hasMore = true
            // Clears the list first so the page-1 result replaces the old items rather than adding
            // to them.
            adapter.submitList(emptyList())
            loadData()
        }

        // 滚动到底部加载更多
        binding.rvArticles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount

                // Fires when the last visible row is within the final two positions: with 20 items
                // loaded, showing index 18 or 19 starts the next page.
                if (!isLoading && hasMore && lastVisibleItem >= totalItemCount - 2) {
                    currentPage++
                    loadMore()
                }
            }
        })
    }

    private fun loadData() {
        if (isLoading) return
        isLoading = true
        showLoading(true)
        // The pull-to-refresh spinner is hidden at once, and progressBar shows the loading state
        // instead.
        binding.swipeRefresh.isRefreshing = false

        lifecycleScope.launch {
            try {
                // Only the network call runs on the IO dispatcher; the rest of the coroutine,
                // including adapter and view updates, stays on the main thread of lifecycleScope.
                val result = withContext(Dispatchers.IO) {
                    ApiClient.getRefuteRumors(currentPage)
                }

                result.onSuccess { response ->
                    if (response.code == 200 && response.data != null) {
                        val data = response.data
                        // Page 1 replaces the list; any other page is appended.
                        if (currentPage == 1) {
                            adapter.submitList(data)
                        } else {
                            adapter.addItems(data)
                        }
                        // A full page of 20 means more may follow: 20 items keeps hasMore true,
                        // while 13 sets it false.
                        hasMore = data.size >= 20 // 每页20条
                        if (data.isEmpty()) {
                            showEmpty("暂无数据")
                        } else {
                            showContent()
                        }
                    } else {
                        showError("加载失败: ${response.msg ?: "未知错误"}")
                    }
                }.onFailure { e ->
                    showError("加载错误: ${e.message}")
                }
            } catch (e: Exception) {
                // Exceptions thrown outside the Result, such as from the adapter or views, are
                // caught here.
                showError("发生错误: ${e.message}")
            } finally {
                // Runs on every outcome so that later loads are not blocked.
                isLoading = false
                showLoading(false)
            }
        }
    }

    /**
     * Appends the page in currentPage, which the scroll listener has already advanced, without
     * touching the progress bar or the empty view.
     */
    private fun loadMore() {
        if (isLoading || !hasMore) return
        isLoading = true

        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    ApiClient.getRefuteRumors(currentPage)
                }

                result.onSuccess { response ->
                    if (response.code == 200 && response.data != null) {
                        val data = response.data
                        adapter.addItems(data)
                        hasMore = data.size >= 20
                    } else {
                        // Undoing the increment means the next scroll retries the same page:
                        // moving from 2 to 3 and then failing leaves currentPage at 2.
                        currentPage-- // 回退页码
                        Toast.makeText(this@RumorRefutationActivity, "加载更多失败: ${response.msg ?: "未知错误"}", Toast.LENGTH_SHORT).show()
                    }
                }.onFailure { e ->
                    currentPage-- // 回退页码
                    Toast.makeText(this@RumorRefutationActivity, "加载更多错误: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                currentPage-- // 回退页码
                Toast.makeText(this@RumorRefutationActivity, "发生错误: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                isLoading = false
            }
        }
    }

    private fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showContent() {
        binding.rvArticles.visibility = View.VISIBLE
        binding.layoutEmpty.visibility = View.GONE
    }

    private fun showEmpty(message: String) {
        binding.rvArticles.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.tvEmpty.text = message
    }

    /**
     * Uses the same empty layout as showEmpty and puts the message in tvEmpty.
     */
    private fun showError(message: String) {
        binding.rvArticles.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.tvEmpty.text = message
    }
}
