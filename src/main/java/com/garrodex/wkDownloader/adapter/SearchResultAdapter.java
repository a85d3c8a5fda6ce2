/*
 * Fills each magnet search row's title, size and date views with the ResultModel strings as given,
 * without formatting. The layout passed in must contain R.id.title, R.id.size and R.id.date.
 */
package com.garrodex.wkDownloader.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.searchMagnet.ResultModel;

/**
 * A magnet search result: its title, size and date.
 */
public class SearchResultAdapter extends BaseQuickAdapter<ResultModel, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResultModel item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.size, item.getSize());
        holder.setText(R.id.date, item.getDate());
    }
}
