package com.garrodex.wkDownloader.helper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garrodex.wkDownloader.callback.Callback;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.model.SearchAppData;
import com.garrodex.wkDownloader.model.SearchAppData2;
import com.garrodex.wkDownloader.utils.OkHttpUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The app-list service (AppConfig.appApi_url): each answer is {"code": 200, "msg": "...", "data": [apps]}, one
 * page (from 1) at a time. Answers come back on the main thread.
 */
public class HttpHelper {

    /** The apps of the day, newest first. */
    public static void everydayApp(int page, Callback<List<SearchAppData>> callback) {
        get("everyday?page=" + page, new TypeToken<List<SearchAppData>>() {}.getType(), callback);
    }

    /** The Lanzou apps whose name or tags hold the keyword. */
    public static void searchApp(int page, String keyword, Callback<List<SearchAppData>> callback) {
        get("search?page=" + page + "&keyword=" + OkHttpUtil.URLEncoder(keyword, "utf-8"),
                new TypeToken<List<SearchAppData>>() {}.getType(), callback);
    }

    /** The apps the search of the app sites finds for the keyword. */
    public static void vxatSearchApp(int page, String keyword, Callback<List<SearchAppData2>> callback) {
        get("vxat?page=" + page + "&keyword=" + OkHttpUtil.URLEncoder(keyword, "utf-8"),
                new TypeToken<List<SearchAppData2>>() {}.getType(), callback);
    }

    /**
     * Every call ends in exactly one of failed or succeed.
     */
    private static <T> void get(String path, Type type, Callback<T> callback) {
        // The body is treated as text and the code is only used in the error message.
        new OkHttpUtil().get(AppConfig.appApi_url + path, (body, code) -> {
            // An empty body counts as a network failure, and the code is shown in the message.
            if (body.isEmpty()) {
                callback.failed("网络错误(" + code + ")");
                return;
            }
            T data;
            try {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // A missing code or msg throws here and is reported below as 数据解析失败, not as the
                // service's message.
                if (answer.get("code").getAsInt() != 200) {
                    callback.failed(answer.get("msg").getAsString());
                    return;
                }
                // A missing or null data gives null to succeed.
                data = new Gson().fromJson(answer.get("data"), type);
            } catch (RuntimeException e) {
                callback.failed("数据解析失败");
                return;
            }
            // succeed is called outside the try, so an exception thrown inside the callback is not
            // reported as a parse failure.
            callback.succeed(data);
        });
    }
}
