/*
 * Constructors only; the keyword is passed up to KeywordHistoryModel.
 */
package com.garrodex.wkDownloader.searchSoftware;

import com.garrodex.wkDownloader.model.KeywordHistoryModel;

/** A keyword searched on 找软件. */
public class SearchSeHistoryModel extends KeywordHistoryModel {
    public SearchSeHistoryModel() {
    }

    public SearchSeHistoryModel(String keyword) {
        super(keyword);
    }
}
