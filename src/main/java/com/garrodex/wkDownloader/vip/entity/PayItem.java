package com.garrodex.wkDownloader.vip.entity;

/** One row of the pay dialog: a pay method and one of its channels. */
public class PayItem {
    /**
     * Fixed once built; a method with several channels needs one PayItem for each.
     */
    private final String id;
    private final String channel;

    public PayItem(String id, String channel) {
        this.id = id;
        this.channel = channel;
    }

    public String getId() {
        return id;
    }

    public String getChannel() {
        return channel;
    }
}
