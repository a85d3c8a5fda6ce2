/*
 * Binds software search results to rows of the layout the caller passes in, which must contain
 * icon, title, time and source views. ListData is filled through setters and read directly by
 * convert and the click handler. Unlike the PPT list, no view is hidden when its value is empty.
 */
package com.garrodex.wkDownloader.searchSoftware;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;

/** The apps a software source found: icon, name, size or description and source; a tap opens the app's page. */
public class SeListViewAdapter extends BaseQuickAdapter<SeListViewAdapter.ListData, BaseViewHolder> {

    /**
     * The layout id comes from the caller, so one adapter class serves several row designs, as
     * long as each has the ids convert looks up.
     */
    public SeListViewAdapter(int layoutResId) {
        super(layoutResId);
        setOnItemClickListener((adapter, view, position) -> BrowserActivity.openUrl(view.getContext(), getItem(position).url));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ListData item) {
        // The icon load starts again on every bind, so a recycled row is given the new entry's
        // icon.
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.icon));
        holder.setText(R.id.title, item.title);
        holder.setText(R.id.time, item.time);
        holder.setText(R.id.source, item.source_button);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /** An app found: name, size or description, page, icon, source (and its button text) and the tab's index. */
    public static class ListData {
        private String title, time, url, img, source, source_button;
        private int index;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSource_button(String source_button) {
            this.source_button = source_button;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
