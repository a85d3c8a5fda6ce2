package com.garrodex.wkDownloader.SearchVideo;

import org.litepal.crud.LitePalSupport;

/** A keyword searched on the video search screen. */
public class SearchVideoHistoryModel extends LitePalSupport {
    private String keyword;

    /**
     * LitePal needs this constructor to build rows it reads back.
     */
    public SearchVideoHistoryModel() {
    }

    public SearchVideoHistoryModel(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
