/*
 * Sets up the app's libraries once in onCreate and keeps the Application in a static field for
 * code that has no Context. It also starts the download manager at most once per process.
 * getContext and getAppContext return the same object, and getDaoSession delegates to BaseApp.
 */
package com.garrodex.wkDownloader.app;

import android.content.Context;

import com.kongzue.dialogx.DialogX;
import com.arialyy.aria.core.Aria;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.dao.DaoSession;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.litepal.LitePal;
import com.garrodex.wkDownloader.aitool.widget.AiApiManager;

/**
 * The Application named in the manifest.
 */
public class App extends BaseApp {
    private static App app;
    private static boolean downloadManagerStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library setup, so getContext returns this Application from here on;
        // before onCreate it returns null.
        app = this;
        com.blankj.utilcode.util.Utils.init(this);
        LitePal.initialize(this);
        // the pull-down and pull-up views of every refresh layout (the layouts name none)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        DialogX.init(this);
        Aria.init(this);
        AiApiManager.getInstance().init();
        startDownloadManager();
    }

    /** The download manager's polling threads, once per process (a new Application object reuses them). */
    private static synchronized void startDownloadManager() {
        // The check and the set both run under the class lock, so two callers cannot both pass it
        // and init the manager twice.
        if (downloadManagerStarted) return;
        downloadManagerStarted = true;
        new DownloadTaskManager().init();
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
