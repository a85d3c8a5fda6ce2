package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** The 下载 tab, opened from the launcher's bottom bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DownloadTabTest {
    private WebFiles web;

    @Before
    public void setUp() throws Exception {
        web = new WebFiles();
    }

    @After
    public void tearDown() {
        web.close();
    }

    static MainActivity openDownloadTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav)).setSelectedItemId(R.id.tab_download);
        settle(200);
        return activity;
    }

    /** Waits (in real time: the download manager polls once a second) until the condition holds, at most 20 s. */
    static void until(BooleanSupplier condition) {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 400 && !reached; i++) {
            settle(20);
            LockSupport.parkNanos(50_000_000); // Thread.sleep on the test's thread only moves the clock
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached", reached);
    }

    /** The view with this id in the newest shown dialog that has one. */
    static <T extends View> T inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            T view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) return view;
        }
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
    }

    @Test
    public void aLinkAddedOnTheTabDownloadsWithProgressAndMovesToFinished() throws Exception {
        byte[] content = WebFiles.bytes(600_000, 1);
        String url = web.putSlow("/files/setup.zip", content, 20_000);
        MainActivity activity = openDownloadTab();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("下载中", tabs.getTabAt(1).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.download_size)).getText().toString().startsWith("本机剩余可用"));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle(100);
        SettingUtils.putBooleanSetting("app_use_is_agree", true);
        activity.findViewById(R.id.fabAdd).performClick();
        settle(300);
        EditText link = inDialog(R.id.editText);
        link.setText(url);
        inDialog(R.id.btn).performClick();
        settle(300);

        List<DownloadTask> tasks = App.getDaoSession().getDownloadTaskDao().loadAll();
        assertEquals(1, tasks.size());
        DownloadTask task = tasks.get(0);
        assertEquals("setup.zip", task.getFileName());
        until(() -> task.getProgress() > 0 && task.getProgress() < 100);
        until(() -> task.getStatus() == 2);
        assertEquals(content.length, task.getFileSize());
        assertTrue(Arrays.equals(content, Files.readAllBytes(new File(AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "setup.zip").toPath())));
    }
}
