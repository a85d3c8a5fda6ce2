/*
 * Adds only constructors; the keyword goes to KeywordHistoryModel unchanged.
 */
package com.garrodex.wkDownloader.searchMusic;

import com.garrodex.wkDownloader.model.KeywordHistoryModel;

/** A keyword searched on 找音乐. */
public class SearchMusicHistoryModel extends KeywordHistoryModel {
    public SearchMusicHistoryModel() {
    }

    public SearchMusicHistoryModel(String keyword) {
        super(keyword);
    }
}
