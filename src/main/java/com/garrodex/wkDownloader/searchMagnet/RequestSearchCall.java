package com.garrodex.wkDownloader.searchMagnet;

import java.util.List;

/** The answer of one site to one search request; key is the tag the request was made with. */
public interface RequestSearchCall {
    /**
     * Called once per site searched. siteModel tells which site answered.
     */
    void succeed(String key, SiteModel siteModel, List<ResultModel> data);

    void failed(String key, SiteModel siteModel, String msg);
}
