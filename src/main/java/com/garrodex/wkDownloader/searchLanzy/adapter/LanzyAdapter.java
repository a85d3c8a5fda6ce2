package com.garrodex.wkDownloader.searchLanzy.adapter;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.AppListAdapter;
import com.garrodex.wkDownloader.model.SearchAppData;

/** An app card of the 精选 page's rows that scroll sideways. */
public class LanzyAdapter extends AppListAdapter<SearchAppData> {

    /**
     * Differs from LanzyAdapter2 only in its layout, the card.
     */
    public LanzyAdapter() {
        super(R.layout.item_app_card);
    }
}
