/*
 * Binds PPT search results to item_ppt rows and opens a tapped row's url in BrowserActivity.
 * ListData carries the fields a source fills in through setters; the row shows img, title, time
 * and source_button. The cover, date and source views are hidden when their value is empty, so
 * entries from sources that lack them lay out without blank space.
 */
package com.garrodex.wkDownloader.searchPPT;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;

/** The PPTs one source found: cover (when it has one), title and share date; a tap opens the PPT's page. */
public class PPTLlistViewAdapter extends BaseQuickAdapter<PPTLlistViewAdapter.ListData, BaseViewHolder> {

    public PPTLlistViewAdapter(Context context) {
        super(R.layout.item_ppt);
        // A tap looks the row up by position in the current data and opens its url in
        // BrowserActivity.
        setOnItemClickListener((adapter, view, position) -> BrowserActivity.openUrl(view.getContext(), getItem(position).url));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ListData item) {
        ImageView image = holder.getView(R.id.image);
        // Visibility is set on every bind, both ways, because rows are recycled: a row that showed
        // a cover may be reused for an entry with none.
        image.setVisibility(TextUtils.isEmpty(item.img) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.img)) Glide.with(image).load(item.img).into(image);
        holder.setText(R.id.title, item.title);
        holder.setText(R.id.time, item.time);
        // The text is set first and the view then hidden when empty, so a recycled row never shows
        // the previous entry's date.
        holder.setGone(R.id.time, TextUtils.isEmpty(item.time));
        holder.setText(R.id.source, item.source_button);
        holder.setGone(R.id.source, TextUtils.isEmpty(item.source_button));
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /** A PPT found: title, page, cover, share date, the source and its button text, and its view type. */
    public static class ListData {
        private String title, url, img, time, source, source_button;
        private int viewType;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSource_button(String source_button) {
            this.source_button = source_button;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }
}
