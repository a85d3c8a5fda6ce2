package com.garrodex.wkDownloader.searchLanzy.adapter;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.AppListAdapter;
import com.garrodex.wkDownloader.model.SearchAppData2;

/** An app row of the 找蓝奏云 search results. */
public class LanzyAdapter3 extends AppListAdapter<SearchAppData2> {

    /**
     * Same row layout as LanzyAdapter2, but for SearchAppData2 items.
     */
    public LanzyAdapter3() {
        super(R.layout.item_app_vertical);
    }
}
