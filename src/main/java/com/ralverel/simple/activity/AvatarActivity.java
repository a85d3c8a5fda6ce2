/*
 * Shows a themed toolbar above a tab strip and a swipeable pager of six avatar categories, each
 * page an AvatarFragment built with its own category key. Two parallel lists, tab labels and
 * fragments, are filled in the same order and then handed to ViewPager2Adapter and
 * TabLayoutMediator, which pair them by position.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.adapter.ViewPager2Adapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityAvatarBinding;
import com.ralverel.simple.fragment.AvatarFragment;

import java.util.ArrayList;
import java.util.List;

public class AvatarActivity extends BaseActivity<ActivityAvatarBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // uiMode 33: night mode on a normal-type device
        ImmersionBar.with(this).
                transparentBar().
                titleBar(binding.toolbar).
                statusBarDarkFont(getResources().
                        getConfiguration().
                        uiMode != 33).
                navigationBarDarkIcon(getResources().
                        getConfiguration().
                        uiMode != 33)
                .init();
        binding.toolbar.setTitle("头像大全");
        binding.toolbar.setSubtitle("多种分类高质量头像");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Entries at the same index in these two lists belong together, so adding, removing or
        // reordering one without the other mislabels tabs or makes title.get throw
        // IndexOutOfBoundsException in the mediator callback.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> title = new ArrayList<>();

        title.add("情侣");
        title.add("男生");
        title.add("女生");
        title.add("卡通");
        title.add("风景");
        title.add("微信");

        fragmentList.add(new AvatarFragment("qinglv"));
        fragmentList.add(new AvatarFragment("nan"));
        fragmentList.add(new AvatarFragment("nv"));
        fragmentList.add(new AvatarFragment("katong"));
        fragmentList.add(new AvatarFragment("fengjing"));
        fragmentList.add(new AvatarFragment("weixin"));

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragmentList);
        binding.viewPager.setAdapter(viewPager2Adapter);
        // Keeps up to two pages on each side of the current one alive, so switching to a nearby
        // tab does not recreate its fragment.
        binding.viewPager.setOffscreenPageLimit(2);
        // attach() must come after setAdapter, because the mediator builds one tab per adapter
        // page and labels position N with title.get(N).
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(title.get(position))).attach();
    }
}
