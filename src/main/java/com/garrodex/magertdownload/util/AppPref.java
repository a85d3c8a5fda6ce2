/*
 * Keeps app settings and login data in the SharedPreferences file "App", reached through one
 * shared instance that get() creates on first use. The string getters check contains() first, so a
 * key that was never written gives null. getUdid instead creates and stores a new id. Every setter
 * writes with commit(), which blocks until the value is saved. UserInfo is stored as a Gson JSON
 * string and parsed again on each read. loginOut clears the login fields by writing null into
 * them.
 */
package com.garrodex.magertdownload.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.offline.entity.UserInfo;
import com.garrodex.magertdownload.offline.utils.StringU;

public class AppPref {

    /**
     * Passed in by the constructor; every read and write in this class goes through it.
     */
    private SharedPreferences sharedPreferences;
    public static AppPref pref;

    public AppPref(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Creates a 32-character id on the first call and stores it, so later calls return the same
     * value until the app data is cleared.
     */
    public String getUdid() {
        if (sharedPreferences.contains("udid")) {
            return sharedPreferences.getString("udid", "");
        } else {
            String udid = StringU.generateString(32);
            this.sharedPreferences.edit().putString("udid", udid).commit();
            return udid;
        }
    }

    public String getAccessToken() {
        if (sharedPreferences.contains("token")) {
            return  sharedPreferences.getString("token", null);
        }
        return null;
    }

    public String getUserAvatar() {
        if (sharedPreferences.contains("avatar")) {
            return  sharedPreferences.getString("avatar", null);
        }
        return null;
    }

    public String getPassword() {
        if (sharedPreferences.contains("password")) {
            return  sharedPreferences.getString("password", null);
        }
        return null;
    }

    public String getUser() {
        if (sharedPreferences.contains("user")) {
            return sharedPreferences.getString("user", null);
        }
        return null;
    }



    /**
     * Builds the instance lazily from the application returned by BaseApp, so it must not run
     * before that application exists.
     */
    public static AppPref get() {
        if (pref == null) {
            pref = new AppPref(BaseApp.getApp().getSharedPreferences("App", Context.MODE_PRIVATE));
        }
        return pref;
    }



    public void setUserAvatar(String avatar) {
        sharedPreferences.edit().putString("avatar", avatar).commit();
    }

    public void setAccessToken(String token) {
        sharedPreferences.edit().putString("token", token).commit();
    }

    public void setPassword(String password) {
        sharedPreferences.edit().putString("password", password).commit();
    }

    public void setUser(String user) {
        sharedPreferences.edit().putString("user", user).commit();
    }

    /**
     * Gson turns a null UserInfo into the text "null", so after loginOut the key is still present
     * and getUserInfo parses it back to null.
     */
    public void setUserInfo(UserInfo userInfo){
        sharedPreferences.edit().putString("userInfo", new Gson().toJson(userInfo)).commit();
    }

    public UserInfo getUserInfo(){
        if (sharedPreferences.contains("userInfo")){
            return new Gson().fromJson(sharedPreferences.getString("userInfo", ""), UserInfo.class);
        }else{
            return null;
        }
    }

    /**
     * For token, user and password, putString with null works like remove(), so afterwards
     * contains() is false and their getters return null.
     */
    public void loginOut() {
        setUserInfo(null);
        setAccessToken(null);
        setUser(null);
        setPassword(null);
    }

    /**
     * Each version gets its own flag key, for example version 12 is stored under "igone_12", so
     * ignoring one version leaves the others unaffected.
     */
    public void igoneVersion(int version) {
        sharedPreferences.edit().putBoolean("igone_" + version, true).commit();
    }

    public boolean isIgoneVersion(int version) {
        return sharedPreferences.getBoolean("igone_" + version, false);
    }

    public void showPhoneWarning(boolean showPhoneWarning) {
        sharedPreferences.edit().putBoolean("showPhoneWarning", showPhoneWarning).commit();
    }

    /**
     * Returns true until showPhoneWarning(false) has been stored.
     */
    public boolean showPhoneWarning(){
        return sharedPreferences.getBoolean("showPhoneWarning", true);
    }

    public boolean showTipShare() {
        return sharedPreferences.getBoolean("showTipShare", true);
    }

    /**
     * Defaults to true, so only an explicit isFirstLuanch(false) makes later launches report
     * false.
     */
    public boolean isFirstLuanch() {
        return sharedPreferences.getBoolean("isFirstLuanch", true);
    }

    public void isFirstLuanch(boolean isFirstLuanch) {
        sharedPreferences.edit().putBoolean("isFirstLuanch", isFirstLuanch).commit();
    }

    public void showTipShare(boolean showTipShare) {
        sharedPreferences.edit().putBoolean("showTipShare", showTipShare).commit();
    }

    //播放器索引
    public void setMediaPlayerIndex(int index) {
        sharedPreferences.edit().putInt("MediaPlayerIndex", index).commit();
    }

    public int getMediaPlayerIndex() {
        // Gives 4 when no index was ever saved.
        return sharedPreferences.getInt("MediaPlayerIndex", 4);
    }
}
