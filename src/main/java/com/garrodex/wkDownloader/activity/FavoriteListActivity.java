package com.garrodex.wkDownloader.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.FragmentMoreBinding;
import com.ralverel.simple.base.BaseActivity;

/** 我的收藏 of a search screen: the list of what the user kept, without refresh or paging. */
public abstract class FavoriteListActivity extends BaseActivity<FragmentMoreBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.title.setText("我的收藏");
        binding.fanhui.setOnClickListener(v -> finish());
        // The list is filled once by createAdapter, so refresh and load-more are off.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<?, ?> adapter = createAdapter();
        // Shown when nothing was kept.
        adapter.setEmptyView(R.layout.layout_empty_search_result);
        binding.recyclerView.setAdapter(adapter);
    }

    /** The list, filled with what was kept. */
    protected abstract BaseQuickAdapter<?, ?> createAdapter();
}
