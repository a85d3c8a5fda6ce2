package com.garrodex.wkDownloader.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.model.SearchAppData;

/** Apps of the app lists in a row layout with icon, title and subTitle; the screen handles the taps. */
public abstract class AppListAdapter<T extends SearchAppData> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected AppListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        Glide.with(getContext()).load(item.getIconUrl()).into((ImageView) holder.getView(R.id.icon));
        holder.setText(R.id.title, item.getName());
        holder.setText(R.id.subTitle, item.getInfo());
    }

    /**
     * Empties this adapter's list and redraws every row.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
