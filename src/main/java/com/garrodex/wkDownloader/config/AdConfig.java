package com.garrodex.wkDownloader.config;

/** The 我的 tab's ad banner: the WeChat id it copies and the store page it opens (AppConfig.adEvent). */
public class AdConfig {
    /**
     * Both start empty; the banner uses whatever value they hold when it is tapped.
     */
    public static String weChatId = "";
    public static String weChatStoreUrl = "";
}
