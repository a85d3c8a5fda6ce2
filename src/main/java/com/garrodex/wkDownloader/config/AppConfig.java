package com.garrodex.wkDownloader.config;

import com.garrodex.magertdownload.app.BaseAppConfig;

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
    /**
     * The notice text; the default is the no-notice message, shown until another value is set.
     */
    public static String updateNotice = "暂无新公告";
    /** The update service: answers whether a version newer than the one sent (versionCode=N) exists, see UpdateChecker. */
    public static String updateUrl = "http://api.update-service.example/update/check.php?f=wkDownloader";
    /** The key of the users' QQ group that the home tab's 找模块 button opens. */
    public static String QQqunKey = "";
    /** The prompt of the VIP-only features. */
    public static String vipHint = "该功能为会员专享，开通会员后即可使用";
    /** The account and VIP service (vip.http.HttpClient). */
    public static String vipApiUrl = "https://vip.example/api/";
    /** Customer service QQ, copied by the 我的 tab's feedback entry. */
    public static String qq = "800800800";
    public static String shareContent = "wkDownloader：资源搜索与下载工具，快来试试吧！";
    /** What the 我的 tab's ad banner does: 0 copies AdConfig.weChatId and opens WeChat, else opens weChatStoreUrl. */
    public static int adEvent = 0;
    /** The app's folder on the shared storage; the download folders below it (each ends in a separator). */
    public static String BASE_SAVE_PATH = BaseAppConfig.SD_PATH + "wkDownloader/";
    /**
     * These paths are computed once, when the class loads; reassigning BASE_SAVE_PATH later does
     * not move them.
     */
    public static String THUNDER_DOWNLOAD_SAVE_PATH = BASE_SAVE_PATH + "download/";
    /**
     * Taken from BaseAppConfig rather than built on BASE_SAVE_PATH, so it need not lie inside the
     * app's folder.
     */
    public static String THUNDER_DOWNLOAD_TEMP_SAVE_PATH = BaseAppConfig.THUNDER_DOWNLOAD_TEMP_SAVE_PATH;
    public static String TORRENT_SAVE_PATH = BASE_SAVE_PATH + "torrent/";
    /** How a torrent's chosen files are added: 0 on the engine, 2 through the cloud (file2Url) service. */
    public static int DownloadEngineType = 0;
    /** Downloads (and online previews) a non-VIP user has each day. */
    public static int count = 3;
    /**
     * {count} is replaced with the remaining number, and the font tag needs HTML-aware text
     * rendering to show the colour.
     */
    public static String countHint = "今日剩余免费下载次数：<font color='#FF4081'>{count}</font>次，开通会员不限次数";
    public static String noCountHint = "今日免费下载次数已用完，开通会员可无限次数下载";
    public static String loginHint = "该功能需要登录后使用，是否前往登录?";
    /** The page where a torrent is reported (?object=magnet&title=name is added). */
    public static String reportUrl = "https://report.example/report";
    /** Music downloads a non-VIP user has each day. */
    public static int music_count = 3;
    /** The search pages of the cloud-disk and software sources: {page} and {keyword} are filled in. */
    public static String 兄弟盘_url = "https://xiongdipan.com/search?page={page}&k={keyword}";
    /**
     * The placeholder order differs from source to source, so {page} and {keyword} must be filled
     * by name, not by position.
     */
    public static String 盘搜搜_url = "https://www.xuebapan.com/search?keyword={keyword}&page={page}";
    public static String 小白盘_url = "https://www.xiaobaipan.com/search?keyword={keyword}&page={page}";
    /**
     * This source has no {page} placeholder, so a page number has nowhere to go.
     */
    public static String 搜度_url = "http://www.vpansou.com/query?wd={keyword}";
    public static String UP云搜1_url = "https://api.upyunso.com/search?keyword={keyword}&page={page}&s_type=1";
    public static String UP云搜2_url = "https://api.upyunso.com/search?keyword={keyword}&page={page}&s_type=2";
    public static String yf蓝奏云_url = "https://api.yufang.example/lanzou/search?page={page}&keyword={keyword}";
    public static String vxat_url = "https://www.vxat.com/search/{keyword}/page/{page}";
    /**
     * This URL holds no placeholders, unlike the search URLs around it.
     */
    public static String 蓝白_url = "https://www.vxat.com/api/apps";
    /** 葫芦's search: the page number is appended, then &keyword=. */
    public static String lanso_葫芦 = "http://search.huluxia.com/game/search/ANDROID/4.1.8?count=10&page=";
    /** The app lists of 每日应用 and 找蓝奏云 (helper.HttpHelper). */
    public static String appApi_url = "https://api.lanzou-apps.example/";
    /** The Lanzou share folder that 蓝奏云集合 lists. */
    public static String lanzouGathe_url = "https://www.lanzoui.com/b0gathe";
    /** The music service of 找音乐 (searchMusic.QQMusicApi): search, lyrics and song links by source and id. */
    public static String music_api_url = "https://api.music-parse.example/";
    /** Whether the server's config replaces these values (and the video search's built-in lines); off here. */
    public static boolean isUseServerConfig = false;
    /** The video search's XPath sites (MovieSearchJiexiModel's JSON); searchKey stands for the keyword. */
    public static String jiexi = "{\"ziyuan_array\":[{\"site\":\"xp\",\"siteName\":\"影视XP\","
            + "\"searchUrl\":\"https://xp.yingshi.example/search?wd=searchKey\",\"mainUrl\":\"https://xp.yingshi.example\","
            + "\"group\":\"//ul[@class='list']/li\",\"title\":\"./a/@title\",\"href\":\"./a/@href\","
            + "\"date\":\"./span[@class='date']\",\"type\":\"./span[@class='type']\",\"cover_url\":\"./a/img/@src\","
            + "\"playDetails\":{\"movieJiexi\":false,\"img\":\"//img[@class='poster']/@src\","
            + "\"jianjie\":\"//div[@class='intro']\",\"playList\":\"//ul[@class='playlist']/li\"}}]}";

    /**
     * Reads the field on each call, so a later reassignment of jiexi is returned.
     */
    public static String getJiexi() {
        return jiexi;
    }
    /** The AI picture service (erasure, matting) of AiImageHttpHelper; a path is added to it. */
    public static String AI_IMAGE_URL = "https://ai-image.example/";
    /** The document preview service: a posted file is answered with the link of a page showing it. */
    public static String DOC_PREVIEW_URL = "https://doc-tools.example/preview";
    /** The chat service of ChatGPTBot (OpenAI style chat completions, streamed). */
    public static String CHAT_COMPLETIONS_URL = "https://ai-chat.example/v1/chat/completions";
}
