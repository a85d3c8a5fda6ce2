/*
 * Robolectric tests of the download tab in MainActivity. Each test opens the tab from the bottom
 * bar, gets its files from the WebFiles rule and works the tab's buttons, menus and dialogs. It
 * then checks the rows shown, the DownloadTask records in App's DAO session and the files on disk.
 * until waits in real time for progress that the download manager makes on its own schedule;
 * settle, taken from HomeTabTest, only moves the main looper. Status 1 is checked as downloading
 * and status 2 as finished.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.magertdownload.util.TextUtil;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.fragment.downloadFragment.DownloadFragment;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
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
    /**
     * Each test puts its files here and downloads them from the URL it gets back.
     */
    @Rule
    public final WebFiles web = new WebFiles();

    /**
     * A fresh activity is set up on each call; the 200 ms of looper time lets the tab's pages
     * attach before anyone looks them up.
     */
    static MainActivity openDownloadTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav)).setSelectedItemId(R.id.tab_download);
        settle(200);
        return activity;
    }

    /** Waits (in real time: the download manager polls once a second) until the condition holds, at most 20 s. */
    static void until(BooleanSupplier condition) {
        // The condition is checked before any wait, so one that already holds returns at once.
        boolean reached = condition.getAsBoolean();
        // 400 rounds of a 50 ms real pause give the 20 s limit, and each round also runs 20 ms of
        // looper time so results posted to the main thread reach the views.
        for (int i = 0; i < 400 && !reached; i++) {
            settle(20);
            LockSupport.parkNanos(50_000_000); // Thread.sleep on the test's thread only moves the clock
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached", reached);
    }

    /** The view with this id in the newest shown dialog that has one. */
    static <T extends View> T inDialog(int id) {
        // ShadowDialog keeps every dialog shown during the test, dismissed ones too, so the loop
        // starts at the newest and skips any that are no longer showing.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            T view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) return view;
        }
        // The message names the id's resource, which shows which view was looked for.
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
    }

    @Test
    public void aLinkAddedOnTheTabDownloadsWithProgressAndMovesToFinished() throws Exception {
        byte[] content = WebFiles.bytes(600_000, 1);
        String url = web.putSlow("/files/setup.zip", content, 20_000);
        String cover = new File(AppConfig.BASE_SAVE_PATH, "cover.jpg").getPath();
        // The save folder must exist before Aria writes cover.jpg into it.
        new File(AppConfig.BASE_SAVE_PATH).mkdirs();
        // the device grants the app's normal permission (Robolectric does not by itself) and the user storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        MagnetTest.grantStorage();
        // A task queued straight through Aria gives the 普通任务 page an entry to list.
        Aria.download(this).load(web.put("/cover.jpg", WebFiles.bytes(20_000, 9))).setFilePath(cover).create();
        MainActivity activity = openDownloadTab();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Three pages; the test later uses index 1 for 下载中 and index 2 for the finished rows.
        assertEquals(3, tabs.getTabCount());
        assertEquals("下载中", tabs.getTabAt(1).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.download_size)).getText().toString().startsWith("本机剩余可用"));

        // 普通任务: the downloads other screens hand to Aria (Aria keeps its tasks for the whole test run)
        RecyclerView aria = activity.findViewById(R.id.rv);
        assertTrue(((BaseQuickAdapter<?, ?>) aria.getAdapter()).getData().stream()
                .anyMatch(e -> ((AbsEntity) e).getKey().endsWith("/cover.jpg")));
        // Aria keeps its tasks for the whole run, so they are cleared here and later tests do not
        // see cover.jpg.
        Aria.download(this).removeAllTask(true);

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle(100);
        SettingUtils.putBooleanSetting("app_use_is_agree", true);
        activity.findViewById(R.id.fabAdd).performClick();
        settle(300);
        // The link field and its button are found in whichever shown dialog holds them.
        EditText link = inDialog(R.id.editText);
        link.setText(url);
        inDialog(R.id.btn).performClick();
        settle(300);

        // One link added through the dialog must give exactly one stored task, named after the
        // URL's last path segment.
        List<DownloadTask> tasks = App.getDaoSession().getDownloadTaskDao().loadAll();
        assertEquals(1, tasks.size());
        DownloadTask task = tasks.get(0);
        assertEquals("setup.zip", task.getFileName());
        // Progress strictly between 0 and 100 catches the task while it is still downloading,
        // which the slow serving makes possible.
        until(() -> task.getProgress() > 0 && task.getProgress() < 100);
        settle(200);
        // the row, first shown before the size was known, shows the total size once it is
        String sizeText = ((TextView) row(rows(tab(activity).downloadingFragment), 0).findViewById(R.id.tvFileSize)).getText().toString();
        // The size text must end with "/" and the total as covertSize formats it, which proves the
        // row was updated once the size was known.
        assertTrue(sizeText, sizeText.endsWith("/" + TextUtil.covertSize(App.getContext(), content.length)));
        until(() -> task.getStatus() == 2);
        assertEquals(content.length, task.getFileSize());
        // The saved file must hold exactly the served bytes, byte for byte.
        assertTrue(Arrays.equals(content, Files.readAllBytes(new File(AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "setup.zip").toPath())));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle(200);
        // After finishing, the task leaves the downloading page and shows as 下载完成 on the finished
        // page.
        assertEquals(0, rows(tab(activity).downloadingFragment).getAdapter().getItemCount());
        View done = row(rows(tab(activity).downloadFinishFragment), 0);
        assertEquals("下载完成", ((TextView) done.findViewById(R.id.tvSpeed)).getText().toString());
    }

    /**
     * get() throws if no DownloadFragment is attached, for example when the tab was never opened.
     */
    static DownloadFragment tab(MainActivity activity) {
        return (DownloadFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DownloadFragment).findFirst().get();
    }

    static RecyclerView rows(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** The row at position, laid out. */
    static View row(RecyclerView rows, int position) {
        // The list is measured at 1080 px wide and up to 2000 px high and then laid out, so view
        // holders exist; for a row that is not laid out, findViewHolderForAdapterPosition returns
        // null and itemView throws NullPointerException.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowsPauseResumeAndAreDeletedFromTheirMenuOrBySelecting() throws Exception {
        MainActivity activity = openDownloadTab();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle(100);
        // The task is added straight through DownloadTaskManager rather than through the dialog.
        DownloadTaskManager.addXlOtherTask(web.putSlow("/big.iso", WebFiles.bytes(500_000, 6), 5_000), AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "big.iso");
        DownloadTask task = App.getDaoSession().getDownloadTaskDao().loadAll().get(0);
        until(() -> task.getStatus() == 1 && task.getProgress() > 0);
        settle(100);
        RecyclerView rows = rows(tab(activity).downloadingFragment);
        assertEquals("暂停", ((TextView) row(rows, 0).findViewById(R.id.tvStartOrPause)).getText().toString());

        row(rows, 0).findViewById(R.id.slStartOrPause).performClick();
        // The row is looked up again on each check, because the adapter may bind it to a new view
        // holder when it updates.
        until(() -> "继续".equals(((TextView) row(rows, 0).findViewById(R.id.tvStartOrPause)).getText().toString()));
        row(rows, 0).findViewById(R.id.slStartOrPause).performClick();
        until(() -> task.getStatus() == 1);

        // a long press selects; back leaves selecting
        row(rows, 0).performLongClick();
        assertTrue(tab(activity).isSelecting());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(tab(activity).isSelecting());

        // Outside selecting, a tap opens the row's menu; 删除任务 removes the record but, as checked
        // below, keeps the file.
        row(rows, 0).performClick();
        settle(100);
        MagnetTest.clickText("删除任务");
        assertTrue(App.getDaoSession().getDownloadTaskDao().loadAll().isEmpty());
        until(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(new File(AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "big.iso").exists());

        // selected rows go with their files (the kept part is removed first, or the task would resume it and finish at once)
        new File(AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "big.iso").delete();
        // web.url gives the same path's URL again without registering new content.
        DownloadTaskManager.addXlOtherTask(web.url("/big.iso"), AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "big.iso");
        // the manager's next poll marks the new row downloading (deleting stops the engine only for a downloading row)
        DownloadTask again = App.getDaoSession().getDownloadTaskDao().loadAll().get(0);
        until(() -> again.getStatus() == 1 && rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performLongClick();
        // While selecting, the page's fabAdd acts on the selected rows; 确定 confirms deleting them
        // together with their files.
        tab(activity).downloadingFragment.getView().findViewById(R.id.fabAdd).performClick();
        settle(100);
        MagnetTest.clickText("确定");
        assertTrue(App.getDaoSession().getDownloadTaskDao().loadAll().isEmpty());
        // The file is removed after the record is gone, so the test waits for it instead of
        // checking once.
        until(() -> !new File(AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "big.iso").exists());
    }

    @Test
    public void reDownloadFromAFinishedRowsMenuFetchesTheFileAgain() throws Exception {
        byte[] content = WebFiles.bytes(200_000, 3);
        MainActivity activity = openDownloadTab();
        DownloadTaskManager.addXlOtherTask(web.put("/notes.pdf", content), AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "notes.pdf");
        DownloadTask task = App.getDaoSession().getDownloadTaskDao().loadAll().get(0);
        until(() -> task.getStatus() == 2);
        File file = new File(AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "notes.pdf");
        // The bytes are overwritten with zeros of the same length, so only the content differs and
        // a size check alone would not notice.
        Files.write(file.toPath(), new byte[content.length]); // spoilt on disk
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle(200);
        row(rows(tab(activity).downloadFinishFragment), 0).performClick();
        settle(100);
        MagnetTest.clickText("重新下载");
        until(() -> task.getStatus() == 2);
        // The downloaded content must match the served bytes again.
        assertTrue(Arrays.equals(content, Files.readAllBytes(file.toPath())));
    }
}
