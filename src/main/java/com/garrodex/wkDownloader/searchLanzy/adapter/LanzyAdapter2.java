package com.garrodex.wkDownloader.searchLanzy.adapter;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.AppListAdapter;
import com.garrodex.wkDownloader.model.SearchAppData;

/** An app row of the 精选 page's lists and of 更多. */
public class LanzyAdapter2 extends AppListAdapter<SearchAppData> {

    /**
     * Same as LanzyAdapter but with the vertical row layout.
     */
    public LanzyAdapter2() {
        super(R.layout.item_app_vertical);
    }
}
