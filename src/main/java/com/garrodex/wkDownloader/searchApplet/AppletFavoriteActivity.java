/*
 * Fills the favorites screen of FavoriteListActivity with the stored applets, read once in stored
 * order when the adapter is made. Each row shows the title, the description and the VIP mark, and
 * a tap opens the url in BrowserActivity.
 */
package com.garrodex.wkDownloader.searchApplet;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.FavoriteListActivity;

/** 我的收藏 of the applets: title, description and the VIP mark; a tap opens the applet. */
public class AppletFavoriteActivity extends FavoriteListActivity {

    @Override
    protected BaseQuickAdapter<?, ?> createAdapter() {
        // The list is a snapshot, so changes to AppletFavoriteModel after this point show only
        // when the adapter is made again.
        BaseQuickAdapter<AppletFavoriteModel, BaseViewHolder> adapter =
                new BaseQuickAdapter<AppletFavoriteModel, BaseViewHolder>(R.layout.item_applet_favorite, AppletFavoriteModel.all()) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, AppletFavoriteModel item) {
                        holder.setText(R.id.title, item.title);
                        holder.setText(R.id.info, item.info);
                        // setGone hides the mark when vip is false.
                        holder.setGone(R.id.vipIcon, !item.vip);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> BrowserActivity.openUrl(this, adapter.getItem(position).url));
        return adapter;
    }
}
