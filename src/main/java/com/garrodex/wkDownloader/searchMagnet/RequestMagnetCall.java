package com.garrodex.wkDownloader.searchMagnet;

/** The magnet link of one row, read from its detail page when the result page did not carry it. */
public interface RequestMagnetCall {
    void succeed(ResultModel resultModel);

    /**
     * msg is a short reason, such as "no detail page" or an exception's text.
     */
    void failed(String msg);
}
