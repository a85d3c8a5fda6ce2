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
    /** The key of the users' QQ group that the home tab's 找模块 button opens. */
    public static String QQqunKey = "";
    /** The AI picture service (erasure, matting) of AiImageHttpHelper; a path is added to it. */
    public static String AI_IMAGE_URL = "https://ai-image.example/";
    /** The document preview service: a posted file is answered with the link of a page showing it. */
    public static String DOC_PREVIEW_URL = "https://doc-tools.example/preview";
    /** The chat service of ChatGPTBot (OpenAI style chat completions, streamed). */
    public static String CHAT_COMPLETIONS_URL = "https://ai-chat.example/v1/chat/completions";
}
