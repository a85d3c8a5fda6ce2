/*
 * Runs DownloadTaskManager against files served by the WebFiles rule, after openDownloadTab has
 * opened the download tab. Progress is read back from the DOWNLOAD_TASK table with raw SQL in
 * stored() and count(), and tests poll with until() until the stored value matches. The values
 * seen here are as follows: 0 after 全部暂停; 1 while running; 4 for tasks held back by the queue
 * limit; 2 once a file is complete with matching bytes; 3 for links that fail. Menu actions go
 * through ivMore and MagnetTest.clickText.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.DownloadTabTest.openDownloadTab;
import static com.garrodex.wkDownloader.DownloadTabTest.until;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static com.garrodex.wkDownloader.MagnetTest.clickText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.utils.SettingUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The download manager started with the app: progress into the table, bulk pause/start, the queue limit, deletes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DownloadManagerTest {
    @Rule
    public final WebFiles web = new WebFiles();

    private static DownloadTask task(String name) {
        // This loads the DAO entity for a file name; each test gives its files distinct names.
        return App.getDaoSession().getDownloadTaskDao().queryBuilder()
                .where(DownloadTaskDao.Properties.FileName.eq(name)).unique();
    }

    private static File saved(String name) {
        // Added files are saved under the app's download path by their own name.
        return new File(AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, name);
    }

    /** Status and progress as stored in the table (not the cached rows). */
    private static int[] stored(String name) {
        try (Cursor c = App.getDaoSession().getDatabase().rawQuery(
                "SELECT STATUS, PROGRESS FROM DOWNLOAD_TASK WHERE FILE_NAME = ?", new String[]{name})) {
            // A row for the name is expected: the result of moveToFirst is not checked, so reading
            // a missing task fails in getInt.
            c.moveToFirst();
            return new int[]{c.getInt(0), c.getInt(1)};
        }
    }

    @Test
    public void pauseAllAndStartAllFromTheMenuResumeWhereTheyStopped() throws Exception {
        // Two payloads with different seeds, so that a mix-up between the files fails the byte
        // comparisons.
        byte[] a = WebFiles.bytes(400_000, 1);
        byte[] b = WebFiles.bytes(300_000, 2);
        openDownloadTab();
        // Both files are served slowly, so the pause lands partway through each download.
        DownloadTaskManager.addXlOtherTask(web.putSlow("/a.bin", a, 10_000), AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "a.bin");
        DownloadTaskManager.addXlOtherTask(web.putSlow("/b.bin", b, 10_000), AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "b.bin");
        // Each stored progress must be above 0 before pausing, so the partial file checked below
        // is not empty.
        until(() -> stored("a.bin")[1] > 0 && stored("b.bin")[1] > 0);

        MainActivity activity = (MainActivity) MainActivity.getInstance();
        activity.findViewById(R.id.ivMore).performClick();
        settle(100);
        clickText("全部暂停");
        // The entities show status 0 at once after the menu click, while the table is awaited
        // below.
        assertEquals(0, task("a.bin").getStatus());
        assertEquals(0, task("b.bin").getStatus());
        // The partial size is taken before the table catches up; the assertion below needs it
        // strictly between 0 and the full length.
        long partial = saved("a.bin").length();
        settle(100);
        until(() -> stored("a.bin")[0] == 0);
        assertTrue(partial > 0 && partial < a.length);

        activity.findViewById(R.id.ivMore).performClick();
        settle(100);
        clickText("全部开始");
        // Both must reach status 2 with progress 100, and their bytes must match in full, so the
        // resumed downloads wrote the files correctly.
        until(() -> stored("a.bin")[0] == 2 && stored("b.bin")[0] == 2);
        assertEquals(100, stored("a.bin")[1]);
        assertArrayEquals(a, Files.readAllBytes(saved("a.bin").toPath()));
        assertArrayEquals(b, Files.readAllBytes(saved("b.bin").toPath()));
    }

    @Test
    public void theQueueRunsNoMoreTasksThanTheSettingAllows() throws Exception {
        // The limit is set before the tab opens, so the manager starts with it.
        SettingUtils.putIntSetting("同时下载任务数", 1);
        openDownloadTab();
        // 4.5 s each: a new task is counted from the manager's second poll, so the queue acts 1-3 s after the adding
        for (String name : new String[]{"1.bin", "2.bin", "3.bin"}) {
            DownloadTaskManager.addXlOtherTask(web.putSlow("/" + name, WebFiles.bytes(90_000, name.charAt(0)), 2_000),
                    AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, name);
        }
        // With a limit of 1, two of the three tasks sit at status 4 while one runs at 1.
        until(() -> count(4) == 2 && count(1) == 1);
        // All three end at status 2, one after another.
        until(() -> count(2) == 3);
        for (String name : new String[]{"1.bin", "2.bin", "3.bin"}) {
            // The same size and seed regenerate the served bytes for comparison.
            assertArrayEquals(WebFiles.bytes(90_000, name.charAt(0)), Files.readAllBytes(saved(name).toPath()));
        }
    }

    private static int count(int status) {
        try (Cursor c = App.getDaoSession().getDatabase().rawQuery(
                "SELECT COUNT(*) FROM DOWNLOAD_TASK WHERE STATUS = ?", new String[]{String.valueOf(status)})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void aBadLinkFailsAndTheMenuClearsTasksWithTheirFiles() throws Exception {
        byte[] ok = WebFiles.bytes(50_000, 4);
        openDownloadTab();
        // A path the rule does not serve and an ed2k link must both end at status 3, while the
        // served file completes.
        DownloadTaskManager.addXlOtherTask(web.url("/missing.bin"), AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "missing.bin");
        DownloadTaskManager.addXlOtherTask("ed2k://|file|peer.iso|1000|0123456789ABCDEF0123456789ABCDEF|/", AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "peer.iso");
        DownloadTaskManager.addXlOtherTask(web.put("/ok.bin", ok), AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "ok.bin");
        until(() -> stored("missing.bin")[0] == 3 && stored("peer.iso")[0] == 3 && stored("ok.bin")[0] == 2);
        assertTrue(saved("ok.bin").exists());

        MainActivity activity = (MainActivity) MainActivity.getInstance();
        activity.findViewById(R.id.ivMore).performClick();
        settle(100);
        // The clear action asks for confirmation; afterwards the table is empty and the finished
        // file is gone from disk.
        clickText("清空磁力任务");
        clickText("确定");
        assertTrue(App.getDaoSession().getDownloadTaskDao().loadAll().isEmpty());
        assertFalse(saved("ok.bin").exists());
    }

    @Test
    public void reDownloadingADirectAddressTaskStartsItAgainInItsFolder() throws Exception {
        byte[] content = WebFiles.bytes(80_000, 5);
        String url = web.put("/cloud/film.mkv", content);
        String dir = AppConfig.THUNDER_DOWNLOAD_SAVE_PATH + "abc/0/";
        // A task in its own folder under the save path, carrying the direct URL, is inserted
        // before the tab opens; reDownload must write the file back into that folder.
        DownloadTask task = new DownloadTask(999, "abc", "", dir, "film.mkv", 1, 0, 0, 0, 0, 0, 2, false, 0, false,
                "", url, "", "token", 0, System.currentTimeMillis());
        App.getDaoSession().getDownloadTaskDao().insert(task);
        openDownloadTab();
        DownloadTaskManager.reDownload(task);
        until(() -> stored("film.mkv")[0] == 2);
        assertArrayEquals(content, Files.readAllBytes(new File(dir, "film.mkv").toPath()));
    }

    @Test
    public void aTaskSlowerThan10KbForTenPollsIsRestartedOnTheOtherEngine() throws Exception {
        openDownloadTab();
        // addXlOtherTask returns the task id, which is kept so that a later restart can be seen as
        // a new id.
        long first = DownloadTaskManager.addXlOtherTask(web.putSlow("/slow.bin", WebFiles.bytes(200_000, 8), 300),
                AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, "slow.bin");
        DownloadTask task = task("slow.bin");
        // The entity is polled directly; a changed id shows the slow task was restarted.
        until(() -> task.getTaskId() != first);
        // restarted on the plugin, which is not there, so back on the engine, where it goes on
        until(() -> task.getDownloadEngine() == 0 && task.getStatus() == 1 && task.getDownloadSpeed() > 0);
        // The task and its file are deleted so that the download does not outlive the test.
        DownloadTaskManager.deleteTask(task, true);
    }
}
