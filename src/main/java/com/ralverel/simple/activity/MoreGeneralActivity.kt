/*
 * Loads a list of countdown-day entries from a fixed endpoint through HttpUtils as soon as the
 * screen is created, and shows them in a RecyclerView. Tapping an entry copies the text the
 * adapter passes back. Each of showLoading, hideLoading and showError sets the progress bar, the
 * list and the error text together, so exactly one of them is visible after any call. Both HTTP
 * callbacks post their work to a main-looper Handler before touching views.
 */
package com.ralverel.simple.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.CountdownDayAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityMoreGeneralBinding
import com.ralverel.simple.model.CountdownDayResponse
import com.ralverel.simple.network.HttpUtils

class MoreGeneralActivity : BaseActivity<ActivityMoreGeneralBinding>() {

    private val adapter = CountdownDayAdapter()
    /**
     * The Handler is bound to the main looper, so posted blocks can update views whatever thread
     * HttpUtils calls back on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val COUNTDOWN_API_URL = "https://api.pearktrue.cn/api/countdownday/"
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()
        
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        
        initRecyclerView()
        loadCountdownData()
    }

    private fun initRecyclerView() {
        binding.rvCountdown.layoutManager = LinearLayoutManager(this)
        // The adapter is attached before the request starts, so updateData can fill an
        // already-bound list.
        binding.rvCountdown.adapter = adapter

        // 点击复制事件
        adapter.setOnItemClickListener { text ->
            copyTextToClipboard(text)
            Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
        }
    }

    private fun copyTextToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("节日倒数信息", text)
        clipboard.setPrimaryClip(clip)
    }

    private fun loadCountdownData() {
        showLoading()

        // The response is parsed into CountdownDayResponse, and each outcome reaches exactly one
        // of the two overrides below.
        HttpUtils.get(COUNTDOWN_API_URL, CountdownDayResponse::class.java, object : HttpUtils.HttpCallback<CountdownDayResponse>() {
            override fun onSuccess(data: CountdownDayResponse) {
                mainHandler.post {
                    hideLoading()
                    // A 200 code with an empty list is treated as an error. hideLoading first
                    // reveals the list, then showError hides it again and shows the error text.
                    if (data.code == 200 && data.data.isNotEmpty()) {
                        adapter.updateData(data.data)
                    } else {
                        showError()
                        Toast.makeText(this@MoreGeneralActivity, "数据异常: ${data.msg}", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // On failure, the loading state is cleared and the error text is shown along with the
            // exception message.
            override fun onFailure(e: Exception) {
                mainHandler.post {
                    hideLoading()
                    showError()
                    Toast.makeText(this@MoreGeneralActivity, "加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * This is the only helper that makes the progress bar visible. It is called once, before the
     * request.
     */
    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.rvCountdown.visibility = View.GONE
        binding.tvError.visibility = View.GONE
    }

    /**
     * hideLoading reveals the list even when the data later proves unusable, which is why the
     * error branch calls showError afterwards.
     */
    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.rvCountdown.visibility = View.VISIBLE
        binding.tvError.visibility = View.GONE
    }

    /**
     * showError leaves only the error text visible. Nothing shown here retries the load, so the
     * screen stays in this state.
     */
    private fun showError() {
        binding.progressBar.visibility = View.GONE
        binding.rvCountdown.visibility = View.GONE
        binding.tvError.visibility = View.VISIBLE
    }
}
