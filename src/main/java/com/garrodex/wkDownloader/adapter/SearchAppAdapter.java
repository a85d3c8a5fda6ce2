/*
 * The daily app list, bound by AppListAdapter's icon, title and subtitle code with a layout the
 * caller chooses.
 */
package com.garrodex.wkDownloader.adapter;

import com.garrodex.wkDownloader.model.SearchAppData;

/** The apps of 每日应用. */
public class SearchAppAdapter extends AppListAdapter<SearchAppData> {

    public SearchAppAdapter(int layoutResId) {
        super(layoutResId);
    }
}
