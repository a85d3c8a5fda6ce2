package com.garrodex.wkDownloader.vip.manager;

/**
 * The store this copy of the app was published through. Orders from the app's own channel are created without a
 * channel name; others name it (create_order_v2).
 */
public class ChannelManager {
    private static final ChannelManager instance = new ChannelManager();
    private static final String SELF = "official";
    private final String channel = SELF;

    public static ChannelManager getInstance() {
        return instance;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * channel is fixed to SELF, so this is always true and orders go out without a channel name.
     */
    public boolean isSelfChannel() {
        return SELF.equals(channel);
    }
}
