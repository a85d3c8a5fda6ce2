/*
 * Only constructors here; KeywordHistoryModel keeps the keyword.
 */
package com.garrodex.wkDownloader.searchPPT;

import com.garrodex.wkDownloader.model.KeywordHistoryModel;

/** A keyword searched on 找PPT. */
public class SearchPPTHistoryModel extends KeywordHistoryModel {
    public SearchPPTHistoryModel() {
    }

    public SearchPPTHistoryModel(String keyword) {
        super(keyword);
    }
}
