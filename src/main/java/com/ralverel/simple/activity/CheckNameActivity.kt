/*
 * Checks a typed name against ApiClient. The search icon, the keyboard search action or Enter
 * trims the input and runs ApiClient.checkName on a plain background thread. The result is then
 * posted back to the main thread. A response with code 200 and non-null data fills the adapter and
 * shows the list. Any other response, or a thrown failure, shows its message text in the empty
 * view instead. showLoading and showError each set the same four views, so every call leaves them
 * in a known combination.
 */
package com.ralverel.simple.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.CheckNameAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityCheckNameBinding
import com.ralverel.simple.network.ApiClient

class CheckNameActivity : BaseActivity<ActivityCheckNameBinding>() {

    private val adapter = CheckNameAdapter()

    override fun initActivity(savedInstanceState: Bundle?) {
        // 初始化状态栏
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .navigationBarDarkIcon(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .init()

        // 设置工具栏
        binding.toolbar.setNavigationOnClickListener {
            // Closes the screen without going through back handling.
            finish()
        }

        // 设置RecyclerView
        binding.rvResults.adapter = adapter

        // 设置搜索按钮点击事件
        binding.ivSearch.setOnClickListener {
            performSearch()
        }

        // 设置编辑框回车事件
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
                performSearch()
                true
            } else {
                false
            }
        }
    }

    private fun performSearch() {
        val name = binding.etSearch.text.toString().trim()
        // Blank or whitespace-only input only shows a toast and sends no request.
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show()
            return
        }

        // 显示加载状态
        showLoading(true)

        // 在后台线程执行API调用
        Thread {
            val result = ApiClient.checkName(name)
            runOnUiThread {
                showLoading(false)
                result.fold(
                    onSuccess = { response ->
                        if (response.code == 200 && response.data != null) {
                            adapter.setData(response.data)
                            binding.rvResults.visibility = View.VISIBLE
                            binding.tvEmpty.visibility = View.GONE
                        } else {
                            showError("查询失败: ${response.msg}")
                        }
                    },
                    onFailure = { error ->
                        showError("查询错误: ${error.message ?: "未知错误"}")
                    }
                )
            }
        }.start()
    }

    private fun showLoading(show: Boolean) {
        binding.loading1.visibility = if (show) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        // The empty-state text is hidden both when loading starts and when it ends. The list is
        // shown exactly when the spinner is not.
        binding.tvEmpty.visibility = View.GONE
        binding.rvResults.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showError(message: String) {
        // The error state keeps loading1 visible while the spinner and list are hidden and the
        // message is shown.
        binding.loading1.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
        binding.tvEmpty.text = message
        binding.rvResults.visibility = View.GONE
    }
}
