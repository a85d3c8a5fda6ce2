/*
 * Stores a share's title, url, date and source text through LitePal and turns a stored row back
 * into a list item. The files are not stored, so a rebuilt item shows none.
 */
package com.garrodex.wkDownloader.searchDisk;

import org.litepal.crud.LitePalSupport;

/** A cloud-disk result kept by 收藏: its title, link, share date and source. */
public class SearchDiskFavoriteModel extends LitePalSupport {
    private String title;
    private String url;
    private String time;
    private String source;

    public SearchDiskFavoriteModel() {
    }

    SearchDiskFavoriteModel(DiskListViewAdapter.ListData data) {
        title = data.getTitle();
        url = data.getUrl();
        time = data.getTime();
        // The shown button text is what gets stored as source, and toListData puts it back into
        // source_button.
        source = data.getSource_button();
    }

    DiskListViewAdapter.ListData toListData() {
        DiskListViewAdapter.ListData data = new DiskListViewAdapter.ListData();
        data.setTitle(title);
        data.setUrl(url);
        data.setTime(time);
        data.setSource_button(source);
        return data;
    }
}
