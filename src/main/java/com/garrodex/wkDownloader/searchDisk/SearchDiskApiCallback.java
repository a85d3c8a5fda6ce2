/*
 * Runs keyword searches against several remote search services and turns each hit into a row
 * object that is handed, one at a time, to a callback the caller supplies. Each static method
 * takes a row index, a keyword, a page and a callback. It fills a request from an AppConfig
 * template or a built body, sends it asynchronously, then reads the reply as JSON or cuts it apart
 * between fixed HTML marker strings. Most methods report success or failure through isSuccessful
 * before they emit rows, and most keep a row only when the violation check against AppConfig.侵权违禁
 * returns 0. Disk searches emit DiskListViewAdapter.ListData rows, and the last four methods emit
 * SeListViewAdapter.ListData rows. The class has no fields, so calls share no state and can run in
 * any order or overlap.
 */
package com.garrodex.wkDownloader.searchDisk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.Gson;
import com.one.security.Security;
import com.garrodex.appupdate.util.TextUtil;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.searchSoftware.SeDataApiCallback;
import com.garrodex.wkDownloader.searchSoftware.SeListViewAdapter;
import com.garrodex.wkDownloader.utils.JsonUtil.Json;
import com.garrodex.wkDownloader.utils.OkHttpUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Every method copies its first argument i unchanged into each emitted row's index, and the two UP
 * methods also copy it into each child row. Rows therefore carry i, not their position in the
 * reply. Results come back later on a callback, so a method returns before any row is delivered.
 */
public class SearchDiskApiCallback {
    //猫狸云
    public static void get_猫狸云盘_Data(int i,String keyword,int page, DiskDataApiCallback diskDataCallback) {
        // Any exception thrown while the body is built or the request is started is caught below
        // and only logged, and in that case the callback is never told about success or failure.
        try {
            // Gson serialises the map to a JSON object with these six keys. Page stays a number
            // and exact stays a boolean, while size is fixed at 10 hits per page. Because the map
            // is a HashMap, the key order in the JSON is not fixed.
            Map<String, Object> postData = new HashMap<>();
            postData.put("q",keyword);
            postData.put("page",page);
            postData.put("size",10);
            postData.put("time","year");
            postData.put("type","");
            postData.put("exact",true);
            Gson gson = new Gson();
            String jsonInputString = gson.toJson(postData);
            OkHttpUtil okHttpUtil = new OkHttpUtil();
            // The callback's status code is ignored here: success is decided only by whether the
            // response text is empty.
            okHttpUtil.post("https://hunhepan.com/open/search/disk", jsonInputString, new OkHttpUtil.CallBack() {
                @Override
                public void onCallBack(String response, int code) {
                    // Success is reported before parsing, so a non-empty body that fails to parse
                    // still counts as successful and simply yields no rows.
                    if (!response.isEmpty()) {
                        diskDataCallback.isSuccessful(true);
                        try {
                            // Expects a reply shaped like {"data":{"list":[...]}}, where each list
                            // entry has link, disk_name and shared_time strings.
                            JSONObject jsonObject = Json.newJSONObject(response);
                            JSONObject data = Json.getObj(jsonObject, "data");
                            JSONArray arr = Json.getArray(data, "list");
                            for (int ii = 0; ii < arr.length(); ii++) {
                                // getString throws when a key is missing. The catch below then
                                // ends the loop, so rows already sent stay sent and later entries
                                // are dropped.
                                String url = arr.getJSONObject(ii).getString("link");
                                String title = arr.getJSONObject(ii).getString("disk_name");
                                String text = "分享日期:" + arr.getJSONObject(ii).getString("shared_time");
                                String source = "";
                                // The source label is picked from the first host substring that
                                // matches, in this order. For example, a link that contains none
                                // of the four substrings leaves source empty, and the row then
                                // reads "来源于：提供".
                                if (TextUtil.searchText(url, "pan.baidu.com", 0) != -1) {
                                    source = "https://pan.baidu.com/";
                                } else if (TextUtil.searchText(url, "aliyundrive.com", 0) != -1) {
                                    source = "https://www.aliyundrive.com/";
                                } else if (TextUtil.searchText(url, "quark.cn", 0) != -1) {
                                    source = "https://pan.quark.cn/";
                                } else if (TextUtil.searchText(url, "xunlei", 0) != -1) {
                                    source = "https://pan.cyvolio.com/";
                                }

                                // A result of 0 from isViolation means the raw title passed the
                                // check against AppConfig.侵权违禁. Any other value drops the entry
                                // without telling the caller.
                                if (Utils.isViolation(AppConfig.侵权违禁, title) == 0) {
                                    DiskListViewAdapter.ListData listData = new DiskListViewAdapter.ListData();
                                    // Tags are stripped only for display. The violation check just
                                    // above ran on the title with its tags still in place.
                                    listData.setTitle(Utils.delHtmlTags(title));//标题
                                    listData.setTime(text);//更新时间
                                    listData.setUrl(url);//链接地址
                                    listData.setSource("来源于：" + source + "提供");//布局的来源
                                    listData.setSource_button("猫狸云盘");//布局的来源按钮
                                    // Each disk source method stamps its own viewType, numbered 1
                                    // to 7 across this class, and this one uses 3.
                                    listData.setViewType(3);//视图类型
                                    listData.setIndex(i);
                                    diskDataCallback.call(listData);
                                }
                            }


                        } catch (Exception e) {
                        }
                    } else {
                        diskDataCallback.isSuccessful(false);
                    }
                }
            });
        } catch (Exception e) {
            // Only failures that happen before the request is sent reach this log. Parse errors
            // inside the callback are handled by the inner catch.
            Log.d("SearchDiskCallback","SearchDiskCallback++"+e.toString());

        }
    }
    //盘搜搜
    public static void get_盘搜搜_Data(int i,String keyword,int page, DiskDataApiCallback diskDataCallback) {
        // The page number replaces "{page}" first, and then the keyword, passed through
        // Utils.URLEncoder with utf-8, replaces "{keyword}". For example, page 3 turns "{page}" in
        // the template into "3".
        String url = TextUtil.filtration(AppConfig.盘搜搜_url, "{page}", String.valueOf(page));
        url = TextUtil.filtration(url, "{keyword}", Utils.URLEncoder(keyword, "utf-8"));

        OkHttpUtil okHttpUtil = new OkHttpUtil();
        okHttpUtil.get(url, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String response, int code) {
                // As in the other GET methods, only an empty body counts as failure. An HTML page
                // whose markers have changed still reports success and produces no rows.
                if (!response.isEmpty()) {
                    diskDataCallback.isSuccessful(true);
                    String tital = "";
                    String time = "";
                    String source = "";
                    String url = "";
                    // First cuts out the block between the result wrapper and the pager, then
                    // splits that block into one string per "resource-item-wrap valid" item, each
                    // ending at the triple closing div.
                    String data = TextUtil.getCentreText2(response, "<div class=\"result-wrap\">", "<div class=\"pager-wrap\">");
                    String[] items = TextUtil.getCentreText(data, "<div class=\"resource-item-wrap valid\">", "</div></div></div>");
                    for (int ii = 0; ii < items.length; ii++) {
                        // The link is found in two steps: first the text from the valid anchor up
                        // to </h3>, then the href value inside it. This keeps an earlier href
                        // elsewhere in the item from being picked.
                        String url_text = TextUtil.getCentreText2(items[ii], "<a class=\"valid\"", "</h3>");
                        url_text = TextUtil.getCentreText2(url_text, "href=\"", "\"");
                        String date_text = TextUtil.getCentreText2(items[ii], "<p class=\"time\">", "</p>");
                        // The title is the text between the first ">" in the item and the next
                        // "</a>", with any leftover tags removed on the next line.
                        String title_text = TextUtil.getCentreText2(items[ii], ">", "</a>");
                        title_text = Utils.DelTagsUtil.delHtmlTags(title_text);
                        // The scraped href is relative, so it is prefixed with a fixed site origin
                        // to give an absolute link.
                        url = "https://www.xuebapan.com" + url_text;
                        time = "分享日期:" + date_text;
                        tital = title_text;
                        source = "http://www.pansoso.org提供";


                        // The check runs on the tag-stripped title, unlike the JSON method above,
                        // which checks the raw title.
                        if (Utils.isViolation(AppConfig.侵权违禁, tital) == 0) {
                            DiskListViewAdapter.ListData listData = new DiskListViewAdapter.ListData();
                            listData.setTitle(tital);//标题
                            listData.setTime(time);//更新时间
                            listData.setUrl(url);//链接地址
                            listData.setSource(source);//布局的来源
                            listData.setSource_button("盘搜搜");//布局的来源按钮
                            listData.setViewType(4);//视图类型
                            listData.setIndex(i);
                            diskDataCallback.call(listData);
                        }
                    }
                } else {
                    diskDataCallback.isSuccessful(false);
                }

            }
        });
    }
    //兄弟盘
    public static void get_兄弟盘_Data(int i,String keyword,int page, DiskDataApiCallback diskDataCallback) {

        // This source is filled from its own template the same way, page first and then the
        // encoded keyword. It also sends a desktop browser User-Agent header with the request.
        String url = TextUtil.filtration(AppConfig.兄弟盘_url, "{page}", String.valueOf(page));
        url = TextUtil.filtration(url, "{keyword}", Utils.URLEncoder(keyword, "utf-8"));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.93 Safari/537.36");
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        okHttpUtil.get(url, headers, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String response, int code) {
                if (!response.isEmpty()) {
                    // Logs the whole HTML body at debug level on every non-empty reply.
                    Log.d("SearchDiskCallback", "get_兄弟盘_Data->:" + response);

                    diskDataCallback.isSuccessful(true);
                    String tital = "";
                    String time = "";
                    String source = "";
                    String url = "";
                    // The results sit between the closing dropdown menu and the cell group. Each
                    // item runs from "<van-row>" to "</van-card>".
                    String data = TextUtil.getCentreText2(response, "</van-dropdown-menu>", "<van-cell-group>");
                    String[] items = TextUtil.getCentreText(data, "<van-row>", "</van-card>");
                    for (int ii = 0; ii < items.length; ii++) {
                        String url_text = TextUtil.getCentreText2(items[ii], "<a href=\"", "\"");
                        String url_tital = TextUtil.getCentreText2(items[ii], ">", "</a>");
                        // The title marker must match exactly, including the leading space and the
                        // full inline style. If either changes, the title comes back empty and
                        // only the violation check decides whether the row is still sent.
                        String title_text = TextUtil.getCentreText2(items[ii], " <div style=\"font-size:medium;font-weight: 550;padding-top: 5px;\">", "</div>");
                        // Removes the 'color:red;' attribute text used for keyword highlighting
                        // before the tags themselves are stripped.
                        title_text = TextUtil.filtration(title_text, "'color:red;'", "");
                        title_text = Utils.DelTagsUtil.delHtmlTags(title_text);
                        // The href is relative and is joined to a fixed origin. The page gives no
                        // share date, so the time line always says unknown.
                        url = "https://xiongdipan.com" + url_text;
                        time = "分享日期:" + "未知";
                        tital = title_text;
                        source = "https://xiongdipan.com/提供";


                        if (Utils.isViolation(AppConfig.侵权违禁, tital) == 0) {
                            DiskListViewAdapter.ListData listData = new DiskListViewAdapter.ListData();
                            listData.setTitle(tital);//标题
                            listData.setTime(time);//更新时间
                            listData.setUrl(url);//链接地址
                            listData.setSource(source);//布局的来源
                            listData.setSource_button("兄弟盘");//布局的来源按钮
                            listData.setViewType(5);//视图类型
                            listData.setIndex(i);
                            diskDataCallback.call(listData);
                        }
                    }

                } else {
                    diskDataCallback.isSuccessful(false);
                    Log.d("SearchDiskCallback", "get_兄弟盘_Data->:" + response);
                }
            }
        });
    }
    //小白盘
    public static void get_小白盘_Data(int i,String keyword,int page, DiskDataApiCallback diskDataCallback) {

        // Filled from its own template, page first and then the encoded keyword, and sent as a
        // plain GET with no extra headers.
        String url = TextUtil.filtration(AppConfig.小白盘_url, "{page}", String.valueOf(page));
        url = TextUtil.filtration(url, "{keyword}", Utils.URLEncoder(keyword, "utf-8"));
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        okHttpUtil.get(url, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String response, int code) {
                if (!response.isEmpty()) {
                    diskDataCallback.isSuccessful(true);
                    String tital = "";
                    String time = "";
                    String source = "";
                    String url = "";

                    String data = TextUtil.getCentreText2(response, "<div class=\"col-sm-1  col-xs-2 no-padding photobox\">", "<van-cell-group>");
                    // Items are taken from the whole response, one per "job-title" heading up to
                    // its "</h4>".
                    String[] items = TextUtil.getCentreText(response, "<h4 class=\"job-title\" >", "</h4>");
                    for (int ii = 0; ii < items.length; ii++) {
                        // The first href in the heading is used as a relative path and joined to a
                        // fixed origin below.
                        String url_text = TextUtil.getCentreText2(items[ii], "href=\"", "\"");
                        // The title is the text after 'html">' up to the next "<". For example,
                        // 'x.html">Foo<em>bar</em>' yields only "Foo", because the highlighted
                        // part starts a new tag.
                        String url_tital = TextUtil.getCentreText2(items[ii], "html\">", "<");
                        url_tital = TextUtil.filtration(url_tital, "'color:red;'", "");
                        url_tital = Utils.DelTagsUtil.delHtmlTags(url_tital);
                        url = "http://www.xiaobaipan.com" + url_text;
                        // The time line holds the current clock value in milliseconds at parse
                        // time, for example "分享日期:" followed by a 13-digit number, not a value
                        // read from the page.
                        time = "分享日期:" + Long.parseLong(String.valueOf(System.currentTimeMillis()));
                        tital = url_tital;
                        source = "http://www.xiaobaipan.com/提供";


                        if (Utils.isViolation(AppConfig.侵权违禁, tital) == 0) {
                            DiskListViewAdapter.ListData listData = new DiskListViewAdapter.ListData();
                            listData.setTitle(tital);//标题
                            listData.setTime(time);//更新时间
                            listData.setUrl(url);//链接地址
                            listData.setSource(source);//布局的来源
                            listData.setSource_button("小白盘");//布局的来源按钮
                            listData.setViewType(6);//视图类型
                            listData.setIndex(i);
                            diskDataCallback.call(listData);
                        }
                    }
                } else {
                    diskDataCallback.isSuccessful(false);
                }
            }
        });
    }
    //搜度
    public static void get_搜度_Data(int i,String keyword,int page, DiskDataApiCallback diskDataCallback) {
        // No request is sent here: the filled template becomes the link of every row, and success
        // depends only on whether that string is empty.
        String url = TextUtil.filtration(AppConfig.搜度_url, "{keyword}", Utils.URLEncoder(keyword, "utf-8"));
        if (TextUtils.isEmpty(url)) {
            diskDataCallback.isSuccessful(false);
        } else {
            diskDataCallback.isSuccessful(true);
        }
        String tital = "";
        String time = "";
        String source = "";
        // Emits ten rows, each with the keyword as its title and the same link. Each row's time is
        // read from the clock inside the loop, so two rows can differ by a millisecond.
        for (int ii = 0; ii < 10; ii++) {
            tital = keyword;
            time = "分享日期:" + Long.parseLong(String.valueOf(System.currentTimeMillis()));
            source = "http://www.vpansou.com/提供";

            if (Utils.isViolation(AppConfig.侵权违禁, tital) == 0) {
                DiskListViewAdapter.ListData listData = new DiskListViewAdapter.ListData();
                listData.setTitle(tital);//标题
                listData.setTime(time);//写入本地时间
                listData.setUrl(url);//链接地址
                listData.setSource(source);//布局的来源
                listData.setSource_button("搜度");//布局的来源按钮
                listData.setViewType(7);//视图类型
                listData.setIndex(i);
                diskDataCallback.call(listData);
            }
        }
    }
    //UP云搜源
    public static void get_up_Data(int i,String keyword,int page, DiskDataApiCallback diskDataCallback) {
        // Both UP methods send the same Referer header and differ only in their template,
        // viewType, button label and logging.
        String url = TextUtil.filtration(AppConfig.UP云搜1_url, "{page}", String.valueOf(page));
        url = TextUtil.filtration(url, "{keyword}", Utils.URLEncoder(keyword, "utf-8"));

        OkHttpUtil okHttpUtil = new OkHttpUtil();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", "https://www.upyunso.com/");
        okHttpUtil.get(url, headers, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String response, int code) {
                if (!response.isEmpty()) {
                    diskDataCallback.isSuccessful(true);
                    // The reply body is base64 text. It is decoded to bytes and turned back into a
                    // string before being read as JSON shaped like {"result":{"items":[...]}}.
                    String result = TextUtil.byteToString(EncodeUtils.base64Decode(response));
                    Timber.d("get_up_Data++"+result);
                    JSONObject jsonObject = Json.newJSONObject(result);
                    JSONObject data = Json.getObj(jsonObject, "result");
                    JSONArray results = Json.getArray(data, "items");
                    int length = Json.getArrayLength(results);
                    String tital = "";
                    String time = "";
                    String source = "";
                    for (int ii = 0; ii < length; ++ii) {
                        JSONObject json = Json.getArrayObj(results, ii);
                        String title = Json.getString(json, "title");
                        String page_url = Json.getString(json, "page_url");
                        JSONArray content = Json.getArray(json, "content");
                        String date = Json.getString(json, "insert_time");
                        // Removes the <em> highlight tags before the ad checks, so a keyword match
                        // inside <em> does not hide an ad word from searchText.
                        title = TextUtil.filtration(title, "<em>", "");
                        title = TextUtil.filtration(title, "</em>", "");

                        //============================过滤一些广告
                        if (TextUtil.searchText(title, "莆田", 0) != -1) {
                            // Each check is a case-sensitive substring match that skips the item
                            // without emitting anything. For example, "Ai" skips a title like
                            // "Airline Guide" but not "ai tools", which is why "gpt" and "GPT"
                            // need separate checks.
                            continue;
                        }
                        if (TextUtil.searchText(title, "gpt", 0) != -1) {
                            continue;
                        }
                        if (TextUtil.searchText(title, "GPT", 0) != -1) {
                            continue;
                        }
                        if (TextUtil.searchText(title, "Ai", 0) != -1) {
                            continue;
                        }
                        // A title that still holds "<strong>" after the <em> removal is skipped as
                        // well.
                        if (TextUtil.searchText(title, "<strong>", 0) != -1) {
                            continue;
                        }
                        if (TextUtil.searchText(title, "万象", 0) != -1) {
                            continue;
                        }
                        //============================

                        tital = title;
                        // The time is the raw insert_time string with no "分享日期:" prefix, unlike
                        // the HTML sources.
                        time = date;
                        source = "http://www.upyunso.com提供";


                        if (Utils.isViolation(AppConfig.侵权违禁, tital) == 0) {
                            DiskListViewAdapter.ListData listData = new DiskListViewAdapter.ListData();

                            listData.setTitle(tital);//文件名称
                            listData.setTime(time);//文件分享时间
                            // The row links to page_url, the result's own page, rather than to any
                            // link inside content.
                            listData.setUrl(page_url);//链接地址
                            listData.setSource(source);//布局的来源
                            listData.setSource_button("UP云搜1");//布局的来源按钮
                            listData.setViewType(1);//视图类型
                            listData.setIndex(i);

                            //子数据
                            List<DiskListViewAdapter.ListData.ListData2> listData2s = new ArrayList<>();
                            // At most ten children are built, so a content array of 14 entries
                            // gives 10 child rows. The child's URL field holds the file size
                            // string, not a link.
                            for (int iii = 0; iii < Json.getArrayLength(content) && iii < 10; iii++) {
                                JSONObject childJson = Json.getArrayObj(content, iii);
                                DiskListViewAdapter.ListData.ListData2 childData = new DiskListViewAdapter.ListData.ListData2();
                                childData.setChildTitle(Json.getString(childJson, "title"));//文件名称
                                childData.setChildUrl(Json.getString(childJson, "size"));//文件大小
                                childData.setIndex(i);
                                listData2s.add(childData);
                            }
                            listData.setChildDataList(listData2s);
                            // The row is sent only after its child list is attached, so a receiver
                            // always sees the children.
                            diskDataCallback.call(listData);

                        }
                    }
                } else {
                    diskDataCallback.isSuccessful(false);
                }
            }
        });
    }
    //UP云搜源2
    public static void get_up2_Data(int i,String keyword,int page, DiskDataApiCallback diskDataCallback) {
        // Same flow as the method above, but with the second template. The filled URL and every
        // response are logged at debug level.
        String url =  TextUtil.filtration(AppConfig.UP云搜2_url, "{page}", String.valueOf(page));
        url = TextUtil.filtration(url, "{keyword}", Utils.URLEncoder(keyword, "utf-8"));
        Log.d("SearchDiskCallback", "get_up2_Data->:" + url);
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", "https://www.upyunso.com/");
        okHttpUtil.get(url, headers, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String response, int code) {
                // The response is logged before the emptiness check as well as after it, so a
                // non-empty body appears twice in the log.
                Log.d("SearchDiskCallback", "get_up2_Data->:" + response);
                if (!response.isEmpty()) {

                    diskDataCallback.isSuccessful(true);
                    Log.d("SearchDiskCallback", "get_up2_Data->:" + response);
                    String result = TextUtil.byteToString(EncodeUtils.base64Decode(response));
                    JSONObject jsonObject = Json.newJSONObject(result);
                    JSONObject data = Json.getObj(jsonObject, "result");
                    JSONArray results = Json.getArray(data, "items");
                    int length = Json.getArrayLength(results);
                    String tital = "";
                    String time = "";
                    String source = "";
                    for (int ii = 0; ii < length; ++ii) {
                        JSONObject json = Json.getArrayObj(results, ii);
                        String title = Json.getString(json, "title");
                        String page_url = Json.getString(json, "page_url");
                        String date = Json.getString(json, "insert_time");
                        title = TextUtil.filtration(title, "<em>", "");
                        title = TextUtil.filtration(title, "</em>", "");
                        JSONArray content = Json.getArray(json, "content");
                        //============================过滤一些广告
                        if (TextUtil.searchText(title, "莆田", 0) != -1) {
                            continue;
                        }
                        if (TextUtil.searchText(title, "gpt", 0) != -1) {
                            continue;
                        }
                        if (TextUtil.searchText(title, "GPT", 0) != -1) {
                            continue;
                        }
                        if (TextUtil.searchText(title, "Ai", 0) != -1) {
                            continue;
                        }
                        if (TextUtil.searchText(title, "<strong>", 0) != -1) {
                            continue;
                        }
                        if (TextUtil.searchText(title, "万象", 0) != -1) {
                            continue;
                        }
                        //============================

                        tital = title;
                        time = date;
                        source = "http://www.upyunso.com提供";


                        if (Utils.isViolation(AppConfig.侵权违禁, tital) == 0) {
                            DiskListViewAdapter.ListData listData = new DiskListViewAdapter.ListData();
                            listData.setTitle(tital);//文件名称
                            listData.setTime(time);//文件分享时间
                            listData.setUrl(page_url);//链接地址
                            listData.setSource(source);//布局的来源
                            listData.setSource_button("UP云搜2");//布局的来源按钮
                            listData.setViewType(2);//视图类型
                            listData.setIndex(i);

                            //子数据
                            List<DiskListViewAdapter.ListData.ListData2> listData2s = new ArrayList<>();
                            for (int iii = 0; iii < Json.getArrayLength(content) && iii < 10; iii++) {
                                JSONObject childJson = Json.getArrayObj(content, iii);
                                DiskListViewAdapter.ListData.ListData2 childData = new DiskListViewAdapter.ListData.ListData2();
                                childData.setChildTitle(Json.getString(childJson, "title"));//文件名称
                                childData.setChildUrl(Json.getString(childJson, "size"));//文件大小
                                childData.setIndex(i);
                                listData2s.add(childData);
                            }
                            listData.setChildDataList(listData2s);
                            diskDataCallback.call(listData);

                        }
                    }
                } else {
                    diskDataCallback.isSuccessful(false);
                }
            }
        });
    }
    //===================域方

    public static void get_域方_Data(int i,String keyword,int page, SeDataApiCallback diskDataCallback) {
        try {
            // The keyword goes through Security's encrypt and then URL encoding once. The result
            // replaces "{keyword}" in the template after "{page}" has been filled.
            String encodedKeyword = URLEncoder.encode(Security.getInstance().getEncrypt().encrypt(keyword), "utf-8");
            String url = AppConfig.yf蓝奏云_url;
            url = TextUtil.filtration(url, "{page}", String.valueOf(page));
            url = TextUtil.filtration(url, "{keyword}", encodedKeyword);

            // The body carries encodedKeyword, which is already encrypted and URL-encoded, encrypted and
            // encoded a second time. The URL uses one pass and the body uses two, so changing
            // either order changes what is sent.
            String postData = "keyword=" + URLEncoder.encode(Security.getInstance().getEncrypt().encrypt(encodedKeyword), "utf-8");
            // The form has a single field, dataString, whose value is itself a "keyword=..."
            // string and not a separate keyword field.
            Map<String, String> params = new HashMap();
            params.put("dataString", postData);

            OkHttpUtils
                    .post()
                    .url(url)
                    .params(params)
                    .headers(null)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport or HTTP error reports failure and emits no rows.
                            diskDataCallback.isSuccessful(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Success is reported before parsing, so a body that is not the
                                // expected JSON still counts as a success with no rows.
                                diskDataCallback.isSuccessful(true);
                                Log.d("responseonResponse", response);
                                JSONObject jsonObject = Json.newJSONObject(response);

                                // Expects {"data":{"search":[...]}}, where each entry gives an app
                                // name, id, icon and size.
                                JSONObject dataObject = Json.getObj(jsonObject, "data");
                                JSONArray results = Json.getArray(dataObject, "search");

                                int length = Json.getArrayLength(results);

                                for (int ii = 0; ii < length; ++ii) {
                                    JSONObject json = Json.getArrayObj(results, ii);
                                    String app_name = Json.getString(json, "app_name");
                                    String app_id = Json.getString(json, "app_id");
                                    String app_logo = Json.getString(json, "app_icon");//图标
                                    String size = Json.getString(json, "size");//大小
                                    // The link is a fixed share-site prefix with app_id appended.
                                    // The time field of the row is given the size string instead
                                    // of a date.
                                    String url = "https://www.lanzoum.com/" + app_id;
                                    if (Utils.isViolation(AppConfig.侵权违禁, app_name) == 0) {
                                        SeListViewAdapter.ListData data = new SeListViewAdapter.ListData();
                                        data.setTitle(app_name);
                                        data.setTime(size);
                                        data.setImg(app_logo);
                                        data.setUrl(url);
                                        data.setSource("http://www.lanzouyun.com提供");
                                        data.setSource_button("蓝奏云1");
                                        data.setIndex(i);
                                        diskDataCallback.call(data);
                                    }
                                }

                            } catch (Exception e) {
                                // A parse error stops the loop, and rows already sent stay sent.
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            // An encryption or encoding failure lands here before any request is sent, so the
            // callback is never told about success or failure.
            e.printStackTrace();
        }
    }
    //======================葫芦
    public static void get_葫芦_Data(int i,String keyword,int page, SeDataApiCallback diskDataCallback) {
        // The URL is built by concatenation, not by filling a template: the config prefix, then
        // the page, then "&keyword=" and the keyword as given. For example, page 2 and keyword
        // "abc" give the prefix followed by "2&keyword=abc".
        String url = AppConfig.lanso_葫芦 + page + "&keyword=" + keyword;
        OkHttpUtils
                .post()
                .url(url)
                .headers(null)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        diskDataCallback.isSuccessful(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // As with the other POST sources, success is reported before the body
                            // is parsed.
                            diskDataCallback.isSuccessful(true);

                            //解析json
                            //自带分页
                            JSONObject myObject = Json.newJSONObject(response);
                            // Reads the "gameapps" array. Each entry gives apptitle, applogo,
                            // appdesc and a nested localurl object whose url is the download link.
                            JSONArray gameApps = Json.getArray(myObject, "gameapps");

                            // 存储游戏应用信息的列表
                            List<JSONObject> gameAppList = new ArrayList<>();

                            // 遍历每个游戏应用信息
                            for (int index = 0; index < gameApps.length(); ++index) {
                                JSONObject gameAppObject = Json.getArrayObj(gameApps, index);
                                // 解析游戏应用信息
                                String appTitle = Json.getString(gameAppObject, "apptitle");
                                String appIcon = Json.getString(gameAppObject, "applogo");
                                String appDescription = Json.getString(gameAppObject, "appdesc");
                                // If localurl is absent, the Json helper decides what the download
                                // URL becomes, because both lookups go through it.
                                String downloadUrl = Json.getString(Json.getObj(gameAppObject, "localurl"), "url");

                                // Replaces every "破解" with "绿色" in the title. The violation check
                                // below therefore runs on the replaced text.
                                appTitle = TextUtil.filtration(appTitle, "破解", "绿色");
                                // The replacement runs before getTextLeft with 10, so the cut
                                // applies to the already replaced description.
                                appDescription = TextUtil.getTextLeft(TextUtil.filtration(appDescription, "破解", "绿色"), 10);
                                if (Utils.isViolation(AppConfig.侵权违禁, appTitle) == 0) {
                                    SeListViewAdapter.ListData data = new SeListViewAdapter.ListData();
                                    data.setTitle(appTitle);
                                    data.setTime(appDescription);
                                    data.setUrl(downloadUrl);
                                    data.setImg(appIcon);
                                    data.setSource("https://lanzuoyun.com/提供");
                                    data.setSource_button("蓝奏云3");
                                    data.setIndex(i);
                                    diskDataCallback.call(data);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //=============蓝白
    public static void get_蓝白_Data(int i,String keyword,int page, SeDataApiCallback diskDataCallback) {
        // The handler is bound to the main looper. The blocking network call runs on a new thread,
        // and parsing and the callbacks run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    String url = AppConfig.蓝白_url;
                    // 构造 POST 请求的 JSON 数据
                    JSONObject json = new JSONObject();
                    // The body is a JSON object with fixed action, type and channel values plus
                    // the keyword and page, sent as application/json.
                    json.put("_ajax", "apps2");
                    json.put("_ajax_type", "search2");
                    json.put("app_channel", "JIE");
                    json.put("keyword", keyword);
                    json.put("page", page);
                    Log.d("SearchDiskCallback++", "Response: " + page);

                    // This uses OkHttp's create(String, MediaType) order of arguments, with the
                    // content first and the media type second.
                    RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json; charset=utf-8"));

                    Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.150 Safari/537.36")
                            .build();

                    // Try-with-resources closes the response on every path, including when the
                    // body read throws.
                    try (Response response = client.newCall(request).execute()) {
                        if (response.isSuccessful()) {
                            // The body can be read only once, so it is read into a string here on
                            // the worker thread before the hand-off.
                            String responseBody = response.body().string();

                            // 检查 responseBody 是否为 null
                            final String responseBodyString = responseBody != null ? responseBody.toString() : "";

                            // 打印响应内容，检查内容是否为空
                            Log.d("get_蓝白_Data++", "Response: " + responseBody);


                            // 切换到主线程
                            handler.post(new Runnable() {
                                // Runs on the main thread. A failure to parse is printed and ends
                                // the loop, so any rows already sent remain.
                                @Override
                                public void run() {
                                    try {
                                        // 解析 JSON 数据
                                        JSONObject jsonResponse = new JSONObject(responseBodyString);
                                        // getJSONArray throws if "list" is missing. That leaves
                                        // the callback without any rows and without any failure
                                        // signal.
                                        JSONArray listArray = jsonResponse.getJSONArray("list");

                                        // Iteration starts at 0, so every element of "list" is
                                        // delivered.
                                        for (int ii = 0; ii < listArray.length(); ii++) {
                                            String id = "";
                                            String name = "";
                                            long size = 0;
                                            String icon = "";
                                            String address = "";
                                            long upload_time = 0;
                                            String upload_date = "";
                                            String user = "";

                                            // 遍历数组，读取每个 JSON 对象
                                            JSONObject listObject = listArray.getJSONObject(ii);

                                            // 获取各个字段
                                            id = listObject.optString("id");
                                            // The opt getters return an empty string or 0 for
                                            // missing fields, so an entry without a name still
                                            // becomes a row with an empty title.
                                            name = listObject.optString("name");
                                            size = listObject.optLong("size");
                                            icon = listObject.optString("icon");
                                            address = listObject.optString("address");
                                            upload_time = listObject.optLong("upload_time");
                                            upload_date = listObject.optString("upload_date");
                                            user = listObject.optString("user");


                                            SeListViewAdapter.ListData data = new SeListViewAdapter.ListData();
                                            data.setTitle(name);
                                            // The time line joins the user, a label and the raw
                                            // upload_time number. For example, user "u1" and
                                            // upload_time 1234 give "u1更新时间:1234".
                                            data.setTime(user + "更新时间:" + upload_time);
                                            data.setUrl(address);
                                            data.setImg(icon);
                                            data.setSource("https://wwww.vxat.com/提供");
                                            data.setSource_button("蓝白");
                                            data.setIndex(i);
                                            diskDataCallback.call(data);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            // For a non-2xx reply, only the error body is logged, and the callback
                            // is not called.
                            Log.d("SearchDiskCallback2++", "Error: " + (response.body() != null ? response.body().string() : "No response body"));
                        }
                    }
                } catch (IOException e) {
                    // A network failure on the worker thread is logged here, and no callback is
                    // made.
                    Log.e("SearchDiskCallback++", "IOException: " + e.getMessage());
                    e.printStackTrace();
                } catch (Exception e) {
                    Log.e("SearchDiskCallback++", "Exception: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }
    //======================vxat
    public static void get_vxat_Data( int i,String keyword,int page, SeDataApiCallback diskDataCallback) {
        try {
            // "{page}" is filled first, and then the keyword is put into the template as given,
            // with no encoding step.
            String url = AppConfig.vxat_url;
            url = TextUtil.filtration(url, "{page}", String.valueOf(page));
            url = TextUtil.filtration(url, "{keyword}", keyword);

            OkHttpUtils
                    .post()
                    .url(url)
                    .headers(null)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Logs the whole HTML reply at debug level through Timber.
                            Timber.d("get_vxat_Data++"+response);
                            try {
                                String title = "";
                                String img = "";
                                String text = "";
                                String postUrl = "";


                                // The posts are cut in two steps: first the async list container
                                // up to the "load more" link, then one string per post, running
                                // from the post image div to the footer close.
                                String[] posts = TextUtil.getCentreText(TextUtil.getCentreText2(response, "<div data-async=\"append\">", "data-async-link>加载更多</a>"), "<div class=\"post-img\">", "</span> </footer>");
                                for (int iiii = 0; iiii < posts.length; iiii++) {
                                    // The title comes from the first title attribute in the post,
                                    // and the image from the first img src.
                                    title = TextUtil.getCentreText2(posts[iiii], "title=\"", "\"");
                                    img = TextUtil.getCentreText2(posts[iiii], "<img src=\"", "\"");
                                    text = TextUtil.getCentreText2(posts[iiii], "<p class=\"post-text\">", "</p>");
                                    // postUrl is the first href found in the post.
                                    postUrl = TextUtil.getCentreText2(posts[iiii], "href=\"", "\"");

                                    // Replaces "破解" with "绿色" in both the summary and the title.
                                    // The check below then runs on the replaced title.
                                    text = TextUtil.filtration(text, "破解", "绿色");
                                    title = TextUtil.filtration(title, "破解", "绿色");
                                    // This method filters with Utils.检测是否包含违规词 against the same
                                    // list, and again 0 means the row is kept.
                                    if (Utils.检测是否包含违规词(AppConfig.侵权违禁, title) == 0) {
                                        SeListViewAdapter.ListData data = new SeListViewAdapter.ListData();
                                        data.setTitle(title);
                                        data.setTime(text);
                                        data.setUrl(postUrl);
                                        data.setImg(img);
                                        data.setSource("https://wwww.vxat.com/提供");
                                        data.setSource_button("蓝奏云2");
                                        data.setIndex(i);
                                        diskDataCallback.call(data);

                                    }
                                }

                            } catch (Exception e) {
                                // A parse error stops the loop, and rows already sent remain sent.
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {

        }
    }
}
