/*
 * Searches a flat list of tools by keyword and keeps a most-recent-first keyword history that
 * survives restarts. One RecyclerView switches between a history adapter and a results adapter,
 * and both share the tvEmpty view for the empty state. Typing schedules a delayed search on a
 * main-thread handler; blank input goes back to the history. The history lives in searchHistory
 * and is also stored as a JSON array string in private SharedPreferences. Each change writes the
 * new list first, then replaces the in-memory list and refreshes the adapter.
 */
package com.garrodex.wkDownloader.tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.model.ToolItem
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.click.ItemOnClick2
import com.garrodex.wkDownloader.databinding.ActivitySearchToolsBinding
import com.garrodex.wkDownloader.tool.adapter.SearchHistoryAdapter
import com.garrodex.wkDownloader.tool.adapter.SearchToolsAdapter
import com.garrodex.wkDownloader.tool.model.ToolsDataProvider
import com.garrodex.wkDownloader.utils.Utils
import org.json.JSONArray

class SearchToolsActivity : BaseActivity<ActivitySearchToolsBinding>() {

    private lateinit var toolsAdapter: SearchToolsAdapter
    private lateinit var historyAdapter: SearchHistoryAdapter
    /**
     * Main-looper handler, so delayed searches and the "show all" delay run on the UI thread.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * Latest scheduled live search, kept so the next keystroke or onDestroy can remove it. It is
     * null when no search is pending.
     */
    private var searchRunnable: Runnable? = null

    /**
     * Tools of every category in one list, filled once before any search can run. Both searching
     * and "show all" read it.
     */
    private val allTools = mutableListOf<ToolItem>()
    /**
     * Keywords with the newest first, capped at MAX_HISTORY_SIZE by saveSearchHistory. This same
     * list object is what historyAdapter.setData receives.
     */
    private val searchHistory = mutableListOf<String>()

    override fun initActivity(savedInstanceState: Bundle?) {

        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true)
            .navigationBarColor(R.color.white).statusBarColor(R.color.white).init()

        initAllTools()
        initViews()
        setupSearchFunction()
    }

    private fun initAllTools() {
        // Categories are appended in provider order and duplicates are kept, so results follow
        // that order.
        ToolsDataProvider.getAllTools().forEach { category ->
            allTools.addAll(category.tools)
        }
    }

    private fun initViews() {
        binding.ivBack.setOnClickListener { finish() }

        // 初始化搜索适配器
        toolsAdapter = SearchToolsAdapter(this)
        historyAdapter = SearchHistoryAdapter()

        // Both show methods reset the span count to 1 when they switch adapters.
        binding.rvTools.layoutManager = GridLayoutManager(this, 1)
        // 默认显示历史记录
        binding.rvTools.adapter = historyAdapter
        
        // 设置工具点击事件
        toolsAdapter.setOnItemClickListener { tool, view ->
            ItemOnClick2.item(this, tool.title, view)
        }

        // 设置历史记录点击事件：点击后填充并执行搜索
        historyAdapter.setOnItemClickListener { keyword ->
            binding.etSearch.setText(keyword)
            // Puts the caret after the filled-in keyword.
            binding.etSearch.setSelection(keyword.length)
            // 保存到历史记录（移动到首位）
            saveSearchHistory(keyword)
            // The keyword was just saved, so it is now the newest entry. Passing false then skips
            // a second save, because the newest entry already matches.
            performSearch(keyword, shouldRecordHistory = false)
        }

        historyAdapter.setOnDeleteClickListener { keyword ->
            deleteSearchHistory(keyword)
        }
        binding.allFun.setOnClickListener {
            showAllToolsWithLoading()
        }
        binding.closeAll.setOnClickListener {
            clearSearchHistory()
        }


        // 加载历史记录
        loadSearchHistory()
        // 显示历史记录（默认）
        showSearchHistory()
    }
    private fun showAllToolsWithLoading() {
        Utils.loadingDialog(this)
        // Waits 200 ms before listing all tools, then closes the loading dialog. This callback is
        // not stored in searchRunnable.
        searchHandler.postDelayed({
            showSearchResults(allTools)
            Utils.dismissLoadingDialog()
        }, 200)
    }

    private fun clearSearchHistory() {
        // Returns early on an empty history, which avoids a needless preference write and view
        // refresh.
        if (searchHistory.isEmpty()) {
            return
        }
        persistSearchHistory(emptyList())
        searchHistory.clear()
        historyAdapter.setData(searchHistory)
        showSearchHistory()
    }
    private fun setupSearchFunction() {
        // 搜索输入框事件
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == android.view.KeyEvent.KEYCODE_ENTER && event.action == android.view.KeyEvent.ACTION_DOWN)) {
                // A search submitted with Enter or the IME search action always moves the keyword
                // to the front of the history.
                performSearch(binding.etSearch.text.toString(), shouldRecordHistory = true)
                true
            } else {
                false
            }
        }


        // 实时搜索
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 取消之前的搜索任务
                searchRunnable?.let { searchHandler.removeCallbacks(it) }
                
                val keyword = s?.toString() ?: ""
                // Blank or whitespace-only text shows the history at once and leaves no search
                // pending.
                if (keyword.isBlank()) {
                    searchRunnable = null
                    // 显示历史记录
                    showSearchHistory()
                    return
                }
                
                // 延迟300ms后再搜索
                searchRunnable = Runnable {
                    performSearch(keyword, shouldRecordHistory = false)
                }
                // Debounce example: typing "p" then "pd" within 300 ms cancels the "p" run, so
                // only "pd" is searched.
                searchHandler.postDelayed(searchRunnable!!, 300)
            }
            
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun performSearch(rawQuery: String, shouldRecordHistory: Boolean) {
        val query = rawQuery.trim()
        if (query.isEmpty()) {
            showSearchHistory()
            return
        }

        // Case-insensitive substring match on title or description. For example, "PDF" matches a
        // title containing "pdf".
        val searchResults = allTools.filter { tool ->
            tool.title.contains(query, ignoreCase = true) ||
                tool.description.contains(query, ignoreCase = true)
        }

        // Live searches also record history, unless the query equals the newest entry ignoring
        // case. Typing "p", "pd" and "pdf" slowly, with pauses over 300 ms, therefore stores all
        // three, with "pdf" first.
        if (!shouldRecordHistory) {
            val latestKeyword = searchHistory.firstOrNull()
            if (latestKeyword == null || !latestKeyword.equals(query, ignoreCase = true)) {
                saveSearchHistory(query)
            }
        } else {
            saveSearchHistory(query)
        }

        showSearchResults(searchResults)
    }
    
    private fun showSearchResults(results: List<ToolItem>) {
        (binding.rvTools.layoutManager as? GridLayoutManager)?.spanCount = 1
        
        // 切换到工具结果适配器
        if (binding.rvTools.adapter != toolsAdapter) {
            // The adapter is reassigned only when it differs, so repeated searches just replace
            // the data.
            binding.rvTools.adapter = toolsAdapter
        }
        
        toolsAdapter.setData(results)
        
        // An empty result hides the list and shows the "no tools found" text in its place.
        if (results.isEmpty()) {
            binding.tvEmpty.text = "没有找到相关工具"
            binding.tvEmpty.visibility = android.view.View.VISIBLE
            binding.rvTools.visibility = android.view.View.GONE
        } else {
            binding.tvEmpty.visibility = android.view.View.GONE
            binding.rvTools.visibility = android.view.View.VISIBLE
        }
    }

    private fun showSearchHistory() {
        // 切换回历史记录布局
        (binding.rvTools.layoutManager as? GridLayoutManager)?.spanCount = 1
        // 切换适配器
        if (binding.rvTools.adapter != historyAdapter) {
            binding.rvTools.adapter = historyAdapter
        }
        // Passes the shared list, so later edits made through saveSearchHistory are followed by
        // another setData call.
        historyAdapter.setData(searchHistory)
        if (searchHistory.isEmpty()) {
            binding.tvEmpty.text = "暂无搜索记录"
            binding.tvEmpty.visibility = android.view.View.VISIBLE
            binding.rvTools.visibility = android.view.View.GONE
        } else {
            binding.tvEmpty.visibility = android.view.View.GONE
            binding.rvTools.visibility = android.view.View.VISIBLE
        }
    }

    private fun loadSearchHistory() {
        val prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // A missing key falls back to an empty array, which gives an empty history.
        val historyJson = prefs.getString(KEY_HISTORY, "[]") ?: "[]"
        searchHistory.clear()
        try {
            val historyArray = JSONArray(historyJson)
            for (i in 0 until historyArray.length()) {
                // Entries that are blank after trimming are skipped.
                val item = historyArray.optString(i).trim()
                if (item.isNotEmpty()) {
                    searchHistory.add(item)
                }
            }
        } catch (e: Exception) {
            // 解析失败时忽略错误，保持空列表
        }
    }
    
    private fun saveSearchHistory(keyword: String) {
        val cleanKeyword = keyword.trim()
        if (cleanKeyword.isEmpty()) return

        // Works on a copy, so the field is replaced only after persisting. The removal is
        // case-sensitive, so "PDF" and "pdf" are kept as separate entries. Example with 10 entries
        // [a…j]: saving "c" moves it to the front and keeps 10 entries. Saving a new "k" gives 11,
        // and the trim drops "j".
        val updatedHistory = searchHistory.toMutableList().apply {
            remove(cleanKeyword)
            add(0, cleanKeyword)
            if (size > MAX_HISTORY_SIZE) {
                subList(MAX_HISTORY_SIZE, size).clear()
            }
        }

        persistSearchHistory(updatedHistory)
        searchHistory.clear()
        searchHistory.addAll(updatedHistory)
        historyAdapter.setData(searchHistory)
    }
    
    private fun deleteSearchHistory(keyword: String) {
        val updatedHistory = searchHistory.toMutableList().apply {
            // This return exits deleteSearchHistory itself, so an absent keyword causes no write
            // and no refresh.
            if (!remove(keyword)) return
        }

        persistSearchHistory(updatedHistory)
        searchHistory.clear()
        searchHistory.addAll(updatedHistory)
        // Refreshes through showSearchHistory, so deleting the last entry also switches to the
        // empty text.
        showSearchHistory()
    }

    private fun persistSearchHistory(histories: List<String>) {
        val prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val historyArray = JSONArray().apply {
            histories.forEach { put(it) }
        }
        // apply() commits in memory at once and writes to disk in the background.
        prefs.edit().putString(KEY_HISTORY, historyArray.toString()).apply()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // 清理搜索任务
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        // Closes any loading dialog still open when the page is destroyed.
        Utils.dismissLoadingDialog()
    }

    companion object {
        private const val PREF_NAME = "search_tools_history"
        private const val KEY_HISTORY = "history_keywords"
        /**
         * Upper bound on stored keywords, enforced when a keyword is saved.
         */
        private const val MAX_HISTORY_SIZE = 10

        /**
         * 启动搜索页面
         */
        fun start(context: Context) {
            // Needs no extras; the page loads everything it uses by itself.
            val intent = Intent(context, SearchToolsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
