/*
 * Runs one keyword search across several result sources and shows each source in its own tab of a
 * view pager, with a list and a pull-to-refresh layout per tab. searchSites pairs each tab name
 * with the method that fetches that source. initActivity builds one page per pair and stores its
 * adapter and refresh layout under the tab name; the fetch callbacks later find them again through
 * updateAdapterData. pageMap keeps the page number for each tab and must hold an entry before that
 * tab's fetch method runs. search saves the keyword to history, queries the first source at once
 * and the others a second later, and the companion start method hands in an opening keyword
 * through a static field.
 */
package com.garrodex.wkDownloader.searchSoftware

import android.app.Activity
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
import com.lxj.xpopup.impl.AttachListPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralverel.simple.base.BaseActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivitySearchSeV2Binding
import com.garrodex.wkDownloader.ext.startActivityByCls
import com.garrodex.wkDownloader.ext.startActivityByTrans
import com.garrodex.wkDownloader.searchDisk.SearchDiskApiCallback
import com.garrodex.wkDownloader.utils.DarkThemeUtil
import com.garrodex.wkDownloader.vip2.adapter.ViewPagerViewAdapter
import kotlinx.coroutines.delay
import org.litepal.LitePal
import timber.log.Timber

/**
 * search activity
 */
class SearchSeActivityV2 : BaseActivity<ActivitySearchSeV2Binding>() {

    /**
     * Holds the most recent history popup built by historyOnClick.
     */
    private var attachPopupView: AttachPopupView? = null
    private val tag = "SearchDiskActivity"
    /**
     * Page number for each tab name. search and pull-to-refresh reset an entry to 1 and load-more
     * adds 1. Every get_..._Data method reads its entry with !!, so the entry must exist before
     * that method is called.
     */
    private val pageMap = mutableMapOf<String, Int>()
    private val viewPagerViewAdapter = ViewPagerViewAdapter()
    /**
     * Keyed by tab name and filled in initActivity; updateAdapterData looks up both this map and
     * refreshLayouts with the same key.
     */
    private val seListViewAdapter = mutableMapOf<String, SeListViewAdapter>()
    private val refreshLayouts = mutableMapOf<String, SmartRefreshLayout>()
    /**
     * initActivity creates the tabs in this order. search queries the first entry immediately and
     * picks out the rest by excluding its name. Each value is a bound method reference, so a tab's
     * listeners can find their fetch by looking up the tab name.
     */
    private val searchSites = listOf(
        "蓝奏云" to this::get_域方_Data,
        "葫芦" to this::get_葫芦_Data,
        "蓝白" to this::get_蓝白_Data,
        "vxat" to this::get_vxat_Data
    )


    override fun initActivity(savedInstanceState: Bundle?) {
        initActivity()
    }

    /**
     * entries[0] is the clear-all item built in initActivity, so position 0 deletes every saved
     * history row instead of searching. Any other position copies the text into the search box and
     * runs search with it.
     */
    private fun historyOnClick(entries: Array<String?>, view: View) {
        attachPopupView = XPopup.Builder(this)
            .hasShadowBg(false) // 去掉半透明背景
            .isClickThrough(true) // 点击透传
            .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(this))
            .atView(view).asAttachList(
                entries,
                null,
                { position: Int, text: String? ->
                    if (position == 0) {
                        LitePal.deleteAll(SearchSeHistoryModel::class.java)
                        Toast.makeText(this@SearchSeActivityV2.context, "已清空全部记录", Toast.LENGTH_SHORT)
                            .show()
                        // Returning here stops the clear-all label from also being searched as a
                        // keyword.
                        return@asAttachList
                    }
                    binding.etSearch.setText(text)
                    search(text!!)
                }, 0, 0
            )
        (attachPopupView as AttachListPopupView?)?.show()
    }

    private fun initActivity() {
        // Status bar icons are dark only when the system is not in dark mode, which keeps them
        // readable against the bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(!DarkThemeUtil.systemIsInDarkMode(this))
            .titleBar(R.id.toolbar)
            .navigationBarColor(R.color.main_bg_color)
            .init()
        binding.viewpager.adapter = viewPagerViewAdapter
        // For each site, inflates one list page, attaches a vertical list adapter with an
        // empty-result view, and wires the page's refresh layout to that site's fetch method.
        searchSites.forEach { site ->
            site.first.let { tabName ->
                val (view, holder) =
                    LayoutInflater.from(this).inflate(R.layout.layout_search_list, null, false)
                        .let { view ->
                            view as LinearLayout
                            val holder = view.findViewById<RecyclerView>(R.id.recyclerView).let { recyclerView ->
                                recyclerView.layoutManager = LinearLayoutManager(this)
                                val seListViewAdapter = SeListViewAdapter(R.layout.itme_se_vertical)
                                recyclerView.adapter = seListViewAdapter
                                seListViewAdapter.setEmptyView(R.layout.layout_empty_search_result)
                                return@let seListViewAdapter
                            }.let { adapter ->
                                view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                    .let { refreshLayout ->
                                        refreshLayout.setOnLoadMoreListener {
                                            // A missing entry counts as 0, so a load-more before
                                            // any search asks for page 1. The keyword is read from
                                            // the search box at the moment of the gesture.
                                            pageMap[tabName] = (pageMap[tabName] ?: 0) + 1
                                            searchSites.find { it.first == tabName }?.second?.invoke(
                                                binding.etSearch.text.toString()
                                            )
                                        }
                                        refreshLayout.setOnRefreshListener {
                                            // Refresh starts again at page 1 and clears the old
                                            // rows before fetching, so the new results are not
                                            // appended after stale ones.
                                            pageMap[tabName] = 1
                                            adapter.clear()
                                            searchSites.find { it.first == tabName }?.second?.invoke(
                                                binding.etSearch.text.toString()
                                            )
                                        }
                                        // The adapter and refresh layout are returned as a pair so
                                        // both can be stored under the tab name below.
                                        adapter to refreshLayout
                                    }
                            }
                            return@let view to holder
                        }
                viewPagerViewAdapter.add(tabName, view)
                seListViewAdapter[tabName] = holder.first
                refreshLayouts[tabName] = holder.second
            }
        }
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        //初始化设置
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        var list: List<SearchSeHistoryModel>
        try {
            // Rows saved later have higher ids, so this lists the newest first. search deletes and
            // re-saves a repeated keyword, which moves it to the top. If the query throws, an
            // empty list is used and only the clear item appears.
            list = LitePal.order("id desc").find(SearchSeHistoryModel::class.java)
        } catch (e: Exception) {
            list = arrayListOf()
            e.printStackTrace()
        }
        val historyEntries = ArrayList<String?>()
        // Index 0 is reserved for the clear-all item; historyOnClick relies on that position.
        historyEntries.add("清空记录")
        for (i in list.indices){
            historyEntries.add(list[i].keyword)
        }
        // The array is built once here. Searches made later on this screen are saved to the
        // database but are not added to this array.
        val historyArray= historyEntries.toTypedArray()
        binding.history.setOnClickListener { view: View ->
            historyOnClick(historyArray,view)
        }
        binding.ivSearch.setOnClickListener {
            search(binding.etSearch.text.toString())
        }

        //到这行代码为止
        //已完成搜索记录完整列表的设置
        binding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.etSearch.inputType = InputType.TYPE_CLASS_TEXT
        binding.etSearch.invalidate()
        // Only the Enter key-down is handled. Returning true consumes it; returning false lets
        // every other key reach the text field normally.
        binding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
                if (TextUtils.isEmpty(binding.etSearch.text.toString())) {
                    // With an empty box, the field's hint is shown as a toast and no search runs.
                    ToastUtils.showToast(this, binding.etSearch.hint.toString())
                    return@setOnKeyListener true
                }
                search(binding.etSearch.text.toString())
                return@setOnKeyListener true
            }
            false
        }

        binding.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {}
            }
        )
        // keyword is the companion's static field, which start assigns on each launch. A non-empty
        // value fills the box and searches as soon as the screen opens.
        if (keyword.isNotEmpty()) {
            binding.etSearch.setText(keyword)
            search(keyword)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun search(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(this, "请输入关键字")
            return
        }
        // Any existing row with the same keyword is removed before saving, so each keyword is
        // stored once and its latest use gets the newest id. Database errors are only printed, and
        // the search still goes ahead.
        try {
            val data: List<SearchSeHistoryModel> = LitePal.where("keyword = ?", keyword)
                .find(SearchSeHistoryModel::class.java)
            if (data.isNotEmpty()) {
                LitePal.deleteAll(SearchSeHistoryModel::class.java, "keyword = ?", keyword)
            }
            //最后将搜索内容添加到搜索记录
            SearchSeHistoryModel(keyword).save()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Clearing drops the page numbers of every tab; each one is set back to 1 below, just
        // before its fetch.
        pageMap.clear()
        //第一个默认搜索
        searchSites.filter { it.first == "蓝奏云" }.forEach { site ->
            val key=site.first
            val function = site.second
            pageMap[key] = 1
            seListViewAdapter[key]?.clear()
            // Example: searching "abc" sets the first tab's page to 1, clears its rows and calls
            // get_域方_Data("abc") right away.
            function.invoke(keyword)
        }
        searchOtherSites(keyword)
    }

    // 搜索其他站点
    private fun searchOtherSites(keyword: String) {
        // The block suspends while the activity is not resumed and is cancelled when the lifecycle
        // is destroyed. The one-second delay puts the other sources behind the first. Each call to
        // search launches its own block, and each block clears and refetches those tabs.
        lifecycleScope.launchWhenResumed {
            delay(1000)
            searchSites.filter { it.first != "蓝奏云" }.forEach { site ->
                val key=site.first
                val function = site.second
                pageMap[key] = 1
                seListViewAdapter[key]?.clear()
                function.invoke(keyword)
            }
        }
    }

    /**
     * Builds a page only when key has no adapter yet. The tabs made in initActivity use the same
     * names, so for those keys this returns at once. Pages built here refresh with the keyword
     * captured at creation, not the current text in the box.
     */
    private fun initRecyclerView(key: String, keyword: String, resource: Int) {
        if (seListViewAdapter.containsKey(key)) return
        LayoutInflater.from(this).inflate(R.layout.layout_search_list, null, false).let { view ->
            view as LinearLayout
            val holder = view.findViewById<RecyclerView>(R.id.recyclerView).let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(this)
                val seListViewAdapter = SeListViewAdapter(resource)
                recyclerView.adapter = seListViewAdapter
                seListViewAdapter.setEmptyView(R.layout.layout_empty_search_result)
                return@let seListViewAdapter
            }.let { adapter ->
                view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).let { refreshLayout ->
                    refreshLayout.setOnLoadMoreListener {
                        // Uses !!, so the entry must already be set by search or refresh.
                        pageMap[key] = pageMap[key]!! + 1
                        searchSites.find { it.first == key }?.second?.invoke(keyword)
                    }
                    refreshLayout.setOnRefreshListener {
                        pageMap[key] = 1
                        adapter.clear()
                        searchSites.find { it.first == key }?.second?.invoke(keyword)
                    }
                    adapter to refreshLayout
                }
            }
            viewPagerViewAdapter.add(key, view)
            seListViewAdapter[key] = holder.first
            refreshLayouts[key] = holder.second
        }
    }

    /**
     * 获取蓝奏云 搜索结果
     */
    fun get_域方_Data(keyword: String) {

        // Passes 0 as the first argument and the tab's current page. Results come back through
        // call, and a null result is ignored.
        SearchDiskApiCallback.get_域方_Data(
            0,
            keyword,
            pageMap["蓝奏云"]!!,
            object : SeDataApiCallback() {
                override fun call(listData: SeListViewAdapter.ListData?) {
                    listData?.let {
                        updateAdapterData("蓝奏云", listData)
                    }
                }

                override fun isSuccessful(isSuccess: Boolean?) {
                    // isSuccess is unwrapped with !!, so a null value throws. On success,
                    // initRecyclerView registers the page if it is missing.
                    if (isSuccess!!) {
                        initRecyclerView("蓝奏云", keyword, R.layout.itme_se_vertical)
                    }
                }
            })
    }

    /**
     * 获取葫芦 搜索结果
     */
    fun get_葫芦_Data(keyword: String) {

        // Same flow as get_域方_Data, but the page number and results are keyed by this source's own
        // tab name.
        SearchDiskApiCallback.get_葫芦_Data(
            0,
            keyword,
            pageMap["葫芦"]!!,
            object : SeDataApiCallback() {
                override fun call(listData: SeListViewAdapter.ListData?) {
                    listData?.let {
                        updateAdapterData("葫芦", listData)
                    }
                }

                override fun isSuccessful(isSuccess: Boolean?) {
                    if (isSuccess!!) {
                        initRecyclerView("葫芦", keyword, R.layout.itme_se_vertical)
                    }
                }
            })
    }

    /**
     * 获取蓝白 搜索结果
     */
    fun get_蓝白_Data(keyword: String) {

        // Same flow as the other fetch methods, keyed by this tab's name in pageMap and the
        // adapter maps.
        SearchDiskApiCallback.get_蓝白_Data(
            0,
            keyword,
            pageMap["蓝白"]!!,
            object : SeDataApiCallback() {
                override fun call(listData: SeListViewAdapter.ListData?) {
                    listData?.let {
                        updateAdapterData("蓝白", listData)
                    }
                }

                override fun isSuccessful(isSuccess: Boolean?) {
                    if (isSuccess!!) {
                        initRecyclerView("蓝白", keyword, R.layout.itme_se_vertical)
                    }
                }
            })
    }

    /**
     * 获取vxat 搜索结果
     */
    fun get_vxat_Data(keyword: String) {

        // Same flow again; the page comes from the vxat entry, which must already be set.
        SearchDiskApiCallback.get_vxat_Data(
            0,
            keyword,
            pageMap["vxat"]!!,
            object : SeDataApiCallback() {
                override fun call(listData: SeListViewAdapter.ListData?) {
                    listData?.let {
                        updateAdapterData("vxat", listData)
                    }
                }

                override fun isSuccessful(isSuccess: Boolean?) {
                    if (isSuccess!!) {
                        initRecyclerView("vxat", keyword, R.layout.itme_se_vertical)
                    }
                }
            })
    }

    /**
     * Appends rather than replaces, so pages build up until a refresh or a new search clears the
     * adapter. It then stops whichever indicator is active, so the pull or load-more gesture ends
     * once data arrives.
     */
    private fun updateAdapterData(key: String, data: SeListViewAdapter.ListData) {
        seListViewAdapter[key]?.addData(data)
        Timber.d("updateAdapterData++$data")
        refreshLayouts[key]?.let {
            if (it.isRefreshing) {
                it.finishRefresh()
            }
            if (it.isLoading) {
                it.finishLoadMore()
            }
        }
    }


    companion object {
        private const val TAG = "SearchDiskActivity"
        /**
         * Static, so the value outlives any one activity instance; start overwrites it before each
         * launch, with "" as the default.
         */
        private var keyword: String = ""

        /**
         * When a view is given, launches with a transition from that view; otherwise uses a plain
         * start.
         */
        fun start(activity: Activity, keyword: String = "", view: View? = null) {
            this.keyword = keyword
            view?.let {
                startActivityByTrans(activity, SearchSeActivityV2::class.java, it)
            } ?: startActivityByCls(activity, SearchSeActivityV2::class.java)
        }
    }

}
