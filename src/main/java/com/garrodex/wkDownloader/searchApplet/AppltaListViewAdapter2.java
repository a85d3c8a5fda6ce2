package com.garrodex.wkDownloader.searchApplet;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;

/** The applets users shared, which have no icon: the first character of the title stands in for it. */
public class AppltaListViewAdapter2 extends AppltaListViewAdapter {

    public AppltaListViewAdapter2() {
        super(R.layout.item_applet_list_view2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AppltaListViewAdapter.ListData item) {
        // The parent sets the title and the star. This layout then adds the letter icon.
        super.convert(holder, item);
        // A null or empty title gives a blank icon. The first UTF-16 unit is used, so "微信" shows
        // "微".
        holder.setText(R.id.text_icon, item.title == null || item.title.isEmpty() ? "" : item.title.substring(0, 1));
    }

    /** A shared applet: it has no icon. */
    public static class ListData extends AppltaListViewAdapter.ListData {
    }
}
