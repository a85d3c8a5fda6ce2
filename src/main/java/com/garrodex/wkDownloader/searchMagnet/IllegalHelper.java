/*
 * Keeps lists of blocked words fetched from a remote service and uses them to block search terms
 * and to drop or clean search results. init downloads the lists with an HTTP GET, parses the reply
 * with fastjson and stores four string sets; sInit becomes true only after all four are set. Every
 * check lets everything through unless both isStart, which reads ILLEGAL_WORD_STATE, and sInit are
 * true. DisposeManager calls fliter on each result list, and fliter applies the country check and
 * then the word-count check to every result.
 */
package com.garrodex.wkDownloader.searchMagnet;

import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

public class IllegalHelper {

    private static String TAG = "IllegalHelper";
    private static boolean sInit = false;
    /**
     * Switch read through isStart. While it is false, every check lets all searches and results
     * through, even with the lists loaded.
     */
    public static boolean ILLEGAL_WORD_STATE = false;
    /**
     * Empty until a successful init replaces all four sets.
     */
    private static HashSet<String> sCountry = new HashSet<>();
    private static HashSet<String> sMagnet = new HashSet<>();
    private static HashSet<String> sNo18 = new HashSet<>();
    private static HashSet<String> sSex = new HashSet<>();

    /**
     * Forwards to a Callback only when one is given, so callers may pass null to get no
     * notification.
     */
    public static class CallbackHelper {
        public static <T> void succeed(Callback<T> callback, T t) {
            if (callback != null) {
                callback.succeed(t);
            }
        }

        public static <T> void failed(Callback<T> callback, String msg) {
            if (callback != null) {
                callback.failed(msg);
            }
        }

        public static <T> void failed(Callback<T> callback, Throwable throwable) {
            if (callback != null) {
                callback.failed(throwable.toString());
            }
        }
    }

    public interface Callback<T> {
        void succeed(T s);

        void failed(String msg);
    }
    public static boolean isStart(){
        return ILLEGAL_WORD_STATE;
    }
    /**
     * @description: 初始化非法词库，结果通过回调通知调用者。
     */
    public static void init(Callback<Void> callback) {
        GetBuilder getBuilder = OkHttpUtils.get()
                .url("http://api.lexicon-service.example/lexicon/");//非法词库
        getBuilder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CallbackHelper.failed(callback, e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Expects code 200 and a data object holding country, magnet, no18 and
                            // sex, each with a list array. A missing key throws and is reported as
                            // failed; sets assigned before the throw stay replaced, while sInit
                            // keeps its old value.
                            JSONObject jsonObject = (JSONObject) JSONObject.parse(response);
                            if (jsonObject.getIntValue("code") == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                sCountry = GsonUtils.stringToHashSet(data.getJSONObject("country").getJSONArray("list").toJSONString(), String.class);
                                sMagnet = GsonUtils.stringToHashSet(data.getJSONObject("magnet").getJSONArray("list").toJSONString(), String.class);
                                sNo18 = GsonUtils.stringToHashSet(data.getJSONObject("no18").getJSONArray("list").toJSONString(), String.class);
                                sSex = GsonUtils.stringToHashSet(data.getJSONObject("sex").getJSONArray("list").toJSONString(), String.class);
                                sInit = true;
                                CallbackHelper.succeed(callback, null);
                            } else {
                                CallbackHelper.failed(callback, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CallbackHelper.failed(callback, e);
                        }
                    }
                });
    }
    /**
     * Rejects a word that contains any country entry as a substring. When the switch is off,
     * before init, or with no country entries, every word is allowed.
     */
    public static boolean isAllowSearch(String word){
        if (!isStart()){
            return true;
        }
        if (!sInit) {
            return true;
        }
        if (sCountry == null || sCountry.size() == 0) {
            return true;
        }
        for (String country : sCountry) {
            if (word.contains(country)) {
                return false;
            }
        }

        return true;
    }
    /**
     * @return boolean
     * @description: 判断是否需要屏蔽当前结果
     */
    public static boolean isShieldByCountry(ResultModel resultModel) {
        if (!isStart()){
            return false;
        }
        if (!sInit) {
            return false;
        }
        // An empty country list blocks no result, like isAllowSearch, which allows every
        // search in that case.
        if (sCountry == null || sCountry.size() == 0) {
            return false;
        }
        for (String country : sCountry) {
            // This is a substring match, so an entry found inside a longer word also shields the
            // result.
            if (resultModel.getTitle().contains(country)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Strips every matched no18 and sex entry from the title and shields the result when more than
     * five distinct entries matched, for example six. Each entry counts once however often it
     * appears, and the title changes even when the result is kept.
     */
    public static boolean isShieldByNo18AndSex(ResultModel resultModel) {
        if (!isStart()){
            return false;
        }
        if (!sInit) {
            return false;
        }
        int all = 0;
        List<String> list = new ArrayList<>();
        if (sNo18 != null && sNo18.size() > 0) {
            int now = 0;
            for (String no18 : sNo18) {
                // Entries are removed as matching goes, so an entry already cut out can stop a
                // later, overlapping entry from matching.
                if (resultModel.getTitle().contains(no18)) {
                    resultModel.setTitle(resultModel.getTitle().replace(no18, ""));
                    now++;
                    list.add(no18);
                }
            }
            all += now;
        }
        if (sSex != null && sSex.size() > 0) {
            int now = 0;
            for (String sex : sSex) {
                if (resultModel.getTitle().contains(sex)) {
                    resultModel.setTitle(resultModel.getTitle().replace(sex, ""));
                    now++;
                    list.add(sex);
                }
            }
            all += now;
        }
        return all > 5;
    }

    /**
     * While inactive, this returns the caller's own list; otherwise it returns a new list. The
     * country test runs first, so a result dropped there keeps its title, while kept results may
     * come back with shortened titles.
     */
    public static List<ResultModel> fliter(List<ResultModel> resultModels) {
        List<ResultModel> result = new ArrayList<>();
        if (!isStart()){
            return resultModels;
        }

        if (!sInit) {
            return resultModels;
        }
        for (ResultModel resultModel : resultModels) {
            if (IllegalHelper.isShieldByCountry(resultModel)) {
                continue;
            }
            if (IllegalHelper.isShieldByNo18AndSex(resultModel)) {
                continue;
            }
            result.add(resultModel);
        }
        return result;
    }
}
