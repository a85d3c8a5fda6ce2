/*
 * Shows the stored cloud-disk shares on the favorites screen, newest first. It uses a
 * DiskListViewAdapter in favorites mode, so the third action deletes a share instead of storing
 * it.
 */
package com.garrodex.wkDownloader.searchDisk;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.FavoriteListActivity;

import org.litepal.LitePal;

/** 我的收藏: the cloud-disk shares kept, newest first. */
public class SearchDiskFavoriteActivity extends FavoriteListActivity {

    @Override
    protected BaseQuickAdapter<?, ?> createAdapter() {
        DiskListViewAdapter adapter = new DiskListViewAdapter(R.layout.item_up_list_view);
        adapter.favorites = true;
        // "id desc" puts the highest id, the most recently saved row, first.
        for (SearchDiskFavoriteModel model : LitePal.order("id desc").find(SearchDiskFavoriteModel.class)) {
            adapter.addData(model.toListData());
        }
        return adapter;
    }
}
