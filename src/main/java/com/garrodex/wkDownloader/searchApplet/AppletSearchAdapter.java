/*
 * Shows search results as plain title rows, and each Item pairs a title with the url a caller
 * reads through getUrl. The adapter binds only titles, so click handling belongs to whoever holds
 * it.
 */
package com.garrodex.wkDownloader.searchApplet;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;

/** The applets whose title holds the searched text. */
public class AppletSearchAdapter extends BaseQuickAdapter<AppletSearchAdapter.Item, BaseViewHolder> {

    public AppletSearchAdapter() {
        super(R.layout.item_applet_search);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Item item) {
        holder.setText(R.id.tvTitle, item.title);
    }

    /**
     * Both fields are final and set once in the constructor.
     */
    public static class Item {
        private final String title;
        private final String url;

        public Item(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
