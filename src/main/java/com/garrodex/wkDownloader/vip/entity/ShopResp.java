package com.garrodex.wkDownloader.vip.entity;

import java.util.List;

/** The product list with the pay methods; payMode is null when the session is no longer valid. */
public class ShopResp {
    /**
     * Unlike Resp, the lists sit at the top level beside code and msg.
     */
    private int code;
    private String msg;
    private List<Shop> shops;
    private List<PayMode> payMode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Shop> getShops() {
        return shops;
    }

    public List<PayMode> getPayMode() {
        return payMode;
    }
}
