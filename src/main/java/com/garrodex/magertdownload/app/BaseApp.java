package com.garrodex.magertdownload.app;

import android.app.Application;

import com.garrodex.magertdownload.dao.DaoMaster;
import com.garrodex.magertdownload.dao.DaoSession;

/**
 * The download manager's Application: keeps the application object and opens its database (greenDAO) at start,
 * creating the tables on first use.
 */
public class BaseApp extends Application {
    private static Application app;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getApp works from here on; both getters return null before onCreate.
        app = this;
        // One session for the whole process; DevOpenHelper wipes all data when the schema version
        // rises.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "download.db").getWritableDb()).newSession();
    }

    public static Application getApp() {
        return app;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
