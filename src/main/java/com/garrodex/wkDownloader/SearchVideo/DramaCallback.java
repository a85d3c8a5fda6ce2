package com.garrodex.wkDownloader.SearchVideo;

import java.util.ArrayList;

/** The episodes of one WaiJuDi play line. */
public interface DramaCallback {
    void dramaError(String error);

    void dramaSuccess(ArrayList<DramaBean> dramaBeanList);
}
