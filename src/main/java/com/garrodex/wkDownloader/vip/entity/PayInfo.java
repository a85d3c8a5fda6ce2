package com.garrodex.wkDownloader.vip.entity;

/** A created order: pay is the pay link (page, app link or QR content), query_url where its result is asked. */
public class PayInfo {
    /**
     * Both are filled by Gson from the order/create answer.
     */
    private String pay;
    private String query_url;

    public String getPay() {
        return pay;
    }

    public String getQuery_url() {
        return query_url;
    }
}
