/*
 * Resolves a content hash into file listings and download links by calling three remote parse
 * services (the YouYou, QianPeng and ShuangXi helpers), each over blocking form-encoded HTTP
 * POSTs. Every request carries a "check" payload with call-specific fields and a "baseSign"
 * payload with user, device GUID and time data; both are JSON run through EncryptUtils.encode and
 * then URL-encoded. The shared static state is a clock offset, set asynchronously by init, which
 * getTime applies to every timestamp sent, and a device GUID cached in memory and persisted to a
 * file. Each helper's getHash returns a WeiYunParseResultEvent holding a typed result of parallel
 * per-file lists, and getDownUrl turns one entry of that listing into a DownUrlData, returning
 * null on any failure.
 */
package com.garrodex.magertdownload.offline.data;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.xieqing.yfoo.nativesecurity.SecurityJNI;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.app.BaseAppConfig;
import com.garrodex.magertdownload.offline.entity.DownTask;
import com.garrodex.magertdownload.offline.entity.UserInfo;
import com.garrodex.magertdownload.offline.utils.EncryptUtils;
import com.garrodex.magertdownload.offline.utils.StringUtils;
import com.garrodex.magertdownload.util.AppPref;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class WeiYunParseHelper {

    /**
     * Log tag used by getNetWorkTime, getDownCount and ShuangXiHelper.getDownUrl; the other
     * helpers print through System.out instead.
     */
    private static String TAG = WeiYunParseHelper.class.getSimpleName();

    /**
     * Read and written only through isDebug and setDebug.
     */
    private static boolean DEBUG=false;

    /**
     * App identifier spliced into the YouYou and ShuangXi endpoint URLs and put under "app" in the
     * QianPeng check JSON, so changing it changes which server script every request reaches.
     */
    private static String APP = "fast";

    /**
     * Last accepted server timestamp in seconds; it stays 0 until getNetWorkTime succeeds.
     */
    private static long sNetWorkTime = 0;
    /**
     * Server time minus local time in seconds, added by getTime to every timestamp sent; 0 means
     * not synced yet, or both clocks agree.
     */
    private static long sTimeDifference = 0;
    /**
     * In-memory copy of the device GUID; empty means getGUID still has to load it from the file or
     * create it.
     */
    private static String sGUID = "";

    /**
     * Starts the asynchronous clock sync and returns at once, so any request signed before the
     * response arrives uses plain local time.
     */
    public static void init() {
        getNetWorkTime();
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void setDebug(boolean debug) {
        WeiYunParseHelper.DEBUG = debug;
    }

    /**
     * 提交的基础签名json
     */
    private static String getBaseSignJson() {
        // Builds the plaintext JSON that every request sends, encrypted, as its baseSign
        // parameter.
        JSONObject baseSignJson = new JSONObject();
        UserInfo user = AppPref.get().getUserInfo();
        // User and app fields are added only when a UserInfo is stored; without one the payload
        // carries only app_main, the GUID fields and time.
        if (user != null) {
            baseSignJson.put("u_id", user.getId());
            baseSignJson.put("u_ame", user.getNick());
            baseSignJson.put("u_vipType", user.getVip_type());
            baseSignJson.put("u_vipName", user.getSpace_vip_size());
            // Both app fields come from SecurityJNI calls that take the application context.
            baseSignJson.put("app_code", SecurityJNI.oOO0000OoooO0(BaseApp.getApp()));
            baseSignJson.put("app_name", SecurityJNI.oOO0000OoOoO0(BaseApp.getApp()));
        }
        baseSignJson.put("app_main", "mainActivity");
        // Both app_guid and app_imei hold the same getGUID value, so the first call may create and
        // write the GUID file.
        baseSignJson.put("app_guid", getGUID());
        baseSignJson.put("app_imei", getGUID());
        // Uses the offset-corrected time, the same source that goes into each check payload.
        baseSignJson.put("time", getTime());
        return baseSignJson.toJSONString();
    }

    /**
     * 从网络获取时间（时间戳）
     */
    private static void getNetWorkTime() {
        // Fetches server time asynchronously; the callback only logs on error, so a failed fetch
        // leaves sTimeDifference at 0 and getTime falls back to local time.
        String url = "http://api.time-service.example/time.php";
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d(TAG, "getNetWorkTime onError " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "getNetWorkTime onResponse " + response);
                        // Accepts only a ten-character all-digit body, which is the length of a
                        // seconds timestamp; anything else, such as an error page, is ignored.
                        if (isNumeric(response) && response.length() == 10) {
                            sNetWorkTime = Long.valueOf(response);
                            Log.d(TAG, "网络时间戳：" + sNetWorkTime);

                            long nowTime = getNowTime();
                            Log.d(TAG, "本地时间戳：" + nowTime);
                            // Worked example: server 1700000100 and local 1700000000 give a
                            // difference of 100, so later getTime calls run 100 seconds ahead of
                            // the local clock.
                            sTimeDifference = sNetWorkTime - nowTime;
                            Log.d(TAG, "时差：" + sTimeDifference);
                            Log.d(TAG, "getNetWorkTime succeed");
                        } else {
                            Log.d(TAG, "getNetWorkTime failed");
                        }
                    }
                });
    }

    /**
     * 获取本地时间戳
     */
    public static long getNowTime() {
        // Keeps the first ten digits of the millisecond clock, which drops the last three digits;
        // for 1700000000123 that yields 1700000000 seconds. This equals division by 1000 only
        // while the millisecond value has thirteen digits.
        return Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(0, 10));
    }

    /**
     * 获取时间戳（自行适配时间差）
     */
    public static long getTime() {
        // Returns local seconds plus sTimeDifference; all branches come down to that sum, and a
        // difference of 0 returns local time unchanged.
        long nowTime = getNowTime();
        if (sTimeDifference == 0) {
            return nowTime;
        } else if (sTimeDifference > 0) {
            return nowTime + sTimeDifference;
        } else if (sTimeDifference < 0) {
            return nowTime + sTimeDifference;
        } else {
            return nowTime;
        }
    }

    /**
     * 开始解析
     */
    public static void startParse(String hash) {
        // Queries the three services one after another on the calling thread, each through a
        // blocking request with 60-second timeouts, so this must not run on the main thread. The
        // returned events are not kept here.
        YouYouHelper.getHash(hash);
        QianPengHelper.getHash(hash);
        ShuangXiHelper.getHash(hash);
    }

    /**
     * 获取设备唯一标识
     */
    public static String getGUID() {
        // The GUID lives in a text file under BaseAppConfig.SD_PATH so the same value is reused
        // across app restarts.
        String path = BaseAppConfig.SD_PATH + "tencent/GUID.txt";
        // Only when nothing is cached is the file read or a new value generated; after that each
        // call returns sGUID directly.
        if (TextUtils.isEmpty(sGUID)) {
            if (FileUtils.isFileExists(new File(path))) {
                String _GUID = FileIOUtils.readFile2String(path);
                sGUID = _GUID;
                return sGUID;
            } else {
                // No file yet: a random UUID is cached first and then written for later runs.
                String _GUID = UUID.randomUUID().toString();
                sGUID = _GUID;
                boolean successed = FileIOUtils.writeFileFromString(BaseAppConfig.SD_PATH + "tencent/GUID.txt", _GUID);
                if (successed) {
                    return sGUID;
                } else {
                    // If the file write fails, this call returns the literal text "null" instead
                    // of the UUID just generated.
                    return "null";
                }
            }
        } else {
            return sGUID;
        }
    }

    /**
     * 判断是否为纯数字
     */
    private static boolean isNumeric(String string) {
        // The empty string is rejected first, because the loop alone would accept it as numeric; a
        // null argument would throw at this call.
        if (string.equals("")) {
            return false;
        }
        for (int i = 0; i < string.length(); i++) {
            if (!Character.isDigit(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////接口/////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 接口获取结果
     */
    public interface Callback<T> {
        /**
         * Receives the value on success; the shown caller passes the count as an Integer.
         */
        void succeed(T data);

        /**
         * Receives the exception's toString text when the request or parsing fails.
         */
        void failed(String arg);

    }

    /**
     * 获取下载次数
     */
    public static void getDownCount(final Callback callback) {
        // Asynchronous: it returns before the request completes, and the callback later receives
        // either succeed with the count or failed with an exception text.
        try {
            JSONObject checkJson = new JSONObject();
            checkJson.put("time", getTime());

            // The check JSON holds only the corrected time; JSON text is encrypted by
            // EncryptUtils.encode and then URL-encoded so it can travel as a form value.
            String checkUrl = "check=" + EncodeUtils.urlEncode(EncryptUtils.encode(checkJson.toJSONString()));
            String baseSignUrl = "baseSign=" + EncodeUtils.urlEncode(EncryptUtils.encode(getBaseSignJson()));

            String uri = "http://bt.parse-service.example/api/youyou_v2/api_" + APP + ".php?_ajax=getDownCount";
            String body = checkUrl + "&" + baseSignUrl;
            com.zhy.http.okhttp.OkHttpUtils
                    .postString()
                    .url(uri)
                    .content(body)
                    .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                    .build()
                    .readTimeOut(60000)
                    .writeTimeOut(60000)
                    .connTimeOut(60000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.d(TAG, "getDownCount onError " + e.toString());
                            callback.failed(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            Log.d(TAG, "getDownCount onResponse " + response);
                            try {
                                JSONObject json = (JSONObject) JSONObject.parse(response);
                                // getIntValue yields 0 when "count" is absent, so a reply without
                                // that key is reported as a success with count 0.
                                int count = json.getIntValue("count");

                                callback.succeed(count);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Non-object or non-JSON replies throw here and are reported
                                // through failed rather than reaching the caller as an exception.
                                callback.failed(e.toString());
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while building the request, such as encryption errors, also end in
            // callback.failed, so the callback is invoked exactly once on every path.
            e.printStackTrace();
            callback.failed(e.toString());
        }
    }

    /**
     * 优悠解析结果
     */
    public static class YouYouParseResult extends AbsParseResult {

        /**
         * Parallel to titleList: element i of shaList and indexList belongs to file i, and
         * YouYouHelper.getDownUrl needs both for that file.
         */
        private List<String> shaList;
        private List<String> indexList;

        public YouYouParseResult(boolean succeed, int size) {
            super(succeed, size);
        }

        public List<String> getShaList() {
            return shaList;
        }

        public void setShaList(List<String> shaList) {
            this.shaList = shaList;
        }

        public List<String> getIndexList() {
            return indexList;
        }

        public void setIndexList(List<String> indexList) {
            this.indexList = indexList;
        }
    }

    /**
     * 千鹏解析结果
     */
    public static class QianPengParseResult extends AbsParseResult {

        /**
         * Parallel to titleList; QianPengHelper.getDownUrl needs the name, size and index of the
         * same position.
         */
        private List<String> fileSizeList;
        private List<String> indexList;

        public QianPengParseResult(boolean succeed, int size) {
            super(succeed, size);
        }

        public List<String> getIndexList() {
            return indexList;
        }

        public void setIndexList(List<String> indexList) {
            this.indexList = indexList;
        }

        public List<String> getFileSizeList() {
            return fileSizeList;
        }

        public void setFileSizeList(List<String> fileSizeList) {
            this.fileSizeList = fileSizeList;
        }
    }

    /**
     * 双熙解析结果
     */
    public static class ShuangXiParseResult extends AbsParseResult {

        /**
         * Parallel to titleList; ShuangXiHelper.getDownUrl needs the sha and size from the same
         * position.
         */
        private List<String> shaList;
        private List<String> fileSizeList;

        public ShuangXiParseResult(boolean succeed, int size) {
            super(succeed, size);
        }

        public List<String> getShaList() {
            return shaList;
        }

        public void setShaList(List<String> shaList) {
            this.shaList = shaList;
        }

        public List<String> getFileSizeList() {
            return fileSizeList;
        }

        public void setFileSizeList(List<String> fileSizeList) {
            this.fileSizeList = fileSizeList;
        }
    }

    /**
     * Common part of the three result types: success flag, file count and titles. The helpers set
     * size to the listing's array length, which matches the length of each list they fill.
     */
    public static class AbsParseResult {

        private boolean succeed;
        private int size;
        private List<String> titleList;

        public AbsParseResult(boolean succeed, int size) {
            this.succeed = succeed;
            this.size = size;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public boolean isSucceed() {
            return succeed;
        }

        public void setSucceed(boolean succeed) {
            this.succeed = succeed;
        }

        public List<String> getTitleList() {
            return titleList;
        }

        public void setTitleList(List<String> titleList) {
            this.titleList = titleList;
        }

        @Override
        public String toString() {
            return "AbsParseResult{" +
                    "succeed=" + succeed +
                    ", size=" + size +
                    ", titleList=" + titleList +
                    '}';
        }
    }

    /**
     * Holds what the getDownUrl methods pull from a service reply: the full URL, its host, a code
     * value and a cookie to send with the download.
     */
    public static class DownUrlData {

        private String url;
        private String host;
        private String code;
        private String cookie;

        /**
         * These two are not filled by any getDownUrl shown here; they stay null unless a caller
         * sets them.
         */
        private String type;
        private DownTask task;

        public DownTask getTask() {
            return task;
        }

        public void setTask(DownTask task) {
            this.task = task;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCookie() {
            return cookie;
        }

        public void setCookie(String cookie) {
            this.cookie = cookie;
        }

        @Override
        public String toString() {
            return "DownUrlData{" +
                    "url='" + url + '\'' +
                    ", host='" + host + '\'' +
                    ", code='" + code + '\'' +
                    ", cookie='" + cookie + '\'' +
                    ", type='" + type + '\'' +
                    ", task=" + task +
                    '}';
        }
    }

    /**
     * Listener for download-link lookups: succeed passes the resolved data, failed passes a
     * message, and tips passes a message along with an int time value.
     */
    public interface GetDownUrlListener {

        void succeed(DownUrlData data);

        void failed(String msg);

        void tips(String msg, int time);

    }

    /**
     * Tags each successful WeiYunParseResultEvent with the service that produced it, so a handler
     * knows which result subclass and getDownUrl variant to use.
     */
    public enum Type {
        YouYou, QianPeng, ShuangXi
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////优悠库///////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 优悠库取资源HASH
     */
    public static class YouYouHelper {

        /**
         * Blocking call that lists the files behind a hash. It returns an event carrying only an
         * error text on any failure, or a YouYouParseResult with parallel title, sha and index
         * lists.
         */
        public static WeiYunParseResultEvent getHash(String hash) {
            try {

                JSONObject checkJson = new JSONObject();
                checkJson.put("hash", hash);
                checkJson.put("time", getTime());
                String checkUrl = "check=" + EncodeUtils.urlEncode(EncryptUtils.encode(checkJson.toJSONString()));

                String baseSignUrl = "baseSign=" + EncodeUtils.urlEncode(EncryptUtils.encode(getBaseSignJson()));

                String uri = "http://bt.parse-service.example/api/youyou_v2/api_"+APP+".php?_ajax=getHash";
                // The hash is sent twice: raw in the form body and inside the encrypted check
                // payload.
                String body = "hash=" + hash + "&" + checkUrl + "&" + baseSignUrl;
                Response response = OkHttpUtils
                        .postString()
                        .url(uri)
                        .content(body)
                        .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                        .build()
                        .readTimeOut(60000)
                        .writeTimeOut(60000)
                        .connTimeOut(60000)
                        .execute();
                // The response body can be read only once, so it is stored before logging and
                // parsing.
                String result = response.body().string();

                System.out.println("YouYouHelper getHash onResponse " + response.code() + "=>" + result);

                // Cheap text checks reject an empty body, a literal "null" or a body without
                // "code" before JSON parsing is attempted.
                if (result.length() == 0 || result.equals("null") || !result.contains("code")) {
                    return new WeiYunParseResultEvent("null sound code");
                }

                JSONObject json = (JSONObject) JSONObject.parse(result);
                // This service signals success with code 200; a missing code reads as 0 and is
                // rejected.
                int code = json.getIntValue("code");
                if (code != 200) {
                    return new WeiYunParseResultEvent("code error");
                }

                JSONObject dataJson = json.getJSONObject("data");
                JSONArray jsonArray = dataJson.getJSONArray("file_list");
                List<String> titleList = new ArrayList<String>();
                List<String> shaList = new ArrayList<String>();
                List<String> indexList = new ArrayList<String>();

                // Size comes from data.file_list; a missing data object or list throws and falls
                // to the catch below.
                final YouYouParseResult parseResult = new YouYouParseResult(true, jsonArray.size());
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject job = (JSONObject) jsonArray.get(i);
                    titleList.add(job.getString("title"));
                    shaList.add(job.getString("sha"));
                    indexList.add(job.getString("index"));
                }

                parseResult.setTitleList(titleList);
                parseResult.setShaList(shaList);
                parseResult.setIndexList(indexList);

                // The raw response text is passed along with the parsed result, and the event is
                // flagged as successful.
                return new WeiYunParseResultEvent(hash, Type.YouYou, parseResult, true, result);
            } catch (Exception e) {
                // Any exception, whether from the network, a cast or a missing field, becomes an
                // event with the fixed text "error", so the cause is not passed on.
                return new WeiYunParseResultEvent("error");
            }
        }

        
        /**
         * 优悠库取下载链接
         */
        public static DownUrlData getDownUrl(String hash, String sha, String index) {
            // Resolves one file from a YouYou listing into a download link. It returns null on
            // every failure, so a caller cannot tell a network error from a refusal by the server.
            try {
                System.out.println("YouYouHelper getDownUrl " + hash + "=>" + sha + "=>" + index);

                // -------------------------------------网络请求------------------------------------ //
                JSONObject checkJson = new JSONObject();
                checkJson.put("hash", hash);
                checkJson.put("sha", sha);
                checkJson.put("index", index);
                checkJson.put("time", getTime());
                String checkUrl = "check=" + EncodeUtils.urlEncode(EncryptUtils.encode(checkJson.toJSONString()));

                String baseSignUrl = "baseSign=" + EncodeUtils.urlEncode(EncryptUtils.encode(getBaseSignJson()));

                String uri = "http://bt.parse-service.example/api/youyou_v2/api_"+APP+".php?_ajax=getDownUrl";
                // hash, sha and index are added unencoded to the form body, in addition to the
                // encrypted check copy.
                String body = checkUrl + "&" + baseSignUrl + "&hash=" + hash + "&sha=" + sha + "&index=" + index;
                Response response = OkHttpUtils
                        .postString()
                        .url(uri)
                        .content(body)
                        .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                        .build()
                        .readTimeOut(60000)
                        .writeTimeOut(60000)
                        .connTimeOut(60000)
                        .execute();
                String s = response.body().string();

                System.out.println("YouYouHelper getDownUrl onResponse " + response.code() + "=>" + s);

                // -------------------------------------网络请求------------------------------------ //

                try {
                    if(TextUtils.isEmpty(s)){
                        return null;
                    }


                    // 解密
                    String result = EncryptUtils.decode2(s);
                    // 解密后的内容含 cookie，不写入日志
                    System.out.println("YouYouHelper getDownUrl onResponse " + response.code());

                    // The reply is encrypted; it is decoded with EncryptUtils.decode2 before JSON
                    // parsing, and a decoded result that is null or empty ends in null.
                    if(TextUtils.isEmpty(result)){
                        return null;
                    }

                    // Only code 200 carries a link; the url, host, code and cookie fields are read
                    // from the nested data object.
                    JSONObject json = (JSONObject) JSONObject.parse(result);
                    int code = json.getIntValue("code");
                    switch (code) {
                        case 200: {
                            JSONObject data = json.getJSONObject("data");

                            DownUrlData downUrl = new DownUrlData();
                            downUrl.setUrl(data.getString("url"));
                            downUrl.setHost(data.getString("host"));
                            downUrl.setCode(data.getString("code"));
                            downUrl.setCookie(data.getString("cookie"));

                            return downUrl;
                        }
                        // These listed codes and any other value all take the same path and return
                        // null.
                        case 999:
                        case 888:
                        case 889:
                        case 890:
                        default: {
                            return null;
                        }
                    }


                } catch (Exception e) {
                    // Errors from decoding or parsing are printed and turned into null, just like
                    // network errors caught by the outer block.
                    e.printStackTrace();
                    System.out.println(e.toString());
                    return null;
                }
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        }
        
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////千鹏库///////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 千鹏取资源HASH
     */
    public static class QianPengHelper {

        /**
         * Blocking listing call for the QianPeng service. Unlike the other two, its check payload
         * uses the key "magnet" plus the app id and no timestamp, and its form field is named
         * checkSign.
         */
        public static WeiYunParseResultEvent getHash(String hash) {
            try {

                JSONObject checkJson = new JSONObject();
                checkJson.put("magnet", hash);
                checkJson.put("app", APP);
                String checkUrl = "checkSign=" + EncodeUtils.urlEncode(EncryptUtils.encode(checkJson.toJSONString()));

                String baseSignUrl = "baseSign=" + EncodeUtils.urlEncode(EncryptUtils.encode(getBaseSignJson()));

                String uri = "http://bt.parse-service.example/api/qianpeng_ProxyIp/?_ajax=get_magnetList";
                String body = checkUrl + "&" + baseSignUrl;
                Response response = OkHttpUtils
                        .postString()
                        .url(uri)
                        .content(body)
                        .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                        .build()
                        .readTimeOut(60000)
                        .writeTimeOut(60000)
                        .connTimeOut(60000)
                        .execute();
                String result = response.body().string();

                System.out.println("QianpengHelper getHash onResponse " + response.code() + "=>" + result);

                // Rejects an empty body or one without "statu", which is this service's success
                // key.
                if (result.length() == 0 || !result.contains("statu")) {
                    return new WeiYunParseResultEvent("null sound code");
                }

                JSONObject json = (JSONObject) JSONObject.parse(result);
                int code = json.getIntValue("statu");
                // Success is statu equal to 1; any other value, including a missing key that reads
                // as 0, fails with the same message as an empty body.
                if (code != 1) {
                    return new WeiYunParseResultEvent("null sound code");
                }

                JSONArray jsonArray = json.getJSONArray("datas");
                List<String> titleList = new ArrayList<String>();
                List<String> indexList = new ArrayList<String>();
                List<String> fileSizeList = new ArrayList<String>();

                // File entries come from the top-level "datas" array, with fields name, file_size
                // and index.
                final QianPengParseResult parseResult = new QianPengParseResult(true, jsonArray.size());
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject job = (JSONObject) jsonArray.get(i);

                    titleList.add(job.getString("name"));
                    fileSizeList.add(job.getString("file_size"));
                    indexList.add(job.getString("index"));
                }

                parseResult.setTitleList(titleList);
                parseResult.setFileSizeList(fileSizeList);
                parseResult.setIndexList(indexList);

                return new WeiYunParseResultEvent(hash, Type.QianPeng, parseResult, true, result);
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike the other helpers, the event carries the exception's own text, so callers
                // can see the cause.
                return new WeiYunParseResultEvent(e.toString());
            }
        }

        /**
         * Resolves one QianPeng file; name, fileSize and index must come from the same position of
         * a QianPengParseResult, and the hash is sent under the "magnet" key.
         */
        public static DownUrlData getDownUrl(String hash, String name, String fileSize, String index) {
            try {

                JSONObject checkJson = new JSONObject();
                checkJson.put("magnet", hash);
                checkJson.put("title", name);
                checkJson.put("index", index);
                checkJson.put("size", fileSize);
                checkJson.put("app", APP);
                String checkUrl = "checkSign=" + EncodeUtils.urlEncode(EncryptUtils.encode(checkJson.toJSONString()));

                String baseSignUrl = "baseSign=" + EncodeUtils.urlEncode(EncryptUtils.encode(getBaseSignJson()));

                String uri = "http://bt.parse-service.example/api/qianpeng_ProxyIp/?_ajax=get_downloadUrl";
                String body = checkUrl + "&" + baseSignUrl;
                Response response = OkHttpUtils
                        .postString()
                        .url(uri)
                        .content(body)
                        .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                        .build()
                        .readTimeOut(60000)
                        .writeTimeOut(60000)
                        .connTimeOut(60000)
                        .execute();
                String result = response.body().string();

                // 返回内容含 cookie，不写入日志
                System.out.println("QianPengHelper getDownUrl onResponse " + response.code());


                // This reply is plain JSON with no decryption step; empty text means failure.
                if (TextUtils.isEmpty(result)) {
                    return null;
                }

                // A body containing both "code" and "msg" is treated as an error reply and gives
                // null whatever the code value; success replies are recognised by statu instead.
                if (result.contains("code") && result.contains("msg")) {
                    JSONObject json = (JSONObject) JSONObject.parse(result);
                    int code = json.getIntValue("code");

                    return null;
                }

                JSONObject json = (JSONObject) JSONObject.parse(result);

                // As in getHash, statu must be exactly 1.
                int code = json.getIntValue("statu");
                if (code != 1) {
                    return null;
                }

                JSONObject data = json.getJSONObject("data");

                DownUrlData downUrl = new DownUrlData();

                // Takes the URL as given when the data object has one.
                if (data.containsKey("url")) {
                    downUrl.setUrl(data.getString("url"));
                } else {
                    downUrl.setUrl("http://" + data.getString("field") + "/ftn_handler/" + data.getString("code"));
                }
                downUrl.setHost(data.getString("field"));
                downUrl.setCode(data.getString("code"));
                // The cookie comes from "com_cookie"; any exception in this method, such as a
                // missing data object, gives null.
                downUrl.setCookie(data.getString("com_cookie"));

                return downUrl;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////双熙库///////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 双熙取资源HASH
     */
    public static class ShuangXiHelper {

        /**
         * Blocking listing call for the ShuangXi service, with the same check layout as YouYou but
         * its own endpoint and success code.
         */
        public static WeiYunParseResultEvent getHash(String hash) {
            try {

                // -------------------------------------网络请求------------------------------------ //
                JSONObject checkJson = new JSONObject();
                checkJson.put("hash", hash);
                checkJson.put("time", getTime());
                String checkUrl = "check=" + EncodeUtils.urlEncode(EncryptUtils.encode(checkJson.toJSONString()));

                String baseSignUrl = "baseSign=" + EncodeUtils.urlEncode(EncryptUtils.encode(getBaseSignJson()));

                String url = "http://bt.parse-service.example/?_pach=shuangxi_V2&appSign="+APP+"&_ajax=getHash";
                String body = "hash=" + hash + "&" + checkUrl + "&" + baseSignUrl;
                Response response = OkHttpUtils
                        .postString()
                        .url(url)
                        .content(body)
                        .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                        .build()
                        .readTimeOut(60000)
                        .writeTimeOut(60000)
                        .connTimeOut(60000)
                        .execute();
                String result = response.body().string();

                System.out.println("ShuangXiHelper getHash onResponse " + response.code() + "=>" + result);

                // Same text pre-check as YouYou before any JSON parsing.
                if (result.length() == 0 || result.equals("null") || !result.contains("code")) {
                    return new WeiYunParseResultEvent("error sound code");
                }

                JSONObject json = (JSONObject) JSONObject.parse(result);

                int code = json.getIntValue("code");

                // This service uses code 0 for success, unlike YouYou's 200; because a missing
                // code also reads as 0, it passes this check and then depends on the data array
                // being present.
                if (code != 0) {
                    return new WeiYunParseResultEvent("error code");
                }

                JSONArray jsonArray = json.getJSONArray("data");
                List<String> titleList = new ArrayList<String>();
                List<String> fileSizeList = new ArrayList<String>();
                List<String> shaList = new ArrayList<String>();

                // File entries come from the top-level "data" array, with fields title, size and
                // sha.
                final ShuangXiParseResult parseResult = new ShuangXiParseResult(true, jsonArray.size());

                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject job = (JSONObject) jsonArray.get(i);
                    titleList.add(job.getString("title"));
                    fileSizeList.add(job.getString("size"));
                    shaList.add(job.getString("sha"));
                }

                parseResult.setTitleList(titleList);
                parseResult.setFileSizeList(fileSizeList);
                parseResult.setShaList(shaList);

                return new WeiYunParseResultEvent(hash, Type.ShuangXi, parseResult, true, result);
            } catch (Exception e) {
                return new WeiYunParseResultEvent("error");
            }
        }

        /**
         * Resolves one ShuangXi file from its sha and size; the content hash itself is not needed
         * here.
         */
        public static DownUrlData getDownUrl(String sha, String fileSize) {

            try {

                // -------------------------------------网络请求------------------------------------ //
                JSONObject checkJson = new JSONObject();
                checkJson.put("sha", sha);
                checkJson.put("size", fileSize);

                // Logs local and corrected time side by side, so a wrong clock offset shows up as
                // a gap between the two numbers.
                Log.d(TAG, "ShuangXiHelper getDownUrl time:" + WeiYunParseHelper.getNowTime() + "," + WeiYunParseHelper.getTime());

                checkJson.put("time", getTime());

                String checkUrl = "check=" + EncodeUtils.urlEncode(EncryptUtils.encode(checkJson.toJSONString()));

                String baseSignUrl = "baseSign=" + EncodeUtils.urlEncode(EncryptUtils.encode(getBaseSignJson()));

                String url = "http://bt.parse-service.example/?_pach=shuangxi_V2&appSign="+APP+"&_ajax=getSha";
                // sha and size go raw in the body and also inside the encrypted check payload,
                // together with the corrected time.
                String body = "sha=" + sha + "&size=" + fileSize + "&" + checkUrl + "&" + baseSignUrl;
                Response response = OkHttpUtils
                        .postString()
                        .url(url)
                        .content(body)
                        .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                        .build()
                        .readTimeOut(60000)
                        .writeTimeOut(60000)
                        .connTimeOut(60000)
                        .execute();
                String result = response.body().string();

                System.out.println("ShuangXiHelper getDownUrl onResponse " + response.code() + "=>" + result);

                // -------------------------------------网络请求------------------------------------ //


                if (result.length() == 0) {
                    return null;
                }

                // The reply is encrypted, as with YouYou; a null decode result throws at the
                // length check below and ends in the catch, which returns null.
                String jsonResult = EncryptUtils.decode2(result);

                // 解密后的内容含 cookie，不写入日志
                System.out.println("ShuangXiHelper getDownUrl onResponse " + response.code());

                if (jsonResult.length() == 0) {
                    return null;
                }

                JSONObject json = (JSONObject) JSONObject.parse(jsonResult);

                int code=json.getIntValue("code");

                switch (code) {
                    // Code 0 is success; the URL and cookie sit at the top level of the decoded
                    // JSON, not inside a data object.
                    case 0: {

                        DownUrlData downUrl = new DownUrlData();
                        downUrl.setUrl(json.getString("download_url"));
                        downUrl.setHost(StringUtils.getSubString(downUrl.getUrl(), "://", "/"));
                        downUrl.setCode(StringUtils.getSubString(downUrl.getUrl() + "/", "ftn_handler/", "/"));
                        downUrl.setCookie(json.getString("cookie"));

                        return downUrl;
                    }
                    // Every listed code and any other value returns null, so all refusals look the
                    // same to the caller.
                    case 999:
                    case 888:
                    case 889:
                    case 890:
                    default:{
                        return null;
                    }


                }

            } catch (Exception e) {

                // Network, decode and parse failures all end here, giving the same null as a
                // refused request.
                return null;
            }
        }
    }

}
