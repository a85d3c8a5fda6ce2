/*
 * Obtains an access token from the Baidu AI platform's OAuth endpoint and stores it for the rest
 * of the app. initToken decrypts the stored credentials on a new background thread, then passes
 * them to getAuth, which makes one blocking HTTP GET and reads access_token from the JSON reply. A
 * non-empty token goes into the volatile TOKEN field and is handed to SimpleHelperBridge. getToken
 * reads TOKEN from any thread, and getParam exposes the credentials as a map.
 */
package com.garrodex.wkDownloader;

import com.one.security.Security;
import com.ralverel.simple.SimpleHelperBridge;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class Auth {
    // 默认使用加密后的密文（需与 Security.getInstance().getEncrypt().encrypt(...) 保持一致）
    private static String APP_ID = "exz1lhqo7DMPfvT6SmLdaw==";
    private static String API_KEY ="QU6EhaDbNpYLRjhqH4p8KeuDSM5PVmsjEuWLJE9HP7u=";
    private static String SECRET_KEY = "a+NgMv86CjdB0U+Eswgjr+hMMnKGrhjSIZBLvP3caO41Od2U5/H8q4/9xE0kh3r/";

    /**
     * These are the keys of the map that getParam builds.
     */
    public static final String PARAM_APP_ID = "appid";
    public static final String PARAM_APP_KEY = "key";
    public static final String PARAM_SECRET = "secret";

    public static String getAppId() {
        return APP_ID;
    }

    public static String getApiKey() {
        return API_KEY;
    }

    public static String getSecretKey() {
        return SECRET_KEY;
    }

    // 线程安全：token 可能在加载线程中写入、在其它线程读取
    private volatile static String TOKEN ="";
    /**
     * This returns an empty string until an initToken run succeeds, so callers must treat empty as
     * "not yet available"; the log records only whether it is empty.
     */
    public static String getToken() {
        Timber.d("getToken, empty=%s", TOKEN.isEmpty());
        return TOKEN;
    }

    /**
     * Each call builds a new map in the order appid, key, secret, and the values are the encrypted
     * forms.
     */
    public static Map<String, Object> getParam() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(PARAM_APP_ID, getAppId());
        map.put(PARAM_APP_KEY, getApiKey());
        map.put(PARAM_SECRET, getSecretKey());
        return map;
    }

    // 初始化token
    public static void initToken() {
        // The call returns at once and the token arrives later. Every call starts another thread,
        // and a later success overwrites TOKEN.
        new Thread(() -> {
            try {
                String decApiKey;
                String decSecret;
                try {
                    Security.getInstance().getEncrypt().decrypt(APP_ID);
                    decApiKey = Security.getInstance().getEncrypt().decrypt(API_KEY);
                    decSecret = Security.getInstance().getEncrypt().decrypt(SECRET_KEY);
                } catch (Throwable t) {
                    Timber.e(t, "Auth decrypt keys failed, fallback to raw values");
                    decApiKey = API_KEY;
                    decSecret = SECRET_KEY;
                }

                String token = getAuth(decApiKey, decSecret);
                // TOKEN changes only on a non-empty result, so a failed refresh keeps any earlier
                // token.
                if (token != null && !token.isEmpty()) {
                    TOKEN = token;
                    SimpleHelperBridge.setBaiduToken(TOKEN);
                    Timber.d("initToken success");
                } else {
                    Timber.e("initToken failed: token is null or empty");
                }
            } catch (Throwable t) {
                Timber.e(t, "initToken unexpected error");
            }
        }).start();
    }

    private static String getAuth() {
        return getAuth(API_KEY, SECRET_KEY);
    }

    /**
     * Returns the token, or null on a non-200 status, an empty access_token, or any exception.
     */
    private static String getAuth(String ak, String sk) {
        // 获取token地址
        String authHost = "https://aip.baidubce.com/oauth/2.0/token?";
        String getAccessTokenUrl = authHost
                // 1. grant_type为固定参数
                + "grant_type=client_credentials"
                // 2. API Key
                + "&client_id=" + ak
                // 3. Secret Key
                + "&client_secret=" + sk;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            URL realUrl = new URL(getAccessTokenUrl);
            // 打开和URL之间的连接
            connection = (HttpURLConnection) realUrl.openConnection();
            connection.setRequestMethod("GET");
            // Connecting and reading each have a ten-second limit, so a hung call can take about
            // twenty seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();
            int code = connection.getResponseCode();
            // The error body is read only for the log, and any failure while reading it is
            // swallowed so the status code is still logged.
            if (code != HttpURLConnection.HTTP_OK) {
                // 读取错误流辅助排查
                StringBuilder err = new StringBuilder();
                BufferedReader er = null;
                try {
                    er = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                    String l;
                    while ((l = er.readLine()) != null) err.append(l);
                } catch (Exception ignore) {
                } finally {
                    try {
                        if (er != null) er.close();
                    } catch (Exception ignore) {
                    }
                }
                Timber.e("getAuth http %s, body=%s", code, err.toString());
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder result = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            // The lines are joined without separators before parsing, and optString yields "" when
            // access_token is absent.
            JSONObject jsonObject = new JSONObject(result.toString());
            String token = jsonObject.optString("access_token", "");
            if (token.isEmpty()) {
                Timber.e("getAuth success but access_token empty, body=%s", result);
                return null;
            }
            return token;
        } catch (Exception e) {
            Timber.e(e, "getAuth exception");
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (Exception ignore) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
