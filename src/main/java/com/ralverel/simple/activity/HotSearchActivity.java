/*
 * Builds a tabbed pager with one HotSearchFragment per board, each given HOT_URL with the board
 * name appended. titles and boards are parallel arrays: the fragment at position i loads boards[i]
 * and its tab is labelled titles[i]. A new board therefore needs its title at the same index.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.ralverel.simple.adapter.ViewPager2Adapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityAvatarBinding;
import com.ralverel.simple.fragment.HotSearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 热搜榜单: the hot-search board of each platform under its tab, one HotSearchFragment (the board's URL) per tab,
 * on the tabbed pager layout of 头像大全.
 */
public class HotSearchActivity extends BaseActivity<ActivityAvatarBinding> {
    private static final String HOT_URL = "https://api.simple-tools.example/hot/";

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle("热搜榜单");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        String[] titles = {"微博", "知乎"};
        String[] boards = {"weibo", "zhihu"};
        List<Fragment> fragmentList = new ArrayList<>();
        // For example, the board weibo gives HOT_URL followed by weibo.
        for (String board : boards) fragmentList.add(new HotSearchFragment(HOT_URL + board));
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragmentList));
        // attach links the tabs and the pager, so swiping and tab taps stay in step.
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
