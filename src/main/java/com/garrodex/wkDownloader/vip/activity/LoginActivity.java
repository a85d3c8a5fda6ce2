package com.garrodex.wkDownloader.vip.activity;

import android.content.Context;

import com.garrodex.wkDownloader.vip2.activity.LogInActivity;

/** The older name of the login screen: starting it opens vip2.activity.LogInActivity. */
public class LoginActivity {
    /**
     * Not an Activity: it only forwards to LogInActivity.startActivity.
     */
    public static void start(Context context) {
        LogInActivity.startActivity(context);
    }
}
