/*
 * Asks a remote API for a download URL for one file of a magnet hash, and for the list of files
 * behind a hash. Each request sends a Unix-seconds timestamp and an MD5 sign built from the
 * request fields. Every header except time is passed through doFinal's native encryption. The two
 * public wrappers run the blocking request on a new thread. They post the result, or null after an
 * exception, to a Callback on the main looper.
 */
package com.garrodex.magertdownload.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.flash.download.bean.TorrentFileInfo;
import com.flash.download.bean.TorrentInfo;
import com.xieqing.yfoo.nativesecurity.SecurityJNI;
import com.garrodex.magertdownload.offline.data.WeiYunParseHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class GetDownloadUrlUtils {

    /**
     * Blocking call that must not run on the main thread, where Android rejects network I/O. The
     * sign is the MD5 of uid, time, "wkDownload", versionCode, versionName, guid, udid, infoHash
     * and fileIdx joined in that order, so changing any field or its order changes the hash.
     */
    public static Data magnet2Url(String infoHash, int fileIdx, String udid, String uid) throws Exception {
        String baseUrl = "http://download-api.example/index.php?r=magnet/file2Url&hash=" + infoHash + "&index=" + fileIdx;
        // Milliseconds divided by 1000 in integer math, so 12345678 ms becomes "12345". The same
        // string is both the time header and part of the sign.
        String tStr = System.currentTimeMillis()/1000+"";
        String guid = WeiYunParseHelper.getGUID();
        int versionCode = AppUtils.getAppVersionCode();
        String versionName = AppUtils.getAppVersionName();
        String sign = EncryptUtils.encryptMD5ToString(uid + tStr + "wkDownload" + versionCode + versionName + guid + udid + infoHash + fileIdx);
        System.out.println("vt=>" + udid);
        // execute() runs the request on the calling thread, with a 60-second limit each for
        // connect, read and write. A network failure throws an exception, which getMagnet2Url
        // catches.
        String result = OkHttpUtils.get()
                .url(baseUrl)
                .addHeader("vt", doFinal(udid, true))
                .addHeader("time", tStr)
                .addHeader("uid", doFinal(uid, true))
                .addHeader("guid", doFinal(guid, true))
                .addHeader("appCode", doFinal(versionCode+"", true))
                .addHeader("appVersion", doFinal(versionName, true))
                .addHeader("app", doFinal("wkDownload", true))
                .addHeader("sign", doFinal(sign, true))
                .build()
                .connTimeOut(60000)
                .readTimeOut(60000)
                .writeTimeOut(60000)
                .execute().body().string();


        System.out.println("cloud=>" + result);

        JSONObject json = JSON.parseObject(result);
        // Handles a response body that parses to nothing.
        if (json == null) {
            return null;
        }

        // On code 200, url, index and token are copied from the "data" object, and isMagnet is set
        // to false.
        if (json.getIntValue("code") == 200) {
            String url = json.getJSONObject("data").getString("url");
            Data data = new Data();
            data.index = json.getJSONObject("data").getString("index");
            data.token = json.getJSONObject("data").getString("token");
            data.isMagnet = false;
            data.url = url;
            System.out.println("result "+url+" token ->"+data.token);
            System.out.println("magnet2Url " + url + "data: " + " ->" + data.toString());

            return data;
        } else if (json.getIntValue("code") == 400) {
            Data data = new Data();
            data.url = json.getJSONObject("data").getString("msg");
            return data;
        } else if (json.getIntValue("code") == 401) {


        }
        // Reached for code 401 and for any code other than 200 or 400.
        return null;
    }

    /**
     * The callback runs once on the main thread. It can still receive null without an exception
     * when magnet2Url returns null, so the callback must always handle null.
     */
    public static void getMagnet2Url(final String infoHash, final int fileIdx, final String udid, final String uid, final Callback callback) {
        new Thread(() -> {
            try {
                final Data data = magnet2Url(infoHash, fileIdx, udid, uid);
                new Handler(Looper.getMainLooper()).post(() -> callback.onMagnet2Url(data));
            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> callback.onMagnet2Url(null));
            }
        }).start();

    }

    /**
     * The fields start as empty strings, so a branch that sets only url still leaves token and
     * index non-null.
     */
    public static class Data {

        public String url = "";
        public String token = "";
        public String index = "";
        public boolean isMagnet;

        @Override
        public String toString() {
            return "Data{" +
                    "url='" + url + '\'' +
                    ", token='" + token + '\'' +
                    ", index='" + index + '\'' +
                    ", isMagnet=" + isMagnet +
                    '}';
        }
    }

    /**
     * Both methods must be implemented, even by callers that use only one of the two requests.
     */
    public interface Callback {
        void onMagnet2Url(Data data);

        public void onTorrentFileInfo(TorrentInfo data);
    }

    public static class AppInfo {

        int    VersionCode = 0;
        String VersionName = "1.0";

    }

    /**
     * Same threading pattern as getMagnet2Url. An IOException, a JSONException or a bad file_size
     * all end up as onTorrentFileInfo(null).
     */
    public static void getTorrentFileInfo(final String infoHash, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final TorrentInfo data = getTorrentFileInfo(infoHash);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onTorrentFileInfo(data);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onTorrentFileInfo(null);
                        }
                    });
                }
            }
        }).start();
    }

    // 获取种子
    private static TorrentInfo getTorrentFileInfo(String infoHash) throws IOException, JSONException {
        // The sign here covers only the time, the literal "fast0" and the hash. The uid, guid, vt
        // and appVersion headers are empty strings passed through encryption.
        String tStr = System.currentTimeMillis()/1000L+"";
        String sign = EncryptUtils.encryptMD5ToString(tStr + "fast0" + infoHash);

        Map<String, String> header = new HashMap<>();
        header.put("vt", doFinal("", true));
        header.put("time", tStr);
        header.put("uid", doFinal("", true));
        header.put("guid", doFinal("", true));
        header.put("appCode", doFinal("0",true));
        header.put("appVersion", doFinal("", true));
        header.put("app", doFinal("fast", true));
        header.put("sign", doFinal(sign, true));

        String baseUrl = "http://download-api.example/index.php?r=xl/magnet2List&hash=" + infoHash;
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl).openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(60000);
        conn.setReadTimeout(60000);
        // Headers are copied from a HashMap, so the order in which they are sent is not fixed.
        Set<String> set = header.keySet();
        for (String key : set) {
            String value = header.get(key);
            conn.addRequestProperty(key, value);
        }

        // HttpURLConnection throws an IOException here for an HTTP error status, so only readable
        // responses reach the JSON parsing.
        InputStream inStream = conn.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
        StringBuilder bdr = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            bdr.append(line);
        }
        // readLine drops the line breaks. The lines are joined without them, which still gives
        // valid JSON.
        String strLines = bdr.toString().trim();

        // Throws JSONException if the body is not a JSON object or lacks "code".
        org.json.JSONObject json = new org.json.JSONObject(strLines);
        System.out.println(strLines);
        if (json.getInt("code") == 200) {
            org.json.JSONObject obj = json.getJSONObject("data");
            TorrentInfo data = new TorrentInfo();
            data.mMultiFileBaseFolder = obj.getString("folder");
            data.mInfoHash = obj.getString("hash");

            // 请求的种子文件信息（每个种子文件包含单独的属性）
            JSONArray filesObj = obj.getJSONArray("files");
            // Each parsed entry goes both into this array and into mSubFileInfo. mFileCount equals
            // the number of entries the server listed.
            TorrentFileInfo[] files = new TorrentFileInfo[filesObj.length()];
            data.mFileCount = filesObj.length();
            for (int i = 0; i < filesObj.length(); i++) {
                files[i] = new TorrentFileInfo();
                files[i].mFileName = filesObj.getJSONObject(i).getString("file_name");
                files[i].mFileIndex = filesObj.getJSONObject(i).getInt("file_index");
                // mRealIndex takes the index the server reports, not the position in the list.
                files[i].mRealIndex = files[i].mFileIndex;
                // file_size comes as a string. Long.parseLong throws NumberFormatException on bad
                // text, and getTorrentFileInfo's wrapper catches it as an Exception.
                files[i].mFileSize = Long.parseLong(filesObj.getJSONObject(i).getString("file_size"));
                data.mSubFileInfo.add(files[i]);
            }
            return data;
        }
        // Any code other than 200 gives null.
        return null;
    }

    /**
     * Synchronized, so calls from the background request threads enter the native encrypt or
     * decrypt one at a time.
     */
    public static synchronized String doFinal(String txt, boolean isEncrypt) {
        if (isEncrypt) {
            return SecurityJNI.nativeEncrypt(txt);
        } else {
            return SecurityJNI.nativeDecrypt(txt);
        }
    }

    /**
     * MD5加密
     *
     * 32位小写
     *
     * @param str 加密字符串
     * @return
     */
    public static String md5(String str) {
        // A null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0–255, so byte -1 becomes "ff". A one-digit
                // result such as "a" is padded to "0a", which keeps the output at 32 lowercase hex
                // characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the runtime provides no MD5 digest.
        return "";
    }

}
