/*
 * Keeps a registry of video search sources and runs keyword searches and detail-page loads against
 * them over HTTP with OkHttpUtils. Each source is a Search object whose numeric id selects the
 * request quirks in startSearch and startDetail and the parsing branch in getSearchResult and
 * getDetail. Those parsers turn a response body into result or episode objects by regular
 * expression or JSON. A search fans out: one thread walks the shared CopyOnWriteArrayList, each
 * source gets its own request thread, parsing runs on another thread, and successes are posted to
 * the main looper. Id 2004 skips HTTP and goes through WaiJuDi callbacks instead.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncodeUtils;
import com.garrodex.wkDownloader.config.AppConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 工具方法类
 */
public class SearchMethod {

    /**
     * Log tag for every Log.d call in this class except the one in startDetail, which logs under
     * the tag "startDetail".
     */
    private static String TAG = "SearchMethod";

    /**
     * Becomes true only at the very end of init's worker thread, after the built-in sources have
     * been added or skipped, so it is still false while that thread is running.
     */
    private static boolean isInit = false;

    /**
     * Overwritten on every startSearch(Context, ...) call, so it always holds the Context of the
     * most recent multi-line search.
     */
    private static Context sContext;

    /**
     * Main-looper handler assigned synchronously in init; the success callbacks of startSearch and
     * startDetail are posted through it, so they run on the Android main thread.
     */
    private static Handler sHandler;

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Registry of all sources. CopyOnWriteArrayList lets init's worker add entries while a search
     * thread iterates: each iteration works on a snapshot, so a search started before
     * addVideoConfig finishes sees only the entries added so far, and every add copies the whole
     * backing array.
     */
    private static List<Search> searchEntityList = new CopyOnWriteArrayList<>();

    static {
        // Runs while the class loads, so the first use of any static member starts registration;
        // because the entries are added on a background thread, the list can still be empty right
        // after that first use.
        init();
    }

    /**
     * Creates the main-looper handler on the calling thread and only then starts the worker, so
     * sHandler is already set by the time any search can post to it.
     */
    public static void init() {
        if (!isInit) {
            sHandler = new Handler(Looper.getMainLooper());
            // Registration runs off the calling thread and gives no completion signal except
            // isInit, so a search launched immediately after class loading can race with it and
            // see a partial list.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Without the server's config, the built-in sources are the lines searched.
                    boolean isUseServerConfig = AppConfig.isUseServerConfig;
                    // When the server's config is in use, nothing is added here and the list stays
                    // empty until entries arrive through one of the addSearchEntity overloads.
                    if (!isUseServerConfig) {
                        addVideoConfig();
                    }
                    // Set whether or not entries were added, so it only records that the worker
                    // has run, not that the list is filled.
                    isInit = true;
                }
            }).start();
        }
    }

    /**
     * Registers the built-in sources in a fixed order, which is also the order startSearch
     * launches them in. Each id is the key that startSearch, startDetail, getSearchResult and
     * getDetail branch on, so a new site needs a new id here plus matching branches there. A
     * pattern's capture-group numbering must stay in step with the group indexes those parsers
     * read, or fields shift or a missing group throws.
     */
    private static void addVideoConfig() {
        Search search = new Search();

        // The result pattern embeds the page's literal newlines and tab runs, so it matches only
        // while the site's indentation stays byte-for-byte the same. Its three groups are the link
        // path, the title attribute and the data-original value, which getSearchResult reads as 1,
        // 2 and 3.
        search = new Search(1001, "SX",
                "https://hywe54.dshqweert.com",
                "https://hywe54.dshqweert.com/search/%s/1.html",
                "<div class=\"thumb\">\n" +
                        "\t\t\t\t\t\t\t\t\t\t\t<a class=\"v-thumb stui-vodlist__thumb lazyload\" href=\"(.*?)\" title=\"(.*?)\" data-original=\"(.*?)\">\n" +
                        "\t\t\t\t\t\t\t\t\t\t\t\t<span class=\"play hidden-xs\"></span>\n" +
                        "\t\t\t\t\t\t\t\t\t\t\t\t<span class=\"pic-text text-right\">HD</span>\n" +
                        "\t\t\t\t\t\t\t\t\t\t\t</a>",
                new Search.DetailFind("<span class=\"more\" txt=\"(.*?)\">(.*?)span>",
                        "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"),
                "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</li>",
                "GET",
                2,
                Search.MODE_LINK);
        addSearchEntity(search);

        // Six groups: link, title, a black-font cell, a second link, its text and a red-font cell;
        // getSearchResult reads 1, 2, 3, 5 and 6. The [\\s\\S]*? joins let one match span several
        // table cells and lines, because '.' does not cross line breaks without DOTALL.
        search = new Search(1002, "KY",
                "http://feijisu20.com",
                "http://feijisu20.com/search/%s",
                "<td height=\"25\" align=\"left\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></td>" +
                        "[\\s\\S]*?" +
                        "<td align=\"center\"><font color=\"#000\">(.*?)</font></td>" +
                        "[\\s\\S]*?" +
                        "<td align=\"center\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></td>" +
                        "[\\s\\S]*?" +
                        "<td align=\"center\"><font color=\"#FF0000\">(.*?)</font></td>",
                new Search.DetailFind(
                        "<!--影片介绍开始代码-->(.*?)<!--影片介绍结束代码-->",
                        ""),
                "<td><input type='checkbox' name='copy_yah' id='copy_yah' value='(.*?)'  checked/> <a>(.*?)\\$(.*?)</a><!--分集名开始CD1分集名结束--></td>",
                "GET",
                2,
                Search.MODE_LINK);
        addSearchEntity(search);

        // Episode entries are split at a literal '$' (escaped as \\$), so a checkbox text like
        // "第1集$u" yields the name "第1集" in group 2 and the address "u" in group 3, which is what
        // getDetail reads for this id.
        search = new Search(1003, "ZD",
                "http://zuidazy4.com",
                "http://www.zuidazy4.com/index.php?m=vod-search-pg-1-wd-%s.html",
                "<li><span class=\"tt\"></span><span class=\"xing_vb4\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></span> <span class=\"xing_vb5\">(.*?)</span> <span class=\"xing_vb6\">(.*?)</span></li>",
                new Search.DetailFind(
                        "<span class=\"more\" txt=\"(.*?)\">(.*?)</span>",
                        "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"),
                "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</li>",
                "GET",
                2,
                Search.MODE_LINK);
        addSearchEntity(search);

        // Its intro pattern captures with ([\\s\\S]*?), so a description spread over several lines
        // is kept; 1005, 1008 and 1009 capture the same block with (.*?), which cannot cross a
        // line break. The episode pattern here has five groups.
        search = new Search(1004, "KB",
                "http://kuaibozy.com",
                "http://kuaibozy.com/index.php/vod/search.html?wd=%s",
                "<span class=\"xing_vb4\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></span>" +
                        "[\\s\\S]*?" +
                        "<span class=\"xing_vb5\">(.*?)</span>" +
                        "[\\s\\S]*?" +
                        "<span class=\"xing_vb7 \">(.*?)</span>",
                new Search.DetailFind(
                        "<strong>剧情介绍：</strong>[\\s\\S]*?</div>[\\s\\S]*?<div class=\"vodplayinfo\">([\\s\\S]*?)</div>",
                        "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"),
                "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" /><a title='(.*?)' href='(.*?)' target=\"_black\">(.*?)\\$(.*?)</a></li>",
                "GET",
                2,
                Search.MODE_LINK);
        addSearchEntity(search);

        // The title group is ([\\s\\S]*?), so a title may wrap across lines. In getDetail this id
        // cuts its episode section with a different end marker and prefixes the poster path with
        // the host URL, unlike its neighbours.
        search = new Search(1005, "TK",
                "http://www.tiankongzy.cc",
                "http://www.tiankongzy.cc/index.php?m=vod-search&wd=%s",
                "<span class=\"xing_vb4\"><a href=\"(.*?)\">([\\s\\S]*?)</a></span>" +
                        "[\\s\\S]*?" +
                        "<span class=\"xing_vb5\">(.*?)</span>" +
                        "[\\s\\S]*?" +
                        "<span class=\"xing_vb7\">(.*?)</span>",
                new Search.DetailFind(
                        "<strong>剧情介绍：</strong>[\\s\\S]*?</div>[\\s\\S]*?<div class=\"vodplayinfo\">(.*?)</div>[\\s\\S]*?</div>",
                        "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"),
                "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked/>(.*?)\\$(.*?)</li>",
                "GET",
                3,
                Search.MODE_LINK);
        addSearchEntity(search);

        // The pattern matches <video> records whose name and note sit inside CDATA sections; the
        // square brackets are escaped (\\[ \\]) so they match literally. Six groups: last, id,
        // tid, name, type and note; getSearchResult builds the detail link from the id group.
        search = new Search(1006, "123KU",
                "http://www.123ku.com",
                "http://www.123ku.com/inc/123kum3u8.php?wd=%s",
                "<video><last>(.*?)</last><id>(.*?)</id><tid>(.*?)</tid><name><!\\[CDATA\\[(.*?)\\]\\]></name><type>(.*?)</type><dt>123kum3u8</dt><note><!\\[CDATA\\[(.*?)\\]\\]></note></video>",
                new Search.DetailFind(
                        "<!--介绍开始-->(.*?)<!--介绍结束-->",
                        "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"),
                "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\"><a title='(.*?)' href='(.*?)'  target=\"_black\">(.*?)\\$(.*?)</a><a></a></li>",
                "GET",
                3,
                Search.MODE_LINK);
        addSearchEntity(search);

        // Its episode pattern splits the checkbox value itself at '$', so name and address are
        // groups 1 and 2 for this id rather than 2 and 3 as for most entries; getDetail reads them
        // accordingly.
        search = new Search(1007, "BJ",
                "http://cj.bajiecaiji.com",
                "http://cj.bajiecaiji.com/index.php?m=vod-search&wd=%s",
                "<td class=\"l\"><a href=\"(.*?)\" target=\"_blank\">(.*?)<font color=\"red\">(.*?)</font>" +
                        "[\\s\\S]*?" +
                        "<td><p><font color=\"Black\">(.*?)</font></p></td>" +
                        "[\\s\\S]*?" +
                        "<td><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></td>" +
                        "[\\s\\S]*?" +
                        "<td><p><font color=\"Black\">(.*?)</font></p></td>" +
                        "[\\s\\S]*?" +
                        "<td><span class=\"bts_1\">(.*?)</span></td>" +
                        "[\\s\\S]*?" +
                        "<td><font color=\"#2932E1\">(.*?)</font></td>",
                new Search.DetailFind(
                        "<!--简介开始-->(.*?)<!--简介结束-->",
                        "<!--图片开始--><img src=\"(.*?)\"/><!--图片结束--></div>"),
                "<!--前bjm3u8--><li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\\$(.*?)\" checked=\"\"><span>(.*?)\\$</span>(.*?)</li><!--后bjm3u8-->",
                "GET",
                2,
                Search.MODE_LINK);
        addSearchEntity(search);

        // The episode pattern starts with the anchor's href, which pushes the episode name and
        // address to groups 3 and 4; getDetail reads those two for this id.
        search = new Search(1008, "MH",
                "http://www.mahuazy.net",
                "http://www.mahuazy.net/index.php?m=vod-search&wd=%s",
                "<li><span class=\"tt\"></span><span class=\"xing_vb4\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></span>" +
                        " <span class=\"xing_vb5\">(.*?)</span> <span class=\"xing_vb6\">(.*?)</span></li>",
                new Search.DetailFind(
                        "<strong>剧情介绍：</strong>[\\s\\S]*?</div>[\\s\\S]*?<div class=\"vodplayinfo\">(.*?)</div>[\\s\\S]*?</div>",
                        "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"),
                "<a href=\"(.*?)\"><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</a>",
                "GET",
                2,
                Search.MODE_LINK);
        addSearchEntity(search);

        // The [\\s]*? pieces between tags accept any run of whitespace, newlines included, so the
        // pattern survives reindentation as long as the tag order and attributes stay the same.
        search = new Search(1009, "88",
                "http://www.88zyw.net",
                "http://www.88zyw.net/index.php?m=vod-search&wd=%s",
                "<li>[\\s]*?" +
                        "<span class=\"tt\">[\\s]*?</span>[\\s]*?" +
                        "<span class=\"xing_vb4\">[\\s]*?" +
                        "<a href=\"(.*?)\" target=\"_blank\">(.*?)</a>" +
                        "[\\s]*?</span>[\\s]*?" +
                        "<span class=\"xing_vb5\">(.*?)</span>[\\s]*?" +
                        "<span class=\"xing_vb6\">(.*?)</span>[\\s]*?</li>",
                new Search.DetailFind(
                        "<strong>剧情介绍：</strong>[\\s\\S]*?</div>[\\s\\S]*?<div class=\"vodplayinfo\">(.*?)</div>[\\s\\S]*?</div>",
                        "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"),
                "<li>[\\s]*?<input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</li>",
                "GET",
                2,
                Search.MODE_LINK);
        addSearchEntity(search);

        // Same result and episode layout as 1009, but its poster pattern expects a closing script
        // tag and an extra anchor between the image and the alt attribute.
        search = new Search(1010, "209",
                "http://www.209zy.net",
                "http://www.209zy.net/index.php?m=vod-search&wd=%s",
                "<li>[\\s]*?" +
                        "<span class=\"tt\">[\\s]*?</span>[\\s]*?" +
                        "<span class=\"xing_vb4\">[\\s]*?" +
                        "<a href=\"(.*?)\" target=\"_blank\">(.*?)</a>" +
                        "[\\s]*?</span>[\\s]*?" +
                        "<span class=\"xing_vb5\">(.*?)</span>[\\s]*?" +
                        "<span class=\"xing_vb6\">(.*?)</span>[\\s]*?</li>",
                new Search.DetailFind(
                        "<!--介绍开始-->(.*?)<!--介绍结束-->",
                        "<img class=\"lazy\" src=\"(.*?)\">[\\s]*?</script>[\\s]*?<a a=\"\" alt=\".*?\" />"),
                "<li>[\\s]*?<input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</li>",
                "GET",
                3,
                Search.MODE_LINK);
        addSearchEntity(search);

        // The reply is JSON, so the three pattern slots are empty. The search URL has no %s
        // because startSearch sends the keyword in a POST form built specially for this id.
        search = new Search(2002, "FY",
                "http://www.feyu.vip",
                "http://www.feyu.vip/api/Usercenter/findlist",
                "",
                new Search.DetailFind("", ""),
                "",
                "POST",
                5,
                Search.MODE_LINK);
        addSearchEntity(search);

        // Also a JSON source: the keyword enters the query string through %s, and getSearchResult
        // reads the reply's code, data and field names instead of regular expressions.
        search = new Search(2003, "KK",
                "http://api.kunyu77.com",
                "http://api.kunyu77.com/api.php/provide/searchVideo?pg=1&searchName=%s",
                "",
                new Search.DetailFind("", ""),
                "",
                "GET",
                5,
                Search.MODE_LINK);
        addSearchEntity(search);

        // Every URL and pattern is empty because this id never reaches the HTTP path:
        // disposeOtherSearch and disposeOtherDetail intercept it and hand the work to WaiJuDi.
        search = new Search(2004, "WJD",
                "",
                "",
                "",
                new Search.DetailFind("", ""),
                "",
                "GET",
                5,
                Search.MODE_LINK);
        addSearchEntity(search);

        //解析类
        search = new Search(3001, "SG",
                "https://www.siguyy.com",
                "https://www.siguyy.com/search/-------------.html?wd=%s&submit=",
                "<div class=\"thumb\">[\\s]*?" +
                        "<a class=\"myui-vodlist__thumb img-lg-150 img-md-150 img-sm-150 img-xs-100 lazyload\" " +
                        "href=\"(.*?)\" title=\"(.*?)\" data-original=\"(.*?)\">[\\s]*?" +
                        "<span class=\"play hidden-xs\">[\\s]*?</span>[\\s]*?" +
                        "<span class=\"pic-tag pic-tag-top\" style=\"background-color: #282727;\">(.*?)</span>[\\s]*?" +
                        "<span class=\"pic-text text-right\">(.*?)</span>[\\s]*?" +
                        "</a>[\\s]*?" +
                        "</div>[\\s]*?<div class=\"detail\">[\\s]*?" +
                        "<h4 class=\"title\">[\\s]*?" +
                        "<a class=\"searchkey\" href=\".*?\">.*?</a>[\\s]*?" +
                        "</h4>[\\s]*?<p>[\\s]*?" +
                        "<span class=\"text-muted\">导演：</span>(.*?)</p>[\\s]*?<p>[\\s]*?" +
                        "<span class=\"text-muted\">主演：</span>(.*?)</p>[\\s]*?<p>[\\s]*?" +
                        "<span class=\"text-muted\">分类：</span>(.*?)<span class=\"split-line\">[\\s]*?</span>[\\s]*?" +
                        "<span class=\"text-muted hidden-xs\">地区：</span>(.*?)<span class=\"split-line\">[\\s]*?" +
                        "</span>[\\s]*?<span class=\"text-muted hidden-xs\">年份：</span>(.*?)</p>[\\s]*?" +
                        "<p class=\"hidden-xs\">[\\s]*?<span class=\"text-muted\">简介：</span>(.*?)" +
                        "<a href=\".*?\">详情 &gt;</a>[\\s]*?</p>[\\s]*?" +
                        "<p class=\"margin-0\">[\\s]*?<a class=\"btn btn-sm btn-warm\" href=\".*?\">[\\s]*?" +
                        "<i class=\"fa fa-play\">[\\s]*?</i>立即播放</a>&nbsp;&nbsp;" +
                        "<a class=\"btn btn-sm btn-default hidden-xs\" href=\".*?\">" +
                        "查看详情<i class=\"fa fa-angle-right\">[\\s]*?" +
                        "</i>[\\s]*?</a>[\\s]*?</p>[\\s]*?</div>",
                new Search.DetailFind("", ""),
                "<a class=\"btn btn-default\" href=\"(.*?)\">(.*?)</a>",
                "GET",
                5,
                Search.MODE_PARSE);
        // Adds the first Search.MODE_PARSE entry, 3001. Its eleven groups are link, title, poster,
        // two badge spans, director, cast, category, region, year and intro; getSearchResult takes
        // the tag from group 8 and keeps group 11 as info, which getDetail later shows because
        // this entry's DetailFind patterns are empty.
        addSearchEntity(search);

        // Eight groups: first anchor href, image src, image align attribute, h3 anchor href, type,
        // director, cast and intro. getSearchResult takes the title from the align group 3 and the
        // link from group 4, not from the first anchor.
        search = new Search(3002, "KH",
                "http://www.kuhuiv.com",
                "http://www.kuhuiv.com/so/wd/%s.html",
                "<a href=\"(.*?)\" target=\"_blank\">[\\s]*?" +
                        "<img class=\"loading\" src=\"(.*?)\" align=\"(.*?)\"/>[\\s]*?</a>" +
                        "[\\s\\S]*?" +
                        "<h3>[\\s]*?<a href=\"(.*?)\" target=\"_blank\">.*?</a>[\\s]*?</h3>" +
                        "[\\s\\S]*?" +
                        "<p class=\"mcid\">[\\s]*?" +
                        "<em>类型：</em>(.*?)</p>" +
                        "[\\s\\S]*?" +
                        "<p>[\\s]*?" +
                        "<em>导演：</em>(.*?)</p>" +
                        "[\\s\\S]*?" +
                        "<p>[\\s]*?" +
                        "<em>主演：</em>(.*?)</p>" +
                        "[\\s\\S]*?" +
                        "<div class=\"player-info-jj\">[\\s]*?" +
                        "<em>介绍：</em>(.*?)</div>",
                new Search.DetailFind("", ""),
                "<a class=\"btn\" target=\"_blank\" href=\"(.*?)\">(.*?)</a>",
                "GET",
                5,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Thirteen groups: link, poster, two badges, h1 link and text, cast, director, category,
        // region, year, a free list item and the short review. Groups 7 to 13 may carry markup, so
        // getSearchResult strips tags and decodes entities on them before display.
        search = new Search(3003, "DX",
                "https://dxys66.com",
                "https://dxys66.com/index.php/vod/search.html?wd=%s",
                "<a class=\"mo-situ-pics mo-situ-lazy mo-lazy-color mo-bord-round mo-cols-rows mo-lazy-highs mo-byxs-2by3\" " +
                        "href=\"(.*?)\" data-original=\"(.*?)\">" +
                        "[\\s\\S]*?" +
                        "<span class=\"mo-situ-tips mo-fsxs-12px mo-bord-round mo-back-mojia\">(.*?)</span>" +
                        "[\\s\\S]*?" +
                        "<span class=\"mo-situ-rema mo-part-ramp mo-fsxs-12px mo-text-white mo-coxs-center\">(.*?)</span>" +
                        "[\\s\\S]*?" +
                        "<h1 class=\"mo-wrap-arow mo-fsxs-16px mo-fssm-18px\">[\\s]*?" +
                        "<a href=\"(.*?)\">(.*?)</a>[\\s]*?</h1>" +
                        "[\\s\\S]*?" +
                        "<li class=\"mo-cols-info mo-cols-xs12 mo-cols-md6 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px\">" +
                        "[\\s]*?<span class=\"mo-text-muted\">主演:(.*?)</li>" +
                        "[\\s\\S]*?" +
                        "<li class=\"mo-cols-info mo-cols-xs12 mo-cols-md6 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px\">" +
                        "[\\s]*?<span class=\"mo-text-muted\">导演:(.*?)</li>" +
                        "[\\s\\S]*?" +
                        "<li class=\"mo-cols-info mo-cols-xs6 mo-cols-md3 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px\">" +
                        "[\\s]*?<span class=\"mo-text-muted\">分类:(.*?)</a>[\\s]*?</li>" +
                        "[\\s\\S]*?" +
                        "<li class=\"mo-cols-info mo-cols-xs6 mo-cols-md3 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px\">" +
                        "[\\s]*?<span class=\"mo-text-muted\">地区:(.*?)</li>" +
                        "[\\s\\S]*?" +
                        "<li class=\"mo-cols-info mo-cols-xs6 mo-cols-md3 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px mo-coxs-none mo-coss-block\">" +
                        "[\\s]*?<span class=\"mo-text-muted\">年份:(.*?)</li>" +
                        "[\\s\\S]*?" +
                        "<li class=\"mo-cols-info mo-cols-xs6 mo-cols-md3 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px mo-coxs-none mo-coss-block\">" +
                        "(.*?)</li>" +
                        "[\\s\\S]*?" +
                        "<li class=\"mo-cols-info mo-cols-xs12 mo-ptxs-5px mo-fsxs-14px mo-lhxs-20px mo-lhxl-24px mo-coxs-none mo-comd-block mo-text-muted\">" +
                        "短评:(.*?)</li>",
                new Search.DetailFind("", ""),
                "<a class=\"mo-part-btns mo-fsxs-14px mo-bord-muted mo-bord-round mo-cols-show mo-wrap-arow mo-lhxs-40px mo-back-click mo-back-write\" href=\"(.*?)\" target=\"_self\">(.*?)</a>",
                "GET",
                5,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Four groups: link, title, poster and badge. The episode pattern captures only the path
        // after "/play", and getDetail puts "/play" back when building each episode address.
        search = new Search(3004, "CRW",
                "https://www.crwmart.com",
                "https://www.crwmart.com/search/-------------.html?wd=%s&submit=",
                "<li class=\"stui-vodlist__item\">[\\s]*?" +
                        "<a class=\"stui-vodlist__thumb lazyload\" href=\"(.*?)\" " +
                        "title=\"(.*?)\" data-original=\"(.*?)\">[\\s]*?" +
                        "<span class=\"play hidden-xs\">[\\s]*?</span>[\\s]*?" +
                        "<span class=\"pic-text text-right\">(.*?)</span>[\\s]*?</a>[\\s]*?" +
                        "<h4 class=\"stui-vodlist__title\">[\\s]*?" +
                        "<a href=\".*?\" title=\".*?\">.*?</a>[\\s]*?</h4>[\\s]*?</li>",
                new Search.DetailFind("剧情介绍</h3></div><div class=\"stui-content__desc col-pd clearfix\"><p>(.*?)</p>", ""),
                "<li>[\\s]*?" +
                        "<a href=\"/play(.*?)\">(.*?)</a>[\\s]*?</li>",
                "GET",
                5,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Twelve groups: link, title, poster, a second link and title, director, cast, category,
        // region, year, intro and the details link; getSearchResult reads groups 1 to 3 and 6 to
        // 10.
        search = new Search(3005, "DIDA",
                "https://www.didady.cn",
                "https://www.didady.cn/index.php/vod/search.html?wd=%s&submit=",
                "<a class=\"myui-vodlist__thumb img-lg-150 img-xs-100 lazyload\" href=\"(.*?)\" " +
                        "title=\"(.*?)\" data-original=\"(.*?)\">[\\s\\S]*?" +
                        "<h4 class=\"title\"><a href=\"(.*?)\">(.*?)</a></h4>[\\s\\S]*?" +
                        "<p><span class=\"text-muted\">导演：</span>(.*?)</p>[\\s\\S]*?" +
                        "<p><span class=\"text-muted\">主演：</span>(.*?)</p>[\\s\\S]*?" +
                        "<p><span class=\"text-muted\">分类：</span>(.*?)<span class=\"split-line\">" +
                        "</span><span class=\"text-muted hidden-xs\">地区：</span>(.*?)" +
                        "<span class=\"split-line\"></span><span class=\"text-muted hidden-xs\">年份：" +
                        "</span>(.*?)</p>[\\s\\S]*?" +
                        "<p class=\"hidden-xs\"><span class=\"text-muted\">简介：</span>(.*?)a href=\"(.*?)\">" +
                        "详情 &gt;</a></p>",
                new Search.DetailFind("<span class=\"data\" style=\"display: none;\"><p>(.*?)</p></span>", ""),
                "<li class=\"col-lg-10 col-md-8 col-sm-6 col-xs-4\"><a class=\"btn btn-default\" href=\"(.*?)\">(.*?)</a></li>",
                "GET",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // "url((.*?))" uses unescaped parentheses, so it opens two groups, 5 and 6, and every
        // later index moves up by one. That is why getSearchResult finds status in group 12,
        // director in 13, cast in 14 and the description in 15.
        search = new Search(3006, "4KYA",
                "http://yanetflix.com",
                "http://yanetflix.com/index.php/vod/search.html?wd=%s",
                "<div class=\"pack-packcover returl list-top-b\">" +
                        "<a class=\"aplus-exp ecimgbor\" href=\"(.*?)\" title=\"(.*?)\" title=\"(.*?)\">" +
                        "<div class=\"bj eclazy\" data-original=\"(.*?)\" style=\"background-image: url((.*?));\">" +
                        "</div><span class=\"pack-bg\"></span><span class=\"pack-prt\">(.*?)" +
                        "</span><span class=\"pack-prb\">(.*?)</span></a></div></div><div class=\"right cor3\">" +
                        "<a class=\"title cor1\" href=\"(.*?)\">(.*?)<span class=\"cor2\">(.*?)</span></a><div class=\"ec-item\">" +
                        "<p class=\"ec_indezb\"><span>状态：</span><span class=\"author\">(.*?)" +
                        "</span><span>导演：</span>(.*?)</p><p class=\"albumtitle\"><span>演员：</span>(.*?)" +
                        "</p></div><p class=\"ecitem-desc weaken\">(.*?)</p><div class=\"content_detail\"><div class=\"playbtn\">" +
                        "<a class=\"btn ol2\" href=\"(.*?)\"><i class=\"fa\">\ue607</i>立即播放</a></div></div></div></li>",
                new Search.DetailFind("详情简介</span><span class=\"remarks\">.*?</span></h1></div>" +
                        "<div class=\"desc_txt cf ec-palytcji cor3\"><span>(.*?)</span>", ""),
                "<li><a class=\"t-u\" href=\"(.*?)\">(.*?)</a></li>",
                "GET",
                5,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Five groups: lazy-load image, alt title, link, time and update label. The link is stored
        // exactly as captured, with no host prefix, and getDetail also takes episode addresses as
        // captured.
        search = new Search(3007, "DILI",
                "http://www.dilidili3.com",
                "http://www.dilidili3.com/public/api.php?app=video&do=search&q=%s",
                "<img src=\".*?\"[\\s]*?" +
                        "        data-src=\"(.*?)\" class=\"thumb lazy\" alt=\"(.*?)\">[\\s\\S]*?" +
                        "<a href=\"(.*?)\">.*?</a>" +
                        "[\\s\\S]*?" +
                        "<time>(.*?)</time>" +
                        "[\\s\\S]*?" +
                        "<span class=\"post-update\">(.*?)</span>",
                new Search.DetailFind("<div class=\"description\">([\\s\\S]*?)</div>", ""),
                "<li><a href=\"(.*?)\" class=\"source-lst-item\">(.*?)</a></li>",
                "GET",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Its search URL has no %s: the request is a POST, and startSearch sends the keyword as
        // the "wd" form field. Episode paths are captured after "/bangumi", which getDetail adds
        // back.
        search = new Search(3008, "BIMI",
                "http://www.bimibimi.cc",
                "http://www.bimibimi.cc/vod/search/",
                "<li class=\"item\">[\\s]*?" +
                        "<a href=\".*?\" title=\".*?\" target=\"_blank\" class=\"img\">[\\s]*?" +
                        "<img class=\"lazy\" src=\"(.*?)\" referrerpolicy=\"no-referrer\" data-original=\".*?\" alt=\"(.*?)\" " +
                        "width=\"170\" height=\"224\"/>[\\s]*?<span class=\"mask\">[\\s]*?" +
                        "<p>导演：(.*?)</p>[\\s]*?" +
                        "<i class=\"iconfont icon-play\">[\\s]*?</i>[\\s]*?</span>[\\s]*?</a>[\\s]*?" +
                        "<div class=\"info\">[\\s]*?<a href=\"(.*?)\" title=\"(.*?)\" target=\"_blank\">.*?</a>" +
                        "[\\s]*?<p title=\"(.*?)\">[\\s]*?<span class=\"fl\">.*?</span>[\\s]*?</p>[\\s]*?" +
                        "</div>[\\s]*?</li>",
                new Search.DetailFind(
                        "<div class=\"vod-jianjie\"><p>(.*?)p></div>",
                        ""),
                "<li><a href=\"/bangumi(.*?)\">(.*?)</a></li>",
                "POST",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Ten groups starting with the poster; the first anchor's href and title are matched
        // without capturing, so the link is group 3 and the title group 4 in getSearchResult.
        search = new Search(3009, "CHOK8",
                "https://www.chok8.com",
                "https://www.chok8.com/vodsearch/-------------.html?wd=%s&submit=",
                "<a class=\"v-thumb stui-vodlist__thumb lazyload\" href=\".*?\" " +
                        "title=\".*?\" data-original=\"(.*?)\">[\\s\\S]*?" +
                        "<span class=\"pic-text text-right\">(.*?)</span>[\\s\\S]*?" +
                        "<h3 class=\"title\"><a href=\"(.*?)\">(.*?)</a></h3>[\\s\\S]*?" +
                        "<p><span class=\"text-muted\">导演：</span>(.*?)</p>[\\s\\S]*?" +
                        "<p><span class=\"text-muted\">主演：</span>(.*?)</p>[\\s\\S]*?" +
                        "<p><span class=\"text-muted\">类型：</span>(.*?)<span class=\"split-line\">" +
                        "</span><span class=\"text-muted\">地区：</span>(.*?)<span class=\"hidden-xs\">" +
                        "<span class=\"split-line\"></span><span class=\"text-muted\">年份：</span>(.*?)" +
                        "</span></p>[\\s\\S]*?<p class=\"margin-0 hidden-sm hidden-xs\">" +
                        "<span class=\"text-muted\">简介：</span>(.*?)</p>",
                new Search.DetailFind("<span class=\"detail-content\" style=\"display: none;\">(.*?)</span>", ""),
                "<li><a href=\"/vodplay(.*?)\">(.*?)</a></li>",
                "GET",
                5,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Seven groups: link, poster, alt title, director, cast, a label and a free-text line that
        // getSearchResult shows as one combined type/region/year line.
        search = new Search(3010, "YUNBOTV",
                "https://www.yunbtv.com",
                "https://www.yunbtv.com/vodsearch/-------------.html?wd=%s",
                "<div class=\"card\"><div class=\"media-wrapper\">" +
                        "<a href=\"(.*?)\"><img class=\"lazy\" data-original=\"(.*?)\" src=\".*?\" alt=\"(.*?)\" /></a>" +
                        "</div><div class=\"caption\"><p><b>导演：</b>(.*?)</p><p><b>主演：</b>(.*?)</p></div>" +
                        "[\\s\\S]*?<div class=\"card-heading text-ellipsis\"><strong>" +
                        "<a href=\".*?\" title=\".*?\">.*?</a></strong></div><span class=\"label label-success\">(.*?)" +
                        "</span><div class=\"card-content text-ellipsis text-muted\">(.*?)</div></div>",
                new Search.DetailFind("<div>简介：<a href=\"//www.yunbtv.com\" title=\"云播\" target=\"_blank\">云播</a>_" +
                        "<a href=\"/voddetail/douluodalu.html\" title=\"云播_.*?\" target=\"_blank\">.*?</a>：" +
                        "([\\s\\S]*?)<a href=\"//www.yunbtv.com\" title=\"云播TV\" " +
                        "target=\"_blank\">云播TV</a>为您提供.*?在线观看，更多影视请访问<a href=\"//www.yunbtv.com\" " +
                        "title=\"云播TV\" target=\"_blank\">www.yunbtv.com</a></div>", ""),
                "<li><a href=\"/vodplay(.*?)\" title=\"(.*?)\">(.*?)</a></li>",
                "GET",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Eight groups; the pattern carries a double space after the first href, which has to
        // match the page exactly. Episode paths are captured after "/index.php/vod/play/" and
        // rebuilt with that prefix by getDetail.
        search = new Search(3011, "KKYSW",
                "https://www.kkysw.cn",
                "https://www.kkysw.cn/index.php/vod/search.html?wd=%s&submit=",
                "<a class=\"vodlist_thumb lazyload\" href=\"(.*?)\"  " +
                        "title=\"(.*?)\" data-original=\"(.*?)\">[\\s\\S]*?" +
                        "<span class=\"pic_text text_right.*?\">(.*?)</span>[\\s\\S]*?" +
                        "<h4 class=\"vodlist_title\"><a href=\".*?\" title=\".*?\"><span class=\"info_right\">" +
                        "(.*?)</span>.*?</a></h4>[\\s\\S]*?" +
                        "<p class=\"vodlist_sub\"><span>主演：</span>([\\s\\S]*?)</p>[\\s\\S]*?" +
                        "<p class=\"vodlist_sub\"><span>导演：</span>(.*?)</p>[\\s\\S]*?" +
                        "<p class=\"vodlist_sub hidden_xs\"><span>简介：</span>([\\s\\S]*?)</p>",
                new Search.DetailFind("<div class=\"content_desc context clearfix\">[\\s\\S]*?<span>(.*?)</span>", ""),
                "<li><a href=\"/index.php/vod/play/(.*?)\">(.*?)</a></li>",
                "GET",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // A POST source: startSearch sends the URL-encoded keyword in "wd" with the platform's
        // http.agent as User-Agent, and startDetail sends the same header. The episode pattern
        // splits each link into four path parts and the label, so "/a/b/12-3.html" gives a, b, 12
        // and 3, which getDetail reassembles.
        search = new Search(3012, "KKYS",
                "http://www.kuaikan33.com",
                "http://www.kuaikan33.com/search/",
                "<a class=\"play-img\" target=\"_blank\" href=\"(.*?)\"><img src=\"(.*?)\" alt=\".*?\" /></a>" +
                        "<div class=\"play-txt\">[\\s\\S]*?" +
                        "<h5><a href=\".*?\">(.*?)</a></h5>" +
                        "<p class=\"actor\"><em>主演：</em>(.*?)</p>[\\s\\S]*?" +
                        "<p class=\"type fn-left\"><em>类型：</em>(.*?)</p>[\\s\\S]*?" +
                        "<p class=\"type\"><em>更新时间\u2236</em>(.*?)</p>[\\s\\S]*?" +
                        "<p class=\"plot\"><em>剧情：</em>(.*?)</p>" +
                        "<p class=\"more-desc\"><a class=\"more\" target=\"_blank\" href=\".*?\">详细</a></p>" +
                        "</div></li>",
                new Search.DetailFind("", ""),
                "<a target=\"_blank\" href=\"/(.*?)/(.*?)/(\\d+)-(\\d+).html\">(.*?)</a>",
                "POST",
                5,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Twelve groups: link, poster, score, remarks, title, cast, director, category, region,
        // year, update and intro. getSearchResult passes every text group through tag stripping
        // and entity decoding.
        search = new Search(3013, "LNYSW",
                "http://www.liunianys.cn",
                "http://www.liunianys.cn/index.php/vod/search.html?wd=%s",
                "<a class=\"fed-list-pics fed-lazy fed-part-2by3\" href=\"(.*?)\" data-original=\"(.*?)\">[\\s\\S]*?" +
                        "<span class=\"fed-list-score fed-font-xii fed-back-green\">(.*?)</span>[\\s\\S]*?" +
                        "<span class=\"fed-list-remarks fed-font-xii fed-text-white fed-text-center\">(.*?)</span>[\\s\\S]*?" +
                        "<h1 class=\"fed-part-eone fed-font-xvi\">(.*?)h1>[\\s\\S]*?" +

                        "<li class=\"fed-col-xs12 fed-col-md6 fed-part-eone\">[\\s]*?" +
                        "<span class=\"fed-text-muted\">主演：</span>([\\s\\S]*?)</li>[\\s\\S]*?" +

                        "<li class=\"fed-col-xs12 fed-col-md6 fed-part-eone\">[\\s]*?" +
                        "<span class=\"fed-text-muted\">导演：</span>([\\s\\S]*?)</li>[\\s\\S]*?" +

                        "<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?" +
                        "<span class=\"fed-text-muted\">分类：</span>([\\s\\S]*?)</li>[\\s\\S]*?" +

                        "<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?" +
                        "<span class=\"fed-text-muted\">地区：</span>([\\s\\S]*?)</li>[\\s\\S]*?" +

                        "<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?" +
                        "<span class=\"fed-text-muted\">年份：</span>([\\s\\S]*?)</li>[\\s\\S]*?" +

                        "<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?" +
                        "<span class=\"fed-text-muted\">更新：</span>(.*?)</li>[\\s\\S]*?" +

                        "<span class=\"fed-text-muted\">简介：</span>([\\s\\S]*?)</div>",
                new Search.DetailFind("", ""),
                "<a class=\"fed-btns-info fed-rims-info fed-part-eone\" href=\"(.*?)\">(.*?)</a>",
                "GET",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // The result link in group 2 is stored as captured. The episode pattern escapes the
        // parentheses of "javascript:void(0);" and "play(this)" so they match literally, and
        // captures only the element id, which getDetail turns into a "/vplay/" address.
        search = new Search(3014, "91MJW",
                "https://91mjw.com",
                "https://91mjw.com/?s=%s",
                "<article class=\"u-movie\">" +
                        "<a title=\"(.*?)\" href=\"(.*?)\" >" +
                        "<div class=\"list-poster\"><img data-original=\"(.*?)\" " +
                        "class=\"thumb\"/></div><h2>(.*?)</h2></a>" +
                        "<div class=\"pingfen\"><span>(.*?)</span></div>" +
                        "<div class=\"zhuangtai\"><span>(.*?)</span></div>" +
                        "<div class=\"meta\"><span class=\"tags\">([\\s\\S]*?)</span></article>",
                new Search.DetailFind("<strong>剧情简介:</strong></h4>[\\s\\S]*?<p " +
                        "class=\"jianjie\"><span>([\\s\\S]*?)</span></p>", ""),
                "<a href=\"javascript:void\\(0\\);\" onclick=\"play\\(this\\)\" id=\"(.*?)\">(.*?)</a>",
                "GET",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // A POST source: the keyword goes into "wd" URL-encoded. Fourteen groups; the image tag in
        // the pattern has two spaces after "<img", which the page must contain exactly.
        search = new Search(3015, "TF",
                "http://www.tufutv8.com",
                "http://www.tufutv8.com/vod-search",
                "<a class=\"list-img\" href=\"(.*?)\" title=\"(.*?)\">" +
                        "[\\s]*?<img  class=\"loading\" src=\".*?\" data-original=\"(.*?)\" " +
                        "/>[\\s]*?<label class=\"score\">(.*?)</label>" +
                        "[\\s]*?<label class=\"title\">(.*?)</label>[\\s]*?</a>" +
                        "[\\s\\S]*?<h2>[\\s]*?<a target=\"_blank\" href=\"(.*?)\">(.*?)</a>" +
                        "[\\s]*?</h2>[\\s\\S]*?<p class=\"actor\">[\\s]*?<em>导演:</em>([\\s\\S]*?)</p>" +
                        "[\\s\\S]*?<p class=\"actor\">[\\s]*?<em>主演:</em>([\\s\\S]*?)</p>" +
                        "[\\s\\S]*?<p class=\"type aleft\">[\\s]*?<em>类型:</em>([\\s\\S]*?)</p>" +
                        "[\\s]*?<p class=\"type aright\">[\\s]*?<em>地区：</em>([\\s\\S]*?)" +
                        "</p>[\\s\\S]*?<p class=\"type aleft\">[\\s]*?<em>上映:</em>(.*?)</p>" +
                        "[\\s]*?<p class=\"type aright\">[\\s]*?<em>更新:</em>(.*?)" +
                        "</p>[\\s\\S]*?<p class=\"plot\">[\\s]*?<em>剧情:</em>([\\s\\S]*?)</p>",
                new Search.DetailFind("<div class=\"vod-jianjie\">([\\s\\S]*?)<br />[\\s]*?</div>", ""),
                "<a  target=\"_blank\" href=\"(.*?)\" title=\"(.*?)\">(.*?)</a>",
                "POST",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Four groups: link, title, poster and badge text. Episode paths are captured after
        // "/yun", and getDetail puts that prefix back.
        search = new Search(3016, "PB",
                "https://www.pianba.tv",
                "https://www.pianba.tv/so/-------------/?wd=%s&submit=",
                "<a class=\"stui-vodlist__thumb lazyload\" " +
                        "href=\"(.*?)\" title=\"(.*?)\" data-original=\"(.*?)\">" +
                        "[\\s\\S]*?<span class=\"pic-text text-right\">(.*?)</span>",
                new Search.DetailFind("<span class=\"detail-content\" style=\"display: none;\">([\\s\\S]*?)</span>", ""),
                "<li >[\\s]*?<a href=\"/yun(.*?)\">(.*?)</a>[\\s]*?</li>",
                "GET",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Nine groups. Like 3016, its episode pattern expects "<li >" with a space before '>', and
        // it captures the path after "/vodplay".
        search = new Search(3017, "6080",
                "http://www.6080ks.com",
                "http://www.6080ks.com/vodsearch/-------------.html?wd=%s",
                "<a class=\"v-thumb stui-vodlist__thumb lazyload\" " +
                        "href=\"(.*?)\" title=\"(.*?)\" data-original=\"(.*?)\">" +
                        "[\\s\\S]*?<span class=\"pic-text text-right\">(.*?)</span>" +
                        "[\\s\\S]*?<p>[\\s]*?<span class=\"text-muted\">导演：</span>(.*?)</p>" +
                        "[\\s\\S]*?<p>[\\s]*?<span class=\"text-muted\">主演：</span>" +
                        "(.*?)</p>[\\s\\S]*?<p class=\"hidden-mi\">[\\s]*?" +
                        "<span class=\"text-muted\">类型：</span>(.*?)<span class=\"split-line\">[\\s]*?" +
                        "</span>[\\s]*?<span class=\"text-muted\">地区：</span>(.*?)<span class=\"hidden-xs\">" +
                        "[\\s]*?<span class=\"split-line\">[\\s]*?</span>[\\s]*?" +
                        "<span class=\"text-muted\">年份：</span>(.*?)</span>[\\s]*?</p>",
                new Search.DetailFind("<p class=\"col-pd\">([\\s\\S]*?)</p>", ""),
                "<li >[\\s]*?<a href=\"/vodplay(.*?)\">(.*?)</a>[\\s]*?</li>",
                "GET",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // Fourteen groups; group 13 spans the markup between the update line and the intro label,
        // so the intro ends up as group 14, while getSearchResult reads groups 1 to 12.
        search = new Search(3018, "ADC",
                "https://www.adcmove.com",
                "https://www.adcmove.com/search/-------------.html?wd=%s",
                "<a class=\"fed-list-pics fed-lazy fed-part-2by3\" " +
                        "href=\"(.*?)\" data-original=\"(.*?)\">[\\s]*?" +
                        "<span class=\"fed-list-play fed-hide-xs\">[\\s]*?</span>[\\s]*?" +
                        "<span class=\"fed-list-score fed-font-xii fed-back-green\">" +
                        "(.*?)</span>[\\s]*?<span class=\"fed-list-remarks fed-font-xii fed-text-white fed-text-center\">" +
                        "(.*?)</span>[\\s]*?</a>[\\s]*?</dt>[\\s]*?" +
                        "<dd class=\"fed-deta-content fed-col-xs7 fed-col-sm8 fed-col-md10\">[\\s]*?" +
                        "<h1 class=\"fed-part-eone fed-font-xvi\">[\\s]*?" +
                        "<a href=\"(.*?)\">[\\s]*?" +
                        "<span class=\"fed-text-green fed-text-bold\">(.*?)</a>[\\s]*?" +
                        "</h1>[\\s\\S]*?" +

                        "<span class=\"fed-text-muted\">主演：</span>([\\s\\S]*?)</li>[\\s\\S]*?" +
                        "<span class=\"fed-text-muted\">导演：</span>([\\s\\S]*?)</li>[\\s\\S]*?" +

                        "<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?" +
                        "<span class=\"fed-text-muted\">分类：</span>(.*?)</li>[\\s]*?" +

                        "<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?" +
                        "<span class=\"fed-text-muted\">地区：</span>(.*?)</li>[\\s]*?" +

                        "<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?" +
                        "<span class=\"fed-text-muted\">年份：</span>(.*?)</li>[\\s]*?" +

                        "<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?" +
                        "<span class=\"fed-text-muted\">更新：</span>(.*?)</li>([\\s\\S]*?)" +

                        "<span class=\"fed-text-muted\">简介：</span>([\\s\\S]*?)</div>",
                new Search.DetailFind("<p class=\"fed-padding fed-part-both fed-text-muted\">([\\s\\S]*?)</p>", ""),
                "<a class=\"fed-btns-info fed-rims-info fed-part-eone\" href=\"(.*?)\">(.*?)</a>",
                "GET",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);

        // The parentheses and square brackets around year and badge are escaped (\\( \\) \\[ \\]),
        // so groups 5 and 6 hold just the text inside them. Thirteen groups in all, the last being
        // the description. The episode pattern's "<li[\\s\\S]*?>" accepts any attributes on the
        // list item.
        search = new Search(3019, "DDT",
                "https://www.asp400.com",
                "https://www.asp400.com/dadatu_search/-------------.html?wd=%s",
                "<div class=\"result_list\">[\\s]*?" +
                        "<a href=\"(.*?)\" class=\"pic\">[\\s]*?" +
                        "<img src=\"(.*?)\" width=\"197\" height=\"264\" alt=\"\">" +
                        "[\\s]*?</a>[\\s\\S]*?<div class=\"result_pf hidden-mobile\">" +
                        "评分<span class=\"reuslt_score\">(.*?)</span>[\\s]*?</div>" +
                        "[\\s\\S]*?<div class=\"result_title\">[\\s]*?<a href=\".*?\">" +
                        "(.*?)</a>[\\s]*?<span class=\"hidden-mobile\">\\((.*?)\\)" +
                        "</span>[\\s]*?<span class=\"hidden-mobile\">" +
                        "\\[(.*?)\\]</span>[\\s]*?</div>[\\s\\S]*?" +
                        "<li>导演：([\\s\\S]*?)</li>[\\s\\S]*?" +
                        "<li>演员：([\\s\\S]*?)</li>[\\s\\S]*?" +
                        "<li>地区：(.*?)</li>[\\s]*?" +
                        "<li>类型：(.*?)</li>[\\s]*?" +
                        "<li>状态：<span>(.*?)</span>[\\s]*?" +
                        "</li>[\\s]*?<li>更新：<span>(.*?)</span>[\\s]*?" +
                        "</li>[\\s\\S]*?" +
                        "<div class=\"reusltbox_info hidden-mobile\">([\\s\\S]*?)</div>",
                new Search.DetailFind("", ""),
                "<li[\\s\\S]*?>[\\s]*?" +
                        "<a target=\"_blank\" href=\"(.*?)\" title=\"(.*?)\">(.*?)</a>[\\s]*?</li>",
                "GET",
                4,
                Search.MODE_PARSE);
        addSearchEntity(search);
    }

    /**
     * 根据sourceId返回searchEntity
     *
     * @param sourceId
     * @return
     */
    public static Search getSearchEntity(int sourceId) {
        // Linear scan in registration order: with duplicate ids the entry added first wins, and an
        // id that was never registered gives null, which callers must handle.
        for (Search entity : searchEntityList) {
            if (entity.getSourceId() == sourceId) {
                Log.d(TAG, "getSearchEntity sourceId " + sourceId + " " + entity.getSiteName() + " " + entity.getSourceId());
                return entity;
            }
        }
        return null;
    }

    /**
     * 获取线路数量
     */
    public static int getLineCount() {
        // Counts every registered entry, including 2004 and any added by callers, and can still
        // grow while init's worker is registering.
        return searchEntityList.size();
    }

    /**
     * 添加配置
     */
    public static void addSearchEntity(Search entity) {
        // No duplicate check: adding the same source twice makes startSearch query it twice and
        // report its results twice.
        searchEntityList.add(entity);
    }

    public static void addSearchEntity(List<Search> entityList) {
        // Appends the given entries in their list order with a single array copy; this is the way
        // entries enter the registry when the built-in table is skipped.
        searchEntityList.addAll(entityList);
    }

    /**
     * 多线路搜索
     *
     * @param keyword
     * @param callback
     */
    public static void startSearch(Context context, final String keyword, final SearchCall callback) {
        try {
            // Replaced on each call, so it holds the Context of the latest multi-line search only.
            sContext = context;
            Log.d(TAG, "startSearch");
            Log.d(TAG, "searchEntityList size -> " + searchEntityList.size());
            // One dispatcher thread walks the list and calls the per-source overload, which starts
            // its own thread, so a keyword costs one thread per source plus one. The callback then
            // hears from each source separately, in no fixed order.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Iterates a snapshot of the list, so entries added after this loop starts are
                    // not searched in this round.
                    for (Search entity : searchEntityList) {
                        startSearch(entity, keyword, callback);
                    }
                }
            }).start();
        } catch (Exception e) {
            // Only a failure to start the dispatcher ends up here; errors inside the per-source
            // work are reported through the callback instead.
            e.printStackTrace();
        }
    }

    //其它接口的搜索方式
    private static boolean disposeOtherSearch(final Search searchEntity, final String keyword, final SearchCall searchCall) {
        // Returns true when the id is handled outside the HTTP path, telling startSearch to stop
        // there; only 2004 is handled, and every other id returns false.
        Log.d(TAG, "disposeOtherSearch id " + searchEntity.getSourceId());
        switch (searchEntity.getSourceId()) {

            case 2004:
                // Searches page 1 through WaiJuDi, and SearchResultEntityCreateHelper builds the
                // results from the raw body. Both callbacks tolerate a null searchCall. Success is
                // not posted through sHandler here, so the callback runs on whichever thread
                // WaiJuDi calls back on.
                WaiJuDi.getInstance().search(keyword, 1, new HttpCallback() {
                    @Override
                    public void error(String error) {
                        if (searchCall != null) {
                            searchCall.failed(searchEntity, new Exception(error));
                        }
                    }

                    @Override
                    public void success(String responseBody) {
                        if (searchCall != null) {
                            searchCall.succeed(searchEntity, SearchResultEntityCreateHelper.createWaiJuDi(searchEntity, responseBody));
                        }
                    }
                });
                // Returns true while the search is still running; its outcome arrives later
                // through the callbacks above.
                return true;
        }
        return false;
    }

    //其它接口的详情方式
    private static boolean disposeOtherDetail(final SearchResultEntity searchResultEntity, final DetailCall detailCall) {
        // Same contract as disposeOtherSearch but for detail loads: true only for 2004. For that
        // id the result's link holds the WaiJuDi video id, not a URL.
        Log.d(TAG, "disposeOtherDetail id " + searchResultEntity.getSourceId());
        switch (searchResultEntity.getSourceId()) {

            case 2004:
                final String videoId = searchResultEntity.getLink();
                // Three requests chained through callbacks: getVideo builds the DetailEntity,
                // getLine lists the lines and getDrama fills the episodes of the first line. A
                // failure at any stage calls failed and stops the chain, so detailCall gets a
                // single outcome.
                WaiJuDi.getInstance().getVideo(videoId, new HttpCallback() {
                    @Override
                    public void error(String error) {
                        if (detailCall != null) {
                            detailCall.failed(error);
                        }
                    }

                    @Override
                    public void success(String responseBody) {
                        // Built before the line lookup and captured by the inner callbacks, which
                        // later replace its episode list.
                        final DetailEntity detailEntity = DetailEntityCreateHelper.createWaiJuDi(searchResultEntity, responseBody);

                        WaiJuDi.getInstance().getLine(videoId, new LineCallback() {
                            @Override
                            public void lineError(String error) {
                                if (detailCall != null) {
                                    detailCall.failed(error);
                                }
                            }

                            @Override
                            public void lineSuccess(ArrayList<LineBean> lineBeanList) {
                                //默认用第一条线路
                                LineBean lineBean = lineBeanList.get(0);
                                // The line id is turned into a String by concatenating it with "".
                                // The get(0) above assumes getLine delivered at least one line.
                                WaiJuDi.getInstance().getDrama(lineBean.getVod_line_id() + "", videoId, new DramaCallback() {
                                    @Override
                                    public void dramaError(String error) {
                                        if (detailCall != null) {
                                            detailCall.failed(error);
                                        }
                                    }

                                    @Override
                                    public void dramaSuccess(ArrayList<DramaBean> dramaBeanList) {
                                        // Clears whatever episodes createWaiJuDi put in, so the
                                        // final list holds only the first line's episodes, in the
                                        // order getDrama returns them.
                                        detailEntity.getPlayerData().clear();
                                        for (DramaBean dramaBean : dramaBeanList) {
                                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(dramaBean.getDrama_name(), dramaBean.getVod_drama_url()));
                                        }
                                        if (detailCall != null) {
                                            detailCall.succeed(detailEntity);
                                        }
                                    }
                                });
                            }
                        });

                    }
                });
                // As in disposeOtherSearch, true only means the request chain has started.
                return true;
        }
        return false;
    }

    /**
     * 搜索某一个接口
     */
    public static void startSearch(final Search searchEntity, final String keyword, final SearchCall searchCall) {
        // Runs all setup on a new thread. The order inside matters: the null check, then
        // disposeOtherSearch, whose id 2004 has an empty URL template, and only then
        // String.format.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null source returns silently, with no callback at all.
                    if (searchEntity == null) {
                        return;
                    }
                    // Has to come before String.format, because 2004's URL template is empty and
                    // its work is done by WaiJuDi.
                    if (disposeOtherSearch(searchEntity, keyword, searchCall)) {
                        return;
                    }
                    // Substitutes the keyword as given into the single %s; templates without a %s,
                    // such as the POST sources and 2002, come out unchanged. A '%' inside the
                    // keyword is harmless because the keyword is an argument, not part of the
                    // format string.
                    final String requestUrl = String.format(searchEntity.getSearchUrl(), keyword);
                    Log.d(TAG, "startSearch " + requestUrl + " method " + searchEntity.getMethod());
                    RequestCall requestCall = null;

                    // Method strings are compared case-sensitively, so only exactly "GET" or
                    // "POST" produce a request.
                    if (searchEntity.getMethod().equals("GET")) {
                        requestCall = OkHttpUtils.get().url(requestUrl).build();
                    }
                    if (searchEntity.getMethod().equals("POST")) {
                        // Each POST source fills its own form; a POST id not listed below would
                        // send empty params and headers.
                        Map<String, String> params = new HashMap<>();
                        Map<String, String> headers = new HashMap<>();
                        if (searchEntity.getSourceId() == 2002) {
                            // 2002 URL-decodes the keyword, while 3012 and 3015 URL-encode it and
                            // 3008 sends it unchanged, so what each server receives depends on
                            // whether the caller passed an encoded keyword.
                            params.put("content", EncodeUtils.urlDecode(keyword, "utf-8"));
                            params.put("page", "1");
                            params.put("showpage", "100");
                            params.put("usersid", "219734");
                            // A fixed desktop-browser User-Agent plus the form content type for
                            // this endpoint; startDetail sends the same pair for 2002.
                            headers.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) " +
                                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.87 Safari/537.36");
                            headers.put("Content-Type", "application/x-www-form-urlencoded");
                        }
                        // 3008 posts the keyword unchanged, with no extra headers.
                        if (searchEntity.getSourceId() == 3008) {
                            params.put("wd", keyword);
                        }
                        if (searchEntity.getSourceId() == 3012) {
                            params.put("wd", URLEncoder.encode(keyword, "utf-8"));
                            // System.getProperty("http.agent") is the platform's default agent
                            // string; startDetail sends the same header for 3012.
                            headers.put("User-Agent", System.getProperty("http.agent"));
                        }
                        if (searchEntity.getSourceId() == 3015) {
                            params.put("wd", URLEncoder.encode(keyword, "utf-8"));
                        }
                        requestCall = OkHttpUtils.post().url(requestUrl).params(params).headers(headers).build();
                    }

                    // Reached when the configured method is neither "GET" nor "POST"; the
                    // exception goes to the catch below and becomes a failed callback.
                    if (requestCall == null) {
                        throw new Exception("RequestCall not null");
                    }

                    // A final copy, so the anonymous callback can resend the same call after an
                    // error.
                    final RequestCall finalRequestCall = requestCall;
                    // 10 000 ms connect timeout. The callback object owns errorCount, so all
                    // retries of this request share one counter.
                    requestCall.connTimeOut(10000).execute(new StringCallback() {
                        //失败次数
                        private int errorCount = 0;
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Up to three resends: failures seen with errorCount 0, 1 and 2 retry,
                            // and the fourth failure, with errorCount 3, reports failed, so one
                            // source makes at most four attempts.
                            if (errorCount < 3) {
                                errorCount++;
                                // Passes this same callback instance, so the counter keeps rising
                                // across attempts instead of starting again at zero.
                                finalRequestCall.execute(this);
                            } else {
                                // Called directly on the callback's thread, unlike success, which
                                // is posted to the main looper.
                                searchCall.failed(searchEntity, e);
                            }
                        }
                        @Override
                        public void onResponse(final String response, int i) {
                            // getSearchResult parses on yet another thread and always calls
                            // finished, with an empty or partial list if parsing threw, so a parse
                            // error still reaches succeed.
                            getSearchResult(searchEntity, response, new GetSearchResultCall() {
                                @Override
                                public void finished(List<ISearchResult> resultList) {
                                    //对关键词过滤
                                    List<ISearchResult> shownResults = new ArrayList<>();
                                    // Drops each result whose title ShieldKeywordUtils.isShield
                                    // flags; if every title is flagged, succeed still fires with
                                    // an empty list.
                                    for (ISearchResult result : resultList) {
                                        if (!ShieldKeywordUtils.isShield(result.getTitle())) {
                                            shownResults.add(result);
                                        }
                                    }
                                    // Both branches post to the main looper; init assigns sHandler
                                    // while the class loads, before any search can start, so the
                                    // locally created handler only guards a null sHandler.
                                    if (sHandler == null) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                searchCall.succeed(searchEntity, shownResults);
                                            }
                                        });
                                    } else {
                                        sHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                searchCall.succeed(searchEntity, shownResults);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Setup errors, such as a format error in the template or an unsupported
                    // method, are reported through failed from this worker thread.
                    searchCall.failed(searchEntity, e);
                }
            }
        }).start();
    }

    /**
     * 请求详情页
     */
    public static void startDetail(final SearchResultEntity searchResultEntity, final DetailCall detailCall) {
        // Unlike startSearch, setup runs on the caller's thread; only parsing of the response
        // moves to a worker inside getDetail.
        try {
            // 2004 goes through WaiJuDi; every other id continues with an HTTP request to the
            // result's link.
            if (disposeOtherDetail(searchResultEntity, detailCall)) {
                return;
            }

            String url = searchResultEntity.getLink();
            Log.d("startDetail", "url -> " + url);
            RequestCall requestCall = null;
            // Shared by every branch: GET sends it empty, while POST branches may fill it first.
            Map<String, String> headers = new HashMap<>();
            // The method is the one configured for searching, so a POST search source also loads
            // its detail page by POST.
            if (searchResultEntity.getSearchEntity().getMethod().equals("GET")) {
                requestCall = OkHttpUtils.get().url(url).headers(headers).build();
            }
            if (searchResultEntity.getSearchEntity().getMethod().equals("POST")) {
                //特殊站点处理
                if (searchResultEntity.getSearchEntity().getSourceId() == 2002) {
                    // For 2002 the link holds the vod_id from the search reply; it is sent as
                    // type_id to a fixed endpoint, and url is replaced before the request is
                    // built.
                    Map<String, String> params = new HashMap<>();
                    params.put("bofang", "");
                    params.put("type_id", url);
                    params.put("usersid", "204556");
                    headers.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 " +
                            "(KHTML, like Gecko) Chrome/50.0.2661.87 Safari/537.36");
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    url = "http://www.feyu.vip/api/Tvplay/xplays";
                    requestCall = OkHttpUtils.post().url(url).params(params).headers(headers).build();
                } else {
                    //特殊站点处理
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3012) {
                        headers.put("User-Agent", System.getProperty("http.agent"));
                    }
                    // Every POST source other than 2002 posts an empty form to the detail link.
                    requestCall = OkHttpUtils.post().url(url).params(new HashMap<String, String>()).headers(headers).build();
                }
            }
            if (requestCall == null) {
                // As in startSearch, this is reached only when the method is neither "GET" nor
                // "POST", and the catch turns it into failed.
                throw new Exception("RequestCall not null");
            }
            final RequestCall finalRequestCall = requestCall;
            requestCall.connTimeOut(10000).execute(new StringCallback() {
                //失败次数
                private int errorCount = 0;

                @Override
                public void onError(Call call, Exception e, int i) {
                    // Same retry rule as startSearch: at most four attempts, after which failed
                    // gets the exception's toString.
                    if (errorCount < 3) {
                        errorCount++;
                        finalRequestCall.execute(this);
                    } else {
                        detailCall.failed(e.toString());
                    }
                }

                @Override
                public void onResponse(final String response, int i) {
                    // getDetail always calls finished, even after an exception, so a parse failure
                    // shows up as succeed with a partly filled or empty DetailEntity rather than
                    // as failed.
                    getDetail(searchResultEntity, response, new GetDetailCall() {
                        @Override
                        public void finished(final DetailEntity detailEntity) {
                            // Posted to the main looper, the same way as search results.
                            if (sHandler == null) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        detailCall.succeed(detailEntity);
                                    }
                                });
                            } else {
                                sHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        detailCall.succeed(detailEntity);
                                    }
                                });
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Setup errors on the caller's thread reach failed synchronously, before startDetail
            // returns.
            detailCall.failed(e.toString());
        }
    }

    /**
     * Receives the results of one response; getSearchResult calls finished from its worker thread,
     * either at the end of parsing or from its catch block.
     */
    public interface GetSearchResultCall {
        void finished(List<ISearchResult> resultList);
    }

    /**
     * 获取搜索结果
     */
    public static void getSearchResult(final Search searchEntity, final String body, final GetSearchResultCall getSearchResultCall) {
        // Parses on a new thread. The source id selects one branch, and ids without a branch, 2004
        // among them, yield an empty list. Patterns are compiled on every call with
        // CASE_INSENSITIVE and MULTILINE; MULTILINE only changes ^ and $, and without DOTALL '.'
        // stops at line ends, which is why the patterns bridge lines with [\\s\\S]*?.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Created outside the try, so the catch can still hand over the entries found
                // before an error.
                List<ISearchResult> resultList = new ArrayList<>();
                try {
                    //各个接口的解析
                    if (searchEntity.getSourceId() == 1001) {
                        // The link is host URL + group 1; group 3, the data-original value, fills
                        // tag, content and image alike.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(3));
                            resultEntity.setContent("影片类别：" + matcher.group(3));
                            resultEntity.setImage(matcher.group(3));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 1002) {
                        // Content joins groups 3, 5 and 6 with line breaks; the image is left
                        // empty, so this source gives no poster in the list.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(5));
                            resultEntity.setContent("地区类型:" + matcher.group(3) + "\n影片类别：" + matcher.group(5) + "\n更新时间：" + matcher.group(6));
                            resultEntity.setImage("");
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 1003) {
                        // Groups 3 and 4 become the category and update lines; 1004, 1005, 1008,
                        // 1009 and 1010 use the same mapping.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(3));
                            resultEntity.setContent("影片类别：" + matcher.group(3) + "\n更新时间：" + matcher.group(4));
                            resultEntity.setImage("");
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 1004) {
                        // Same mapping as 1003; here the fourth group comes from the xing_vb7
                        // span.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(3));
                            resultEntity.setContent("影片类别：" + matcher.group(3) + "\n更新时间：" + matcher.group(4));
                            resultEntity.setImage("");
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 1005) {
                        // Same mapping as 1003; the title group may contain line breaks because
                        // the pattern captures it with ([\\s\\S]*?).
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(3));
                            resultEntity.setContent("影片类别：" + matcher.group(3) + "\n更新时间：" + matcher.group(4));
                            resultEntity.setImage("");
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 1006) {
                        // The link is not taken from the page but rebuilt from the id in group 2,
                        // as traced on the next line.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            // Id "42" gives host URL + "?m=vod-detail-id-42.html"; the title then
                            // joins name (group 4) and type (group 5) with a space.
                            resultEntity.setLink(searchEntity.getHostUrl() + "?m=vod-detail-id-" + matcher.group(2) + ".html");
                            resultEntity.setTitle(matcher.group(4) + " " + matcher.group(5));
                            resultEntity.setTag(matcher.group(5));
                            resultEntity.setContent("影片类别：" + matcher.group(5) + "\n更新时间：" + matcher.group(4));
                            resultEntity.setImage("");
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 1007) {
                        // Title is group 2, a space and the red-font group 3; the content lists
                        // groups 4, 6, 7, 8 and 9 in that order.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2) + " " + matcher.group(3));
                            resultEntity.setTag(matcher.group(6));
                            resultEntity.setContent("影片年代：" + matcher.group(4) + "\n影片分类：" + matcher.group(6) + "\n影片地区：" + matcher.group(7) + "\n豆瓣评分：" + matcher.group(8) + "\n更新时间：" + matcher.group(9));
                            resultEntity.setImage("");
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 1008) {
                        // Same mapping as 1003.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(3));
                            resultEntity.setContent("影片类别：" + matcher.group(3) + "\n更新时间：" + matcher.group(4));
                            resultEntity.setImage("");
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 1009) {
                        // Same mapping as 1003.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(3));
                            resultEntity.setContent("影片类别：" + matcher.group(3) + "\n更新时间：" + matcher.group(4));
                            resultEntity.setImage("");
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 1010) {
                        // Same mapping as 1003.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(3));
                            resultEntity.setContent("影片类别：" + matcher.group(3) + "\n更新时间：" + matcher.group(4));
                            resultEntity.setImage("");
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 2001) {
                        // A reply whose code is not 0 yields no results and no error; a body that
                        // is not a JSON object makes the parse or cast throw, which the catch
                        // turns into an empty list. addVideoConfig registers no entry with this
                        // id, so this branch serves entries supplied from elsewhere.
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(body);
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject videoObj = (JSONObject) jsonArray.get(i);
                                SearchResultEntity resultEntity = new SearchResultEntity();
                                resultEntity.setLink("http://mjapp.mjomj.com/index.php/app/ios/vod/show?id=" + videoObj.getString("id"));
                                resultEntity.setTitle(videoObj.getString("name"));
                                // replaceAll takes a regular expression, so the star is escaped: a
                                // type "a*b" becomes "a/b".
                                resultEntity.setTag(videoObj.getString("type").replaceAll("\\*", "/"));
                                resultEntity.setContent("影片类别：" + videoObj.getString("type").replaceAll("\\*", "/") +
                                        "\n播放量：" + videoObj.getString("hits") +
                                        "\n完结状态：" + videoObj.getString("state") +
                                        "\n清晰度：" + videoObj.getString("info") +
                                        "\n豆瓣评分：" + videoObj.getString("pf"));
                                resultEntity.setImage(videoObj.getString("pic"));
                                resultEntity.setSource(searchEntity.getSiteName());
                                resultEntity.setSourceId(searchEntity.getSourceId());
                                resultEntity.setSearchEntity(searchEntity);
                                resultList.add(resultEntity);
                            }
                        }
                    }
                    if (searchEntity.getSourceId() == 2002) {
                        Log.d(TAG, searchEntity.getSiteName() + " body " + body);
                        // Success for this source is status 1, not code 0.
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(body);
                        int code = jsonObject.getIntValue("status");
                        if (code == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject videoObj = (JSONObject) jsonArray.get(i);
                                SearchResultEntity resultEntity = new SearchResultEntity();
                                // The link holds the raw vod_id rather than a URL; startDetail
                                // later posts it as type_id.
                                resultEntity.setLink(videoObj.getString("vod_id"));
                                resultEntity.setTitle(videoObj.getString("vod_name"));
                                resultEntity.setTag(videoObj.getString("vod_class"));
                                resultEntity.setContent("影片类别：" + videoObj.getString("vod_class") +
                                        "\n演员：" + StringUtils.subString(videoObj.getString("vod_actor"), 30) +
                                        "\n清晰度：" + videoObj.getString("vod_remarks"));
                                resultEntity.setImage(videoObj.getString("vod_pic"));
                                resultEntity.setSource(searchEntity.getSiteName());
                                resultEntity.setSourceId(searchEntity.getSourceId());
                                resultEntity.setSearchEntity(searchEntity);
                                resultList.add(resultEntity);
                            }
                        }
                    }
                    if (searchEntity.getSourceId() == 2003) {
                        // Success here is code 1; the link is a playlist query built from the id.
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(body);
                        int code = jsonObject.getIntValue("code");
                        if (code == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject videoObj = (JSONObject) jsonArray.get(i);
                                SearchResultEntity resultEntity = new SearchResultEntity();
                                resultEntity.setLink("http://api.kunyu77.com/api.php/provide/videoPlaylist?ids=" + videoObj.getString("id"));
                                resultEntity.setTitle(videoObj.getString("videoName"));
                                resultEntity.setTag(videoObj.getString("vod_class"));
                                resultEntity.setContent("影片类别：" + videoObj.getString("vod_class") +
                                        "\n演员：" + StringUtils.subString(videoObj.getString("starName"), 30) +
                                        "\n清晰度：" + videoObj.getString("msg") +
                                        "\n年份：" + videoObj.getString("year") +
                                        "\n评分：" + videoObj.getString("score"));
                                resultEntity.setImage(videoObj.getString("videoCover"));
                                resultEntity.setSource(searchEntity.getSiteName());
                                resultEntity.setSourceId(searchEntity.getSourceId());
                                // Kept as info because getDetail for 2003 builds its description
                                // from the search result, not from the playlist reply.
                                resultEntity.setInfo(videoObj.getString("briefContext"));
                                resultEntity.setSearchEntity(searchEntity);
                                resultList.add(resultEntity);
                            }
                        }
                    }
                    if (searchEntity.getSourceId() == 3001) {
                        // Info keeps group 11, which getDetail shows as the description instead of
                        // reading the detail page.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(8));
                            resultEntity.setContent("导演：" + matcher.group(6) +
                                    "\n演员：" + StringUtils.subString(matcher.group(7), 30) +
                                    "\n地区：" + matcher.group(9) +
                                    "\n年份：" + matcher.group(10));
                            resultEntity.setImage(matcher.group(3));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setInfo(matcher.group(11));
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3002) {
                        // Link comes from group 4, the h3 anchor, and title from group 3, the
                        // image's align attribute.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(4));
                            resultEntity.setTitle(matcher.group(3));
                            resultEntity.setTag(matcher.group(5));
                            resultEntity.setContent("导演：" + matcher.group(6) +
                                    "\n演员：" + StringUtils.subString(matcher.group(7), 30));
                            resultEntity.setImage(matcher.group(2));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setInfo(matcher.group(8));
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3003) {
                        // Link from group 1, title from group 6, the h1 anchor text; the tag is
                        // the category group 9.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(6));
                            // Tags are stripped first and entities decoded after, so an escaped
                            // "&lt;b&gt;" ends up as literal "<b>" text and is not removed.
                            resultEntity.setTag(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(9))).toString());
                            resultEntity.setContent("导演：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(8))).toString() +
                                    "\n演员：" + StringUtils.subString(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(7))).toString(), 30) +
                                    "\n地区：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(10))).toString() +
                                    "\n年份：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(11))).toString() +
                                    "\n更新日期：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(12))).toString());
                            resultEntity.setImage(matcher.group(2));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setInfo(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(13))).toString());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3004) {
                        // Tag and the episode line both use the badge group 4.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(4));
                            resultEntity.setContent("剧集：" + matcher.group(4));
                            // The only branch here that prefixes the poster with the host URL:
                            // "/p.jpg" becomes host URL + "/p.jpg".
                            resultEntity.setImage(searchEntity.getHostUrl() + matcher.group(3));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3005) {
                        // Category group 8 serves both as the tag and as the category line.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(8));
                            resultEntity.setContent("导演：" + matcher.group(6) +
                                    "\n主演：" + StringUtils.subString(matcher.group(7), 30) +
                                    "\n分类：" + matcher.group(8) +
                                    "\n地区：" + matcher.group(9) +
                                    "\n年份：" + matcher.group(10));
                            resultEntity.setImage(matcher.group(3));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3006) {
                        // Indexes follow the shift caused by the two groups opened at
                        // "url((...))": poster 4, tag 7, year 11, status 12, director 13, cast 14,
                        // description 15.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(7));
                            resultEntity.setContent("导演：" + matcher.group(13) +
                                    "\n演员：" + StringUtils.subString(matcher.group(14), 30) +
                                    "\n状态：" + matcher.group(12) +
                                    "\n年份：" + matcher.group(11));
                            resultEntity.setImage(matcher.group(4));
                            resultEntity.setInfo(matcher.group(15));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3007) {
                        // Link and image are stored as captured, with no host prefix; the tag and
                        // the status line both use group 5.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(matcher.group(3));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(5));
                            resultEntity.setContent("状态：" + matcher.group(5) +
                                    "\n时间：" + matcher.group(4));
                            resultEntity.setImage(matcher.group(1));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3008) {
                        // Poster is group 1, the lazy image src; title group 2, its alt; link host
                        // URL + group 4.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(4));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(6));
                            resultEntity.setContent("状态：" + matcher.group(6) +
                                    "\n导演：" + matcher.group(3));
                            resultEntity.setImage(matcher.group(1));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3009) {
                        // Poster 1, badge 2, link 3, title 4; the type group 7 becomes the tag.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(3));
                            resultEntity.setTitle(matcher.group(4));
                            resultEntity.setTag(matcher.group(7));
                            resultEntity.setContent("状态：" + matcher.group(2) +
                                    "\n导演：" + matcher.group(5) +
                                    "\n主演：" + StringUtils.subString(matcher.group(6), 30) +
                                    "\n地区：" + matcher.group(8) +
                                    "\n年份：" + matcher.group(9));
                            resultEntity.setImage(matcher.group(1));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3010) {
                        // The badge group 6 is both tag and status; group 7 is shown whole as the
                        // type/region/year line.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(3));
                            resultEntity.setTag(matcher.group(6));
                            resultEntity.setContent("状态：" + matcher.group(6) +
                                    "\n导演：" + matcher.group(4) +
                                    "\n主演：" + StringUtils.subString(matcher.group(5), 30) +
                                    "\n类型/地区/年份：" + matcher.group(7));
                            resultEntity.setImage(matcher.group(2));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3011) {
                        // The tag is the info_right span, group 5; groups 6 and 7 feed the two
                        // people lines.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(5));
                            resultEntity.setContent("状态：" + matcher.group(4) +
                                    "\n导演：" + StringUtils.subString(matcher.group(6), 30) +
                                    "\n主演：" + StringUtils.subString(matcher.group(7), 30));
                            resultEntity.setImage(matcher.group(3));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3012) {
                        // Cast, type and update pass through DelTagsUtils to drop markup; the
                        // plot, group 7, is stored raw as info, and getDetail uses it verbatim.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(3));
                            resultEntity.setTag(DelTagsUtils.getTextFromHtml(matcher.group(5)));
                            resultEntity.setContent("主演：" + StringUtils.subString(DelTagsUtils.getTextFromHtml(matcher.group(4)), 30) +
                                    "\n类型：" + DelTagsUtils.getTextFromHtml(matcher.group(5)) +
                                    "\n更新时间：" + DelTagsUtils.getTextFromHtml(matcher.group(6)));
                            resultEntity.setImage(matcher.group(2));
                            resultEntity.setInfo(matcher.group(7));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3013) {
                        // Every text group is tag-stripped first and entity-decoded after, in the
                        // same order as 3003.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(5))).toString());
                            resultEntity.setTag(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(8))).toString());
                            resultEntity.setContent("主演：" + StringUtils.subString(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(6))).toString(), 30) +
                                    "\n导演：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(7))).toString() +
                                    "\n地区：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(9))).toString() +
                                    "\n年份：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(10))).toString() +
                                    "\n更新：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(11))).toString());
                            resultEntity.setImage(matcher.group(2));
                            resultEntity.setInfo(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(12))).toString());
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3014) {
                        // The link is group 2 as captured; the tag text from group 7 has its
                        // markup stripped.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(matcher.group(2));
                            resultEntity.setTitle(matcher.group(4));
                            resultEntity.setTag(DelTagsUtils.getTextFromHtml(matcher.group(7)));
                            resultEntity.setContent("评分：" + matcher.group(5) +
                                    "\n状态：" + matcher.group(6));
                            resultEntity.setImage(matcher.group(3));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3015) {
                        // Link from group 1, title 2, poster 3; groups 8 to 13 are tag-stripped
                        // before display.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(DelTagsUtils.getTextFromHtml(matcher.group(10)));
                            resultEntity.setContent("评分：" + matcher.group(4) +
                                    "\n状态：" + matcher.group(5) +
                                    "\n导演：" + DelTagsUtils.getTextFromHtml(matcher.group(8)) +
                                    "\n主演：" + StringUtils.subString(DelTagsUtils.getTextFromHtml(matcher.group(9)), 30) +
                                    "\n类型：" + DelTagsUtils.getTextFromHtml(matcher.group(10)) +
                                    "\n地区：" + DelTagsUtils.getTextFromHtml(matcher.group(11)) +
                                    "\n上映：" + DelTagsUtils.getTextFromHtml(matcher.group(12)) +
                                    "\n更新：" + DelTagsUtils.getTextFromHtml(matcher.group(13)));
                            resultEntity.setImage(matcher.group(3));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3016) {
                        // The badge group 4 doubles as tag and status.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(4));
                            resultEntity.setContent("状态：" + matcher.group(4));
                            resultEntity.setImage(matcher.group(3));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3017) {
                        // Content lines come from groups 5, 6, 7, 8, 9 and then the badge group 4;
                        // the type group 7 is also the tag.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(2));
                            resultEntity.setTag(matcher.group(7));
                            resultEntity.setContent("导演：" + matcher.group(5) +
                                    "\n主演：" + matcher.group(6) +
                                    "\n类型：" + matcher.group(7) +
                                    "\n地区：" + matcher.group(8) +
                                    "\n年份：" + matcher.group(9) +
                                    "\n状态：" + matcher.group(4));
                            resultEntity.setImage(matcher.group(3));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3018) {
                        // Reads groups 1 to 12; the title comes from group 6, which includes a
                        // span's text up to the closing anchor, hence the tag stripping and
                        // decoding.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(6))).toString());
                            resultEntity.setTag(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(9))).toString());
                            resultEntity.setContent("主演：" + StringUtils.subString(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(7))).toString(), 30) +
                                    "\n导演：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(8))).toString() +
                                    "\n分类：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(9))).toString() +
                                    "\n地区：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(10))).toString() +
                                    "\n年份：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(11))).toString() +
                                    "\n更新：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(12))).toString());
                            resultEntity.setImage(matcher.group(2));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    if (searchEntity.getSourceId() == 3019) {
                        // Year comes from the parenthesised group 5 and the description from group
                        // 13, stored raw as info for getDetail.
                        Matcher matcher = Pattern.compile(searchEntity.getResultFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.setLink(searchEntity.getHostUrl() + matcher.group(1));
                            resultEntity.setTitle(matcher.group(4));
                            resultEntity.setTag(matcher.group(6));
                            resultEntity.setContent("主演：" + StringUtils.subString(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(8))).toString(), 30) +
                                    "\n导演：" + StringUtils.subString(EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(7))).toString(), 30) +
                                    "\n状态：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(11))).toString() +
                                    "\n地区：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(9))).toString() +
                                    "\n年份：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(5))).toString() +
                                    "\n类型：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(10))).toString() +
                                    "\n更新：" + EncodeUtils.htmlDecode(DelTagsUtils.getTextFromHtml(matcher.group(12))).toString());
                            resultEntity.setInfo(matcher.group(13));
                            resultEntity.setImage(matcher.group(2));
                            resultEntity.setSource(searchEntity.getSiteName());
                            resultEntity.setSourceId(searchEntity.getSourceId());
                            resultEntity.setSearchEntity(searchEntity);
                            resultList.add(resultEntity);
                        }
                    }
                    // Reached after every id test; since each branch needs a different id, at most
                    // one of them has added entries.
                    getSearchResultCall.finished(resultList);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse error, such as a pattern that fails to compile, a group index the
                    // pattern lacks or a failed JSON cast, ends up here; results added before it
                    // are still delivered.
                    getSearchResultCall.finished(resultList);
                }
            }
        }).start();
    }

    /**
     * Receives the DetailEntity that getDetail builds; finished is called from getDetail's worker
     * thread.
     */
    public interface GetDetailCall {
        void finished(DetailEntity detailEntity);
    }

    /**
     * 解析详情页的剧集、简介和图片
     */
    public static void getDetail(final SearchResultEntity searchResultEntity, final String body, final GetDetailCall getDetailCall) {
        // Parses the detail page on a new thread. Sources 1001 to 1010 first cut the body down to
        // one section, so only one player's episodes are matched; the remaining regex sources
        // match their episode pattern on the whole body and take the poster, and often the
        // description, from the search result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Created before the try, so a failure still delivers whatever was filled in.
                final DetailEntity detailEntity = new DetailEntity();
                try {
                    //各个接口的解析
                    if (searchResultEntity.getSearchEntity().getSourceId() == 1001) {
                        // Only the text between these two markers is scanned for episodes, so
                        // entries belonging to other players on the page are left out; groups 2
                        // and 3 are the name and address split at '$'.
                        String subString = StringUtils.getSubString(body, "ckm3u8", "全选");
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(subString);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), matcher.group(3)));
                        }
                        // Description and poster are matched on the full body, not on the cut
                        // section; an empty description becomes the "无" placeholder.
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 1002) {
                        // Same steps as 1001; only the start marker differs.
                        String subString = StringUtils.getSubString(body, "kkm3u8", "全选");
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(subString);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), matcher.group(3)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 1003) {
                        // Same steps as 1001 with this site's start marker.
                        String subString = StringUtils.getSubString(body, "zuidam3u8", "全选");
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(subString);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), matcher.group(3)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 1004) {
                        // Same steps as 1001 with this site's start marker; its episode pattern
                        // also has five groups.
                        String subString = StringUtils.getSubString(body, "kbm3u8", "全选");
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(subString);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), matcher.group(3)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 1005) {
                        // This site's section ends at an HTML comment marker instead of "全选".
                        String subString = StringUtils.getSubString(body, "天空M3U8", "<!-- 底部截取标签-->");
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(subString);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), matcher.group(3)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        String image = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getImageFind());
                        // The poster path is prefixed with the host URL, so "/img/a.jpg" becomes
                        // host URL + "/img/a.jpg".
                        detailEntity.setImage(searchResultEntity.getSearchEntity().getHostUrl() + image);
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 1006) {
                        // Same steps as 1001 with this site's start marker.
                        String subString = StringUtils.getSubString(body, "123kum3u8", "全选");
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(subString);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), matcher.group(3)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 1007) {
                        // Episodes read groups 1 and 2 because this site's pattern splits the
                        // checkbox value itself at '$'.
                        String subString = StringUtils.getSubString(body, "bjm3u8", "全选");
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(subString);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(1), matcher.group(2)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 1008) {
                        // Episodes read groups 3 and 4 because the pattern's first group is the
                        // anchor's href.
                        String subString = StringUtils.getSubString(body, "mahua", "全选");
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(subString);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(3), matcher.group(4)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 1009) {
                        // Same steps as 1001 with this site's start marker.
                        String subString = StringUtils.getSubString(body, "88zym3u8", "全选");
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(subString);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), matcher.group(3)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 1010) {
                        // Same steps as 1001 with this site's start marker.
                        String subString = StringUtils.getSubString(body, "33uuck", "全选");
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(subString);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), matcher.group(3)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 2001) {
                        // Flattens every group in "zu" into one episode list in order, so two
                        // groups of 3 and 2 episodes give 5 entries.
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(body);
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            JSONArray ziArr = dataObj.getJSONArray("zu");
                            for (int i = 0; i < ziArr.size(); i++) {
                                JSONObject ziObj = (JSONObject) ziArr.get(i);
                                JSONArray jiArr = ziObj.getJSONArray("ji");
                                for (int j = 0; j < jiArr.size(); j++) {
                                    JSONObject jiObj = (JSONObject) jiArr.get(j);
                                    detailEntity.getPlayerData().add(new VideoEpsodeEntity(jiObj.getString("name"), jiObj.getString("purl")));
                                }
                            }
                            // The description comes from the JSON "text" field; an empty or
                            // missing one gives the "无" placeholder.
                            String detailInfo = dataObj.getString("text");
                            if (TextUtils.isEmpty(detailInfo)) {
                                detailEntity.setInfo("剧情介绍：无");
                            } else {
                                detailEntity.setInfo("剧情介绍：" + detailInfo);
                            }
                            // The poster comes from this reply's "pic" field, not from the search
                            // result.
                            detailEntity.setImage(dataObj.getString("pic"));
                        }
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 2002) {
                        // Success here is status 1; any other status leaves the entity empty.
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(body);
                        int code = jsonObject.getIntValue("status");
                        if (code == 1) {
                            JSONArray ziArr = jsonObject.getJSONArray("list");
                            for (int j = 0, i = 0; j < ziArr.size(); j++) {
                                JSONObject jiObj = (JSONObject) ziArr.get(j);
                                // Episodes are numbered in reply order, and because ++i runs
                                // before the concatenation the first one is "第1集".
                                detailEntity.getPlayerData().add(new VideoEpsodeEntity("第" + ++i + "集", jiObj.getString("vod_play_url")));
                            }
                            detailEntity.setInfo("剧情介绍：无");
                            detailEntity.setImage(searchResultEntity.getImage());
                        }
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 2003) {
                        Log.d(TAG, searchResultEntity.getSearchEntity().getSiteName() + " body -> " + body);
                        // Success here is code 1; only the first entry of "episodes" is read, and
                        // an empty array makes get(0) throw into the catch.
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(body);
                        int code = jsonObject.getIntValue("code");
                        if (code == 1) {
                            // Of the first group's playurls, only those containing ".mp4" or
                            // ".m3u8" are kept.
                            JSONArray ziArr = jsonObject.getJSONObject("data").getJSONArray("episodes");
                            int i = 0;
                            //只取第一组的播放地址
                            JSONArray playUrls = ((JSONObject) ziArr.get(0)).getJSONArray("playurls");
                            for (int k = 0; k < playUrls.size(); k++) {
                                JSONObject playUrlsObj = (JSONObject) playUrls.get(k);
                                String playurl = playUrlsObj.getString("playurl");
                                Log.d(TAG, searchResultEntity.getSearchEntity().getSiteName() + " playurl -> " + playurl);
                                // i counts only kept addresses, so [a.m3u8, b.html, c.mp4] gives
                                // "第1集" a and "第2集" c with no gap.
                                if (playurl.contains(".mp4") || playurl.contains(".m3u8")) {
                                    detailEntity.getPlayerData().add(new VideoEpsodeEntity("第" + ++i + "集", playurl));
                                }
                            }
                            // Description and poster are taken from the search result, not from
                            // this reply.
                            detailEntity.setInfo("剧情介绍：" + searchResultEntity.getInfo());
                            detailEntity.setImage(searchResultEntity.getImage());
                        }
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3001) {
                        // Each episode address is host URL + group 1; description and poster come
                        // from the search result because this source's DetailFind patterns are
                        // empty.
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + matcher.group(1)));
                        }
                        detailEntity.setInfo("剧情介绍：" + searchResultEntity.getInfo());
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3002) {
                        // Same as 3001.
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + matcher.group(1)));
                        }
                        detailEntity.setInfo("剧情介绍：" + searchResultEntity.getInfo());
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3003) {
                        // Same as 3001.
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + matcher.group(1)));
                        }
                        detailEntity.setInfo("剧情介绍：" + searchResultEntity.getInfo());
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3004) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // The pattern captured the path after "/play", so "/play" is inserted
                            // back: "/1-1.html" becomes host URL + "/play/1-1.html".
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + "/play" + matcher.group(1)));
                        }
                        // Unlike 3001 to 3003, the description is read from this page through
                        // DetailFind.
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3005) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // Address is host URL + group 1; the description comes from this page.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3006) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // Address is host URL + group 1; the description comes from this page.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3007) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // Episode addresses are taken as captured, with no host prefix.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3008) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // Episode names are tag-stripped, and "/bangumi" is put back in front
                            // of the captured path.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(DelTagsUtils.getTextFromHtml(matcher.group(2)), searchResultEntity.getSearchEntity().getHostUrl() + "/bangumi" + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3009) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // "/vodplay" is put back in front of the captured path.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + "/vodplay" + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3010) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // "/vodplay" is put back in front of the captured path.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + "/vodplay" + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3011) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // The path captured after "/index.php/vod/play/" is joined back to
                            // that prefix.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + "/index.php/vod/play/" + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3012) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // Rebuilds the address from groups 1 to 4 and names the episode with
                            // group 5: groups "m", "x", "12" and "3" give host URL +
                            // "/m/x/12-3.html".
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(5), searchResultEntity.getSearchEntity().getHostUrl() + "/" + matcher.group(1) + "/" + matcher.group(2) + "/" + matcher.group(3) + "-" + matcher.group(4) + ".html"));
                        }
                        // The plot from the search result is used as is, without the "剧情介绍："
                        // prefix the other branches add.
                        detailEntity.setInfo(searchResultEntity.getInfo());
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3013) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // Address is host URL + group 1.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + matcher.group(1)));
                        }
                        // As for 3012, the description is the search result's info without the
                        // "剧情介绍：" prefix.
                        detailEntity.setInfo(searchResultEntity.getInfo());
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3014) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // An element id N becomes host URL + "/vplay/N.html".
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + "/vplay/" + matcher.group(1) + ".html"));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3015) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // Address is host URL + group 1; the description comes from this page.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3016) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // "/yun" is put back in front of the captured path.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + "/yun" + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3017) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // "/vodplay" is put back in front of the captured path.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + "/vodplay" + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3018) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // Address is host URL + group 1; the description comes from this page.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(detailInfo)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + detailInfo);
                        }
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    if (searchResultEntity.getSearchEntity().getSourceId() == 3019) {
                        Matcher matcher = Pattern.compile(searchResultEntity.getSearchEntity().getPlayerFind(), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE)
                                .matcher(body);
                        while (matcher.find()) {
                            // Address is host URL + group 1.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(matcher.group(2), searchResultEntity.getSearchEntity().getHostUrl() + matcher.group(1)));
                        }
                        String detailInfo = RegexUtils.regexMatchFirst(body, searchResultEntity.getSearchEntity().getDetailFind().getInfoFind());
                        // The description shown is the one captured from the search listing.
                        detailEntity.setInfo("剧情介绍：" + searchResultEntity.getInfo());
                        detailEntity.setImage(searchResultEntity.getImage());
                    }
                    // Called after all id tests; an id with no branch delivers an empty
                    // DetailEntity.
                    getDetailCall.finished(detailEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Delivers the partly filled entity through finished rather than as a failure,
                    // so startDetail's caller sees succeed.
                    getDetailCall.finished(detailEntity);
                }
            }
        }).start();
    }

}
