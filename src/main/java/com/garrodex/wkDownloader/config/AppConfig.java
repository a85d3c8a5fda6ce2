package com.garrodex.wkDownloader.config;

import org.json.JSONArray;

/**
 * The app's settings that the server may replace at start (see isUseServerConfig); these are the values used
 * until then.
 */
public class AppConfig {
    /** Words that may not be searched or shown; filled from the word-list service when the home tab opens. */
    public static JSONArray 侵权违禁 = new JSONArray();
    /** The sentence service of the home tab's 一句话 card: answers {"hitokoto": "..."}. */
    public static String 一句话_url = "https://v1.hitokoto.cn/";
    /** The mini-games site; a game's page is this plus "play?id=N". */
    public static String 小游戏_url = "https://game.example/";
    public static String updateNotice = "暂无新公告";
    /** The update service: answers whether a version newer than the one sent (versionCode=N) exists, see UpdateChecker. */
    public static String updateUrl = "http://api.update-service.example/update/check.php?f=资源大师";
    /** The key of the users' QQ group that the home tab's 找模块 button opens. */
    public static String QQqunKey = "";
}
