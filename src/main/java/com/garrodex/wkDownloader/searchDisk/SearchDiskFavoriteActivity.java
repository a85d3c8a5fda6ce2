package com.garrodex.wkDownloader.searchDisk;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.FragmentMoreBinding;
import com.ralverel.simple.base.BaseActivity;

import org.litepal.LitePal;

/** 我的收藏: the cloud-disk shares kept, newest first. */
public class SearchDiskFavoriteActivity extends BaseActivity<FragmentMoreBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.title.setText("我的收藏");
        binding.fanhui.setOnClickListener(v -> finish());
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        DiskListViewAdapter adapter = new DiskListViewAdapter(R.layout.item_up_list_view);
        adapter.favorites = true;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_search_result);
        for (SearchDiskFavoriteModel model : LitePal.order("id desc").find(SearchDiskFavoriteModel.class)) {
            adapter.addData(model.toListData());
        }
    }
}
