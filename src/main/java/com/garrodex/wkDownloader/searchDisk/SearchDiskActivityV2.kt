/*
 * Runs one keyword search across seven disk-search sites and shows each site's results on its own
 * tab. The flow runs from the search box, the history popup or the keyword passed to start, into
 * search(). search() records the keyword in the LitePal history and resets paging. It then calls
 * the two UP sites at once and the other five one second later. Each site method requests a page
 * through SearchDiskApiCallback. A successful first reply builds that site's list page, and data
 * replies are appended to it. The site name string is the shared key for pageMap, the adapters,
 * the refresh layouts and the tab labels.
 */
package com.garrodex.wkDownloader.searchDisk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralverel.simple.base.BaseActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivitySearchDiskBinding
import com.garrodex.wkDownloader.ext.startActivityByCls
import com.garrodex.wkDownloader.ext.startActivityByTrans
import com.garrodex.wkDownloader.utils.DarkThemeUtil
import com.garrodex.wkDownloader.vip2.adapter.ViewPagerViewAdapter
import kotlinx.coroutines.delay
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.litepal.LitePal
import java.io.IOException

/**
 * Each get_*_Data method hard-codes its site name, so that literal must match the name in
 * searchSites exactly, or pageMap!! throws and results go to no page.
 */
class SearchDiskActivityV2 : BaseActivity<ActivitySearchDiskBinding>() {

    private var attachPopupView: AttachPopupView? = null
    private val tag = "SearchDiskActivity"
    /**
     * Builds a new client each time it is called, so no connection pool or cookies are shared
     * between the requests that use it.
     */
    private fun createNewClient(): OkHttpClient = OkHttpClient.Builder().build()
    var setCookie = ""
    var setToken = ""

    /**
     * Pairs each site's tab label with the method that queries it. The list order sets the tab
     * order in initActivity and the order of the delayed batch. Refresh and load-more look up a
     * method by its label.
     */
    private val searchSites = listOf(
        "UP云搜1" to ::get_up_Data,
        "UP云搜2" to ::get_up2_Data,
        "小白盘" to ::get_小白盘_Data,
        "猫狸云盘" to ::get_猫狸云盘_Data,
        "盘搜搜" to ::get_盘搜搜_Data,
        "兄弟盘" to ::get_兄弟盘_Data,
        "搜度" to ::get_搜度_Data
    )

    /**
     * Holds the page number requested next for each site. The get_*_Data methods read it with !!,
     * so a site's entry must be set before its method runs.
     */
    private val pageMap = mutableMapOf<String, Int>()
    /**
     * Refresh and load-more use this keyword instead of the one captured when a page was built, so
     * they follow the latest search.
     */
    private var currentKeyword = ""

    private val viewPagerViewAdapter = ViewPagerViewAdapter()
    /**
     * An entry appears only after a site's first successful reply, through initRecyclerView. Until
     * then, clearing in search and appending in updateAdapterData do nothing for that site.
     */
    private val diskListViewAdapters = mutableMapOf<String, DiskListViewAdapter>()
    private val refreshLayouts = mutableMapOf<String, SmartRefreshLayout>()

    /**
     * Entry 0 is the clear action and the rest are past keywords. The array is built once in
     * initActivity, so after clearing, the popup still lists the keywords read at setup.
     */
    private fun historyOnClick(entries: Array<String>, v: View) {
        attachPopupView = XPopup.Builder(this)
            .hasShadowBg(false)
            .isClickThrough(true)
            .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(this))
            .atView(v)
            .asAttachList(entries, null, { i, s ->
                if (i == 0) {
                    LitePal.deleteAll(SearchDiskHistoryModel::class.java)
                    Toast.makeText(context, "已清空全部记录", Toast.LENGTH_SHORT).show()
                } else {
                    // The text is set before searching so the box shows the keyword being
                    // searched.
                    binding.etSearch.setText(s)
                    search(s)
                }
            }, 0, 0)
        attachPopupView?.show()
    }

    private fun initActivity() {
        ImmersionBar.with(this)
            .statusBarDarkFont(!DarkThemeUtil.systemIsInDarkMode(this))
            .titleBar(R.id.toolbar)
            .navigationBarColor(R.color.main_bg_color)
            .init()

        // Tabs come from the pager through setupWithViewPager, and labels are also added from
        // searchSites below.
        binding.viewpager.adapter = viewPagerViewAdapter
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        binding.collect.setOnClickListener {
            startActivityByCls(SearchDiskFavoriteActivity::class.java)
        }

        // 添加标签
        searchSites.forEach { (site, _) ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(site))
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Rows are read newest first by id. search() deletes a repeated keyword and saves it
        // again, so it gets the highest id and moves to the front. If the query fails, the popup
        // holds only the clear entry.
        val historyArray = ArrayList<String>().apply {
            val historyList = try {
                LitePal.order("id desc").find(SearchDiskHistoryModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }
            add("清空记录")
            for (model in historyList) {
                add(model.keyword)
            }
        }.toTypedArray()
        binding.history.setOnClickListener {
            historyOnClick(historyArray, it)
        }

        binding.ivSearch.setOnClickListener { search(binding.etSearch.text.toString()) }
        binding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.etSearch.inputType = InputType.TYPE_CLASS_TEXT
        binding.etSearch.invalidate()
        // Only ENTER on key-down starts a search; it hides the keyboard first.
        binding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                // With empty text the hint is shown as a toast, and the key is still consumed so
                // no search or newline follows.
                if (TextUtils.isEmpty(binding.etSearch.text.toString())) {
                    ToastUtils.showToast(this, binding.etSearch.hint.toString())
                    return@setOnKeyListener true
                }
                search(binding.etSearch.text.toString())
                return@setOnKeyListener true
            }
            // Other keys and key-up events go back to the EditText.
            false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The keyword comes from the companion, set by start(); a non-empty one is searched as soon as
     * the screen is built.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        initActivity()
        if (keyword.isNotEmpty()) {
            binding.etSearch.setText(keyword)
            search(keyword)
        }
    }

    private fun initLingFeng() {
        lifecycleScope.launchWhenResumed {
            try {
                // 准备请求对象
                val request = Request.Builder()
                    .url("https://www.lingfengyun.com/")
                    .build()

                // 为每次请求创建新的 OkHttpClient 实例
                val newClient = createNewClient()

                // 异步执行网络请求
                newClient.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                    }

                    override fun onResponse(call: Call, response: Response) {
                        response.close()
                    }
                })
            } catch (e: Exception) {
                Toast.makeText(this@SearchDiskActivityV2, "请求出错: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * An empty keyword stops here, before history or paging change.
     */
    fun search(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(this, "请输入关键字")
            return
        }

        currentKeyword = keyword

        try {
            // Deleting an existing row before saving keeps one row per keyword and gives it a new
            // id, which makes it the newest.
            if (LitePal.where("keyword = ?", keyword).find(SearchDiskHistoryModel::class.java).size > 0) {
                LitePal.deleteAll(SearchDiskHistoryModel::class.java, "keyword = ?", keyword)
            }
            SearchDiskHistoryModel(keyword).save()
        } catch (e: Exception) {
            // Database failures are only printed, so the search goes on even when history is not
            // saved.
            try {
                e.printStackTrace()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }

        // Old page counts are cleared, and each site gets 1 just before its own request. Sites in
        // the delayed batch have no entry during that second.
        pageMap.clear()
        // 先搜索两个 UP 系列网站
        searchSites.filter { it.first == "UP云搜1" || it.first == "UP云搜2" }.forEach { (site, method) ->
            pageMap[site] = 1
            diskListViewAdapters[site]?.clear()
            method(keyword)
        }

        // 添加1000ms延时将来搜索其他网站
        searchOtherSites(keyword)
    }

    /**
     * launchWhenResumed suspends while the activity is not resumed, so both the delay and the
     * requests wait for it. For example, a search at time 0 queries the UP sites at once and the
     * other five no sooner than 1000 ms later.
     */
    private fun searchOtherSites(keyword: String) {
        lifecycleScope.launchWhenResumed {
            delay(1000)

            // 然后开始搜索其他网站
            searchSites.filter { it.first != "UP云搜1" && it.first != "UP云搜2" }.forEach { (site, method) ->
                pageMap[site] = 1
                diskListViewAdapters[site]?.clear()
                method(keyword)
            }
        }
    }

    private fun initRecyclerView(site: String, keyword: String, layout: Int) {
        // The refresh and load-more listeners are created the first time only. Later searches
        // reuse these listeners, which query the latest searched keyword.
        if (diskListViewAdapters.containsKey(site)) return

        // Each page gets its own list and refresh layout, and the page is handed to the pager
        // under the site name.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_search_list, null, false) as LinearLayout
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val adapter = DiskListViewAdapter(layout)
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_search_result)
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnLoadMoreListener {
            // A site whose entry was cleared by a new search counts from page 1. Example: after
            // two load-more pulls, page 1 becomes 3 and the same keyword is requested again.
            pageMap[site] = (pageMap[site] ?: 1) + 1
            // The method is found by the site label, so it fetches the incremented page for the
            // current keyword.
            val codeFun = searchSites.find { it.first == site }?.second
            codeFun?.invoke(currentKeyword)
        }
        // A pull-to-refresh restarts this site at page 1 and drops its shown results before
        // fetching them again.
        refreshLayout.setOnRefreshListener {
            pageMap[site] = 1
            adapter.clear()
            val codeFun = searchSites.find { it.first == site }?.second
            codeFun?.invoke(currentKeyword)
        }
        viewPagerViewAdapter.add(site, view)

        diskListViewAdapters[site] = adapter
        refreshLayouts[site] = refreshLayout
    }


    /**
     * The page number comes from pageMap for this site. Data replies are appended to the site's
     * list. A successful reply creates the list page the first time, and later replies return
     * early in initRecyclerView. isSuccess must not be null, because !! throws.
     */
    fun get_up2_Data(keyword: String) {
        SearchDiskApiCallback.get_up2_Data(1, keyword, pageMap["UP云搜2"]!!, object : DiskDataApiCallback {
            override fun call(listData: DiskListViewAdapter.ListData?) {
                listData?.let {
                    updateAdapterData("UP云搜2", it)
                }
            }

            override fun isSuccessful(isSuccess: Boolean?) {
                if (isSuccess!!) {
                    initRecyclerView("UP云搜2", keyword, R.layout.item_up_list_view)
                }
            }
        })
    }

    /**
     * Works the same way as the UP云搜2 method, keyed by 小白盘.
     */
    fun get_小白盘_Data(keyword: String) {
        SearchDiskApiCallback.get_小白盘_Data(1, keyword, pageMap["小白盘"]!!, object : DiskDataApiCallback {
            override fun call(listData: DiskListViewAdapter.ListData?) {
                listData?.let {
                    updateAdapterData("小白盘", it)
                }
            }

            override fun isSuccessful(isSuccess: Boolean?) {
                if (isSuccess!!) {
                    initRecyclerView("小白盘", keyword, R.layout.item_up_list_view)
                }
            }
        })
    }

    /**
     * Works the same way as the UP云搜2 method, keyed by 猫狸云盘.
     */
    fun get_猫狸云盘_Data(keyword: String) {
        SearchDiskApiCallback.get_猫狸云盘_Data(1, keyword, pageMap["猫狸云盘"]!!, object : DiskDataApiCallback {
            override fun call(listData: DiskListViewAdapter.ListData?) {
                listData?.let {
                    updateAdapterData("猫狸云盘", it)
                }
            }

            override fun isSuccessful(isSuccess: Boolean?) {
                if (isSuccess!!) {
                    initRecyclerView("猫狸云盘", keyword, R.layout.item_up_list_view)
                }
            }
        })
    }

    /**
     * Works the same way as the UP云搜2 method, keyed by 盘搜搜.
     */
    fun get_盘搜搜_Data(keyword: String) {
        SearchDiskApiCallback.get_盘搜搜_Data(1, keyword, pageMap["盘搜搜"]!!, object : DiskDataApiCallback {
            override fun call(listData: DiskListViewAdapter.ListData?) {
                listData?.let {
                    updateAdapterData("盘搜搜", it)
                }
            }

            override fun isSuccessful(isSuccess: Boolean?) {
                if (isSuccess!!) {
                    initRecyclerView("盘搜搜", keyword, R.layout.item_up_list_view)
                }
            }
        })
    }

    /**
     * Works the same way as the UP云搜2 method, keyed by 兄弟盘.
     */
    fun get_兄弟盘_Data(keyword: String) {
        SearchDiskApiCallback.get_兄弟盘_Data(1, keyword, pageMap["兄弟盘"]!!, object : DiskDataApiCallback {
            override fun call(listData: DiskListViewAdapter.ListData?) {
                listData?.let {
                    updateAdapterData("兄弟盘", it)
                }
            }

            override fun isSuccessful(isSuccess: Boolean?) {
                if (isSuccess!!) {
                    initRecyclerView("兄弟盘", keyword, R.layout.item_up_list_view)
                }
            }
        })
    }

    /**
     * Works the same way as the UP云搜2 method, keyed by 搜度.
     */
    fun get_搜度_Data(keyword: String) {
        SearchDiskApiCallback.get_搜度_Data(1, keyword, pageMap["搜度"]!!, object : DiskDataApiCallback {
            override fun call(listData: DiskListViewAdapter.ListData?) {
                listData?.let {
                    updateAdapterData("搜度", it)
                }
            }

            override fun isSuccessful(isSuccess: Boolean?) {
                if (isSuccess!!) {
                    initRecyclerView("搜度", keyword, R.layout.item_up_list_view)
                }
            }
        })
    }

    /**
     * Works the same way as the UP云搜2 method, keyed by UP云搜1, and is part of the first batch in
     * search().
     */
    fun get_up_Data(keyword: String) {
        SearchDiskApiCallback.get_up_Data(1, keyword, pageMap["UP云搜1"]!!, object : DiskDataApiCallback {
            override fun call(listData: DiskListViewAdapter.ListData?) {
                listData?.let {
                    updateAdapterData("UP云搜1", it)
                }
            }

            override fun isSuccessful(isSuccess: Boolean?) {
                if (isSuccess!!) {
                    initRecyclerView("UP云搜1", keyword, R.layout.item_up_list_view)
                }
            }
        })
    }

    /**
     * If the site has no list page yet, the data is dropped. Otherwise it is appended, and any
     * refresh or load-more spinner on that page is stopped.
     */
    private fun updateAdapterData(site: String, data: DiskListViewAdapter.ListData) {
        diskListViewAdapters[site]?.addData(data)
        refreshLayouts[site]?.let {
            if (it.isRefreshing) it.finishRefresh()
            if (it.isLoading) it.finishLoadMore()
        }
    }

    companion object {
        /**
         * Static, so the keyword outlives the call to start() and is read once the new activity
         * initialises.
         */
        private var keyword = ""

        /**
         * The keyword is stored before launching. A non-null view starts the screen through
         * startActivityByTrans, and otherwise startActivityByCls is used.
         */
        fun start(activity: Activity, keyword: String = "", view: View? = null) {
            SearchDiskActivityV2.keyword = keyword
            view?.let {
                activity.startActivityByTrans(SearchDiskActivityV2::class.java, it)
            } ?: activity.startActivityByCls(SearchDiskActivityV2::class.java)
        }

        private const val TAG = "SearchDiskActivity"

    }

}
