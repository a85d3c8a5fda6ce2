package com.garrodex.wkDownloader.app;

import android.content.Context;

import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.dao.DaoSession;
import com.garrodex.wkDownloader.aitool.widget.AiApiManager;

/**
 * The Application named in the manifest.
 */
public class App extends BaseApp {
    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        com.blankj.utilcode.util.Utils.init(this);
        AiApiManager.getInstance().init();
    }

    public static Context getContext() {
        return app;
    }

    public static Context getAppContext() {
        return app;
    }

    public static DaoSession getDaoSession() {
        return BaseApp.getDaoSession();
    }
}
