package com.garrodex.wkDownloader.SearchVideo;

import java.util.ArrayList;

/** A WaiJuDi video's play lines. */
public interface LineCallback {
    void lineError(String error);

    void lineSuccess(ArrayList<LineBean> lineBeanList);
}
