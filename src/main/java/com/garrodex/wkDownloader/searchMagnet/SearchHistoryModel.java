package com.garrodex.wkDownloader.searchMagnet;

import org.litepal.crud.LitePalSupport;

/** A keyword searched on the magnet search screen. */
public class SearchHistoryModel extends LitePalSupport {
    private String keyword;

    /**
     * LitePal needs the no-argument constructor to build rows read from the database.
     */
    public SearchHistoryModel() {
    }

    public SearchHistoryModel(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
