package com.garrodex.wkDownloader.vip.entity;

import java.util.List;

/** A pay method and its channels (alipay, wechat, wechat_scan ...); no channels means the id is the channel. */
public class PayMode {
    private String id;
    private List<String> channels;

    public String getId() {
        return id;
    }

    /**
     * Null when the answer leaves it out, which counts as no channels.
     */
    public List<String> getChannels() {
        return channels;
    }
}
