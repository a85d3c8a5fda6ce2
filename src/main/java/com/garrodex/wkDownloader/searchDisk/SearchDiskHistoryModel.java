/*
 * Gives disk-search keywords their own stored type by reusing KeywordHistoryModel unchanged.
 */
package com.garrodex.wkDownloader.searchDisk;

import com.garrodex.wkDownloader.model.KeywordHistoryModel;

/** A keyword searched on 找网盘. */
public class SearchDiskHistoryModel extends KeywordHistoryModel {
    public SearchDiskHistoryModel() {
    }

    public SearchDiskHistoryModel(String keyword) {
        super(keyword);
    }
}
