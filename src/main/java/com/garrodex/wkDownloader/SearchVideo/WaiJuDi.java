/*
 * Wraps one video API in a shared instance. Each public method builds a relative path with its
 * query and passes it to get, which sends an OkHttpUtils GET to the base address and checks the
 * answer's "code" before handing on the raw body. search and getVideo give that body to the caller
 * unchanged. getLine, getDrama and vodDecrypt each wrap it in an HttpCallback that parses "data"
 * with fastjson and reports to their own typed callback. No state is shared between calls apart
 * from the constant base address.
 */
package com.garrodex.wkDownloader.SearchVideo;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * The WaiJuDi video API (source 2004): search, a video's detail, its play lines, a line's episodes, and the playable
 * address of an episode's play id. Every answer is {"code": 200, "msg", "data"}; another code is an error.
 */
public class WaiJuDi {
    private static final String API = "https://api.waijudi.example/vod/";
    /**
     * Built eagerly when the class loads; it holds no mutable fields, so every caller can share
     * this one instance.
     */
    private static final WaiJuDi sInstance = new WaiJuDi();

    public static WaiJuDi getInstance() {
        return sInstance;
    }

    /**
     * The keyword is URL-encoded as UTF-8 so that spaces and CJK text survive in the query; the
     * page number is appended as it is.
     */
    public void search(String keyword, int page, HttpCallback callback) {
        get("search?wd=" + EncodeUtils.urlEncode(keyword, "utf-8") + "&page=" + page, callback);
    }

    public void getVideo(String videoId, HttpCallback callback) {
        get("detail?id=" + videoId, callback);
    }

    public void getLine(String videoId, LineCallback callback) {
        get("lines?vid=" + videoId, new HttpCallback() {
            @Override
            public void error(String error) {
                callback.lineError(error);
            }

            @Override
            public void success(String body) {
                // The "data" array is copied into a new ArrayList of LineBean.
                ArrayList<LineBean> lines = new ArrayList<>(JSONObject.parseObject(body).getJSONArray("data").toJavaList(LineBean.class));
                // An empty array is reported as the error "no line", so lineSuccess only ever
                // receives at least one line.
                if (lines.isEmpty()) callback.lineError("no line");
                else callback.lineSuccess(lines);
            }
        });
    }

    public void getDrama(String lineId, String videoId, DramaCallback callback) {
        get("dramas?line=" + lineId + "&vid=" + videoId, new HttpCallback() {
            @Override
            public void error(String error) {
                callback.dramaError(error);
            }

            @Override
            public void success(String body) {
                // Unlike getLine, an empty episode list still goes to dramaSuccess.
                callback.dramaSuccess(new ArrayList<>(JSONObject.parseObject(body).getJSONArray("data").toJavaList(DramaBean.class)));
            }
        });
    }

    public void vodDecrypt(String playId, VodDecryptCallback callback) {
        get("play?id=" + EncodeUtils.urlEncode(playId, "utf-8"), new HttpCallback() {
            @Override
            public void error(String error) {
                // The failure hands back the play id rather than the error text, so the caller
                // knows which episode failed.
                callback.playerUrlError(playId);
            }

            @Override
            public void success(String body) {
                // The playable address is read from data.url.
                callback.playerUrlSuccess(JSONObject.parseObject(body).getJSONObject("data").getString("url"));
            }
        });
    }

    private void get(String path, HttpCallback callback) {
        // This is the only place a request is sent; every public method reaches the network
        // through here.
        OkHttpUtils.get().url(API + path).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures are reduced to the exception's toString.
                callback.error(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    // fastjson's getIntValue gives 0 when "code" is missing, so a body without a
                    // code is also treated as an error; its "msg" is then whatever the body holds.
                    if (json.getIntValue("code") != 200) {
                        callback.error(json.getString("msg"));
                        return;
                    }
                } catch (RuntimeException e) {
                    // A body that is not a JSON object ends up here and is reported as an error
                    // instead of reaching success.
                    callback.error(e.toString());
                    return;
                }
                // success runs outside the try, so an exception thrown by a success handler is not
                // turned into a second, error, callback. Those handlers parse the body again.
                callback.success(response);
            }
        });
    }
}
