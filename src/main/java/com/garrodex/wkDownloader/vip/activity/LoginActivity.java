package com.garrodex.wkDownloader.vip.activity;

import android.content.Context;

/** The older name of the login screen. */
public class LoginActivity {
    public static void start(Context context) {
    }
}
