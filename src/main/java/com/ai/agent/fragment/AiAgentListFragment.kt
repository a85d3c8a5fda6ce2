/*
 * Pages through the fixed CATEGORIES in a ViewPager2, with tabs titled from the same list. Each
 * page is built on demand for its category.
 */
package com.ai.agent.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ai.agent.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The agents in tabs, one AiAgentListChildFragment per category.
 */
class AiAgentListFragment : Fragment(R.layout.fragment_ai_agent_list) {
    companion object {
        val CATEGORIES = listOf("推荐", "学习", "工作", "生活", "娱乐")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back closes the whole activity, not just this page.
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { requireActivity().finish() }
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        // FragmentStateAdapter(this) ties the pages to this fragment's child fragment manager and
        // its lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = CATEGORIES.size

            override fun createFragment(position: Int) = AiAgentListChildFragment.newInstance(CATEGORIES[position])
        }
        // attach links tab taps and pager swipes, and names each tab by its position in
        // CATEGORIES.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), pager) { tab, position ->
            tab.text = CATEGORIES[position]
        }.attach()
    }
}
