/*
 * Shows quote rows for a stock code, loading a fixed code on start and later the code typed into
 * the search field. Each load puts the views into a loading state and calls ApiClient.getStockData
 * with the code and 100 on a new background thread. It then hands the result back to the UI
 * thread, where it either fills stockAdapter or shows an error. The requestSeq counter ties every
 * response to the load that started it, so a response from an older, overlapping load is dropped.
 */
package com.ralverel.simple.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.StockAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityStockQuotationBinding
import com.ralverel.simple.network.ApiClient
import kotlin.concurrent.thread

class StockQuotationActivity : BaseActivity<ActivityStockQuotationBinding>() {

    private val stockAdapter = StockAdapter()

    // Identifies the latest load; only its response may update the views.
    private var requestSeq = 0

    /**
     * Sets up the bars, the list and the search listeners, then starts the first load without
     * waiting for user input.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        initImmersionBar()
        setupRecyclerView()
        setupSearchFunctionality()

        // 默认搜索一个股票代码
        loadStockData("300033")
    }

    private fun initImmersionBar() {
        // uiMode 33 表示夜间模式（普通设备类型）
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        // 设置返回按钮点击事件
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        binding.rvResults.apply {
            layoutManager = LinearLayoutManager(this@StockQuotationActivity)
            adapter = stockAdapter
        }
    }

    private fun setupSearchFunctionality() {
        binding.ivSearch.setOnClickListener {
            performSearch()
        }

        // The IME search action or an Enter key event starts a search, and returning true consumes
        // it. Any other action returns false so the field handles it as usual; the event is null
        // for plain IME actions, hence the safe call.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == android.view.KeyEvent.KEYCODE_ENTER)) {
                performSearch()
                true
            } else {
                false
            }
        }

        // 设置示例搜索
        binding.etSearch.hint = "请输入股票代码，例如: 300033"
    }

    /**
     * A blank or whitespace-only entry only shows a toast, starts no load and leaves the current
     * results on screen.
     */
    private fun performSearch() {
        val secid = binding.etSearch.text.toString().trim()
        if (secid.isEmpty()) {
            Toast.makeText(this, "请输入股票代码", Toast.LENGTH_SHORT).show()
            return
        }

        loadStockData(secid)
    }

    private fun loadStockData(secid: String) {
        showLoading()
        // Incremented on the UI thread before the worker starts, so each load gets a larger number
        // than the one before it.
        val seq = ++requestSeq

        thread {
            val result = ApiClient.getStockData(secid, 100)

            runOnUiThread {
                // For example, two quick searches get seq 1 and 2; if the response for 1 arrives
                // after 2 was issued, requestSeq is 2 and that stale result is ignored.
                if (seq != requestSeq) return@runOnUiThread
                // A successful call whose code is not 200 or whose data list is empty is still
                // treated as an error, using the server's msg.
                result.fold(
                    onSuccess = { response ->
                        if (response.code == 200 && response.data.isNotEmpty()) {
                            // 更新标题为股票名称
                            binding.toolbar.title = "股票行情 - ${response.name}"
                            stockAdapter.updateData(response.data)
                            binding.rvResults.visibility = View.VISIBLE
                            binding.loading1.visibility = View.GONE
                        } else {
                            showError("获取数据失败: ${response.msg}")
                        }
                    },
                    onFailure = { exception ->
                        showError("网络请求失败: ${exception.message ?: "未知错误"}")
                    }
                )
            }
        }
    }

    /**
     * Shows both loading views and hides the list and the empty text until a response arrives.
     */
    private fun showLoading() {
        binding.loading1.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
        binding.rvResults.visibility = View.GONE
    }

    /**
     * loading1 stays visible while only the spinner is hidden, so tvEmpty's message takes its
     * place. The same text is also shown in a long toast.
     */
    private fun showError(message: String) {
        binding.loading1.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
        binding.tvEmpty.text = message
        binding.rvResults.visibility = View.GONE

        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
