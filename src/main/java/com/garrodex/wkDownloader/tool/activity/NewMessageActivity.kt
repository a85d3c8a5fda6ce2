/*
 * Builds one news page for each entry of NewsApiService.CATEGORIES inside a tabbed ViewPager, and
 * all the pages share a single pull-to-refresh layout. A pull asks only the page now shown to
 * load. That page calls hideRefreshLoading when its load ends, which stops the spinner.
 */
package com.garrodex.wkDownloader.tool.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garrodex.wkDownloader.databinding.ActivityNewMessageBinding
import com.garrodex.wkDownloader.tool.api.NewsApiService
import com.garrodex.wkDownloader.tool.fragment.NewsFragment
import com.ralverel.simple.base.BaseActivity

/** 新闻资讯: a tab for each news category; pulling down loads the shown category's next page. */
class NewMessageActivity : BaseActivity<ActivityNewMessageBinding>() {

    /**
     * Each page is first looked up by the tag FragmentPagerAdapter gives it. After a recreation,
     * the restored fragments are reused instead of fresh ones that the pager would never attach.
     * The list is built on first use, once the binding exists.
     */
    private val fragments by lazy {
        NewsApiService.CATEGORIES.indices.map {
            supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:$it") as? NewsFragment
                ?: NewsFragment.newInstance(it)
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the other pages stop at started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getCount(): Int = fragments.size
            override fun getPageTitle(position: Int): CharSequence = NewsApiService.CATEGORIES[position].first
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Only the current tab's fragment reloads. For example, on tab index 2 (科技) only
        // fragments[2] gets refreshData.
        binding.refreshLayout.setOnRefreshListener { fragments[binding.viewPager.currentItem].refreshData() }
    }

    /** Called by a news list when its load has ended. */
    fun hideRefreshLoading() {
        binding.refreshLayout.isRefreshing = false
    }
}
