package com.garrodex.wkDownloader.model;

import org.litepal.crud.LitePalSupport;

/** A keyword searched on a search screen; each screen keeps its history in a subclass (its own table). */
public class KeywordHistoryModel extends LitePalSupport {
    private String keyword;

    /**
     * LitePal needs this no-argument constructor to build the objects it reads from the table.
     */
    public KeywordHistoryModel() {
    }

    public KeywordHistoryModel(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
