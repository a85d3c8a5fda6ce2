/*
 * Keeps the account state as statics over the SharedPreferences file "user": the UserInfo as Gson
 * JSON, the token and a per-install udid. Each getter reads and parses the stored JSON again, so
 * there is no in-memory copy to go stale. setUserInfo and loginOut write with apply, then call
 * each registered listener on the caller's thread.
 */
package com.garrodex.wkDownloader.vip.helper;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.vip.entity.UserInfo;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in account, kept in the app's preferences with the session token the account service gave at login.
 * Screens that show the account register an OnUserInfoChangeListener.
 */
public class UserHelper {
    /**
     * The list is copy-on-write, so a listener may add or remove listeners while being notified
     * without disturbing the loop.
     */
    private static final List<OnUserInfoChangeListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnUserInfoChangeListener {
        void onLogin(UserInfo userInfo);

        void onLoginOut();
    }

    private static SharedPreferences prefs() {
        return App.getAppContext().getSharedPreferences("user", 0);
    }

    public static UserInfo getUserInfo() {
        String json = prefs().getString("userInfo", null);
        // Returns null when no account is stored.
        return json == null ? null : new Gson().fromJson(json, UserInfo.class);
    }

    /** Stores the account (and its token when it brings one) and tells the listeners. */
    public static void setUserInfo(UserInfo userInfo) {
        // A null account changes nothing and notifies nobody.
        if (userInfo == null) return;
        SharedPreferences.Editor editor = prefs().edit().putString("userInfo", new Gson().toJson(userInfo));
        // Without a token in the new info, the stored token is left as it was.
        if (userInfo.getToken() != null) editor.putString("token", userInfo.getToken());
        editor.apply();
        // Listeners get onLogin on every save, for example also after the user centre's refresh.
        for (OnUserInfoChangeListener listener : listeners) listener.onLogin(userInfo);
    }

    public static String getToken() {
        // Returns the empty string, not null, when no token is stored.
        return prefs().getString("token", "");
    }

    public static void loginOut() {
        // Removes the account and token but keeps udid, so the device id survives logging out.
        prefs().edit().remove("userInfo").remove("token").apply();
        for (OnUserInfoChangeListener listener : listeners) listener.onLoginOut();
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    public static boolean isVip() {
        UserInfo userInfo = getUserInfo();
        // Any vip value but 0 counts: 42 and 43 are both VIP.
        return userInfo != null && userInfo.getVip() != 0;
    }

    public static String getUid() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : String.valueOf(userInfo.getId());
    }

    public static String getNickName() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getNick();
    }

    public static String getVipName() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getVipName();
    }

    public static int getVipType() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? 0 : userInfo.getVipType();
    }

    /** This device's id, made once. */
    public static String getUdid() {
        // Made the first time it is asked for, then reused until the preferences are cleared.
        String udid = prefs().getString("udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            prefs().edit().putString("udid", udid).apply();
        }
        return udid;
    }

    public static void addOnUserInfoChangeListener(OnUserInfoChangeListener listener) {
        listeners.add(listener);
    }

    public static void removeOnUserInfoChangeListener(OnUserInfoChangeListener listener) {
        listeners.remove(listener);
    }
}
