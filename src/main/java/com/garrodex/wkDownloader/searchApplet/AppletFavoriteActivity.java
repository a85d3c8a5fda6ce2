package com.garrodex.wkDownloader.searchApplet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.databinding.FragmentMoreBinding;
import com.ralverel.simple.base.BaseActivity;

/** 我的收藏 of the applets: title, description and the VIP mark; a tap opens the applet. */
public class AppletFavoriteActivity extends BaseActivity<FragmentMoreBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.title.setText("我的收藏");
        binding.fanhui.setOnClickListener(v -> finish());
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        BaseQuickAdapter<AppletFavoriteModel, BaseViewHolder> adapter =
                new BaseQuickAdapter<AppletFavoriteModel, BaseViewHolder>(R.layout.item_applet_favorite, AppletFavoriteModel.all()) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, AppletFavoriteModel item) {
                        holder.setText(R.id.title, item.title);
                        holder.setText(R.id.info, item.info);
                        holder.setGone(R.id.vipIcon, !item.vip);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> BrowserActivity.openUrl(this, adapter.getItem(position).url));
        adapter.setEmptyView(R.layout.layout_empty_search_result);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }
}
