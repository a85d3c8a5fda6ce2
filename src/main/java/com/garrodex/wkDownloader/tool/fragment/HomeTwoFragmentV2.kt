/*
 * Hosts a three-tab pager of AllToolsFragment, OnlineToolsFragment and DetectFragment, plus a
 * favourites button and two search buttons that open their activities. onInitView fills the page
 * and title lists and wires the buttons; lazyLoad then builds the pager adapter from those lists,
 * so they must be filled before setupViewPager runs. The status bar colour is set on init and
 * again whenever the fragment is shown.
 */
package com.garrodex.wkDownloader.tool.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralverel.simple.base.BaseFragment
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.FragmentHomeTwoV2Binding
import com.garrodex.wkDownloader.objectRecognition.DetectFragment
import com.garrodex.wkDownloader.tool.activity.FavoriteToolsActivity
import com.garrodex.wkDownloader.tool.activity.SearchToolsActivity
import kotlin.jvm.JvmStatic

/**
 * 首页Fragment，包含工具大全、微应用和万物识别三个TAB
 * 使用ViewPager和TabLayout展示
 */
class HomeTwoFragmentV2 : BaseFragment<FragmentHomeTwoV2Binding>() {

    /**
     * Index-aligned with titles: page i shows fragments[i] under titles[i], so both lists must
     * keep the same length and order.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun lazyLoad() {
        // 设置ViewPager和TabLayout
        setupViewPager()
    }

    override fun onInitView(savedInstanceState: Bundle?, binding: FragmentHomeTwoV2Binding, activity: FragmentActivity) {
        // 更改状态栏颜色
        requireActivity().window.statusBarColor = resources.getColor(R.color.main_bg_home_color)

        // 初始化Fragment列表
        initFragments()
    }

    /**
     * Without the clearing, a second call would append another three pages and titles.
     */
    private fun initFragments() {
        // 清空列表以避免重复添加
        fragments.clear()
        titles.clear()
        
        // 添加Fragment实例
        fragments.add(AllToolsFragment.newInstance())
        fragments.add(OnlineToolsFragment.newInstance())
        fragments.add(DetectFragment.newInstance())
        
        // 添加标题
        titles.add("工具大全")
        titles.add("微应用")
        titles.add("万物识别")

        // 设置按钮点击监听
        binding.collection.setOnClickListener {
            FavoriteToolsActivity.start(requireContext())
        }
        binding.search.setOnClickListener {
            SearchToolsActivity.start(requireContext())
        }
        binding.search2.setOnClickListener {
            SearchToolsActivity.start(requireContext())
        }
    }

    /**
     * 设置ViewPager和TabLayout
     */
    private fun setupViewPager() {
        // Pages go into childFragmentManager with resume-only-current behaviour, so only the
        // visible page reaches RESUMED and the others stay at STARTED.
        binding?.let { binding ->
            // 设置ViewPager适配器
            binding.viewPager.adapter = ViewPagerAdapter(childFragmentManager)
            // 设置TabLayout
            binding.tablayout.setupWithViewPager(binding.viewPager)
        }
    }

    /**
     * ViewPager适配器
     */
    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Returns a prebuilt instance; FragmentPagerAdapter asks for it only when the child
         * manager holds no fragment for that position, so after a restore the manager's existing
         * copy is shown instead.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    /**
     * 当Fragment隐藏状态变化时调用
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This fires only on show or hide through a fragment transaction, so the colour is
        // reapplied each time the fragment is shown again.
        if (!hidden) {
            // 更改状态栏颜色
            requireActivity().window.statusBarColor = resources.getColor(R.color.main_bg_home_color)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeTwoFragmentV2 {
            return HomeTwoFragmentV2()
        }
    }
}
