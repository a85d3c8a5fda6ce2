/*
 * Tests magnets and torrents end to end under Robolectric. The WebFiles rule serves a two-file
 * torrent whose web seed is the local server. setUp builds the payloads, the torrent and its info
 * hash before each test. magnet() turns that hash into links, and saveTorrent() writes the torrent
 * as <hash>.torrent in AppConfig.TORRENT_SAVE_PATH, the same path the add dialog saves to. Tests
 * go through the home tab's add dialog, the file list screen (selection, login and member limits,
 * download, online preview, report) and the parse history screens. AppConfig.侵权违禁 is static state,
 * so the test that sets it restores it in a finally block.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.DownloadTabTest.inDialog;
import static com.garrodex.wkDownloader.DownloadTabTest.until;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.MagnetParseHistoryActivity;
import com.garrodex.wkDownloader.activity.MagnetParseHistoryCheckActivity;
import com.garrodex.wkDownloader.activity.MagnetParseListActivity;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.vip.entity.UserInfo;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.google.gson.Gson;
import com.tools.aplayer.APlayerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;

/** Magnets and torrents: a link added on the home tab, the torrent's file list, and the parse history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MagnetTest {
    /**
     * A JUnit rule, so the served files are set up for each test. put() returns the full URL of a
     * path, as add-link test uses it, and url() builds one.
     */
    @Rule
    public final WebFiles web = new WebFiles();
    private byte[] movie;
    private byte[] readme;
    private byte[] torrent;
    private String hash;

    @Before
    public void setUp() throws Exception {
        // 3,300,000 bytes is above the 3 MiB (3,145,728 bytes) that the preview test requires of
        // the played file.
        movie = WebFiles.bytes(3_300_000, 7);
        readme = "第一集的说明".getBytes("UTF-8");
        web.put("/seed/Movie/movie.mp4", movie);
        web.put("/seed/Movie/extras/readme.txt", readme);
        // Arguments are the torrent name, the web seed URL, then pairs of file path and content.
        // The files are put under /seed/Movie/ so that seed URL + torrent name + file path finds
        // each one.
        torrent = WebFiles.torrent("Movie", web.url("/seed/"), "movie.mp4", movie, "extras/readme.txt", readme);
        // This hash names the saved torrent file, goes into every magnet built here, and is what a
        // queued task's magnet must equal.
        hash = WebFiles.infoHash(torrent);
        web.put("/t/movie.torrent", torrent);
    }

    /**
     * Builds the signed-in user from JSON with the given vip value. These tests use 0 for a
     * signed-in non-member, who meets the one-task limit.
     */
    static void logIn(int vip) {
        UserHelper.setUserInfo(new Gson().fromJson("{\"id\":7,\"nick\":\"测试\",\"vip\":" + vip + "}", UserInfo.class));
    }

    /**
     * Grants both storage permissions to the app. Tests that skip this see the "申请权限失败" toast on
     * download.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Clicks the text (or the row holding it) in the newest shown dialog that shows it. */
    static void clickText(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back to the oldest and skips dismissed ones, so a
        // closed dialog with the same text is never clicked.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (!dialogs.get(i).isShowing()) continue;
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            // findViewsWithText also matches substrings regardless of case, so exact equality is
            // checked next.
            dialogs.get(i).getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (((TextView) v).getText().toString().equals(text)) {
                    while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
                    // A label often has no listener of its own. The loop above climbs to the
                    // nearest ancestor that has one, such as the row holding it.
                    v.performClick();
                    settle(100);
                    return;
                }
            }
        }
        // Fails the test instead of returning quietly when no open dialog shows the text.
        throw new AssertionError("no dialog shows " + text);
    }

    private String magnet(String source) throws Exception {
        return "magnet:?xt=urn:btih:" + hash + "&dn=Movie" + (source == null ? "" : "&xs=" + URLEncoder.encode(source, "UTF-8"));
    }

    /**
     * Opens the list through the same extra key the app uses. It waits for both rows (movie and
     * readme), then settles 600 ms for the rest of the screen.
     */
    private MagnetParseListActivity openFileList(String torrentPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagnetParseListActivity.class)
                .putExtra("torrentFilePath_Key", torrentPath);
        MagnetParseListActivity list = Robolectric.buildActivity(MagnetParseListActivity.class, intent).setup().get();
        // until polls the condition until it holds, so the torrent parse can finish off the main
        // thread.
        until(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        settle(600);
        return list;
    }

    private String saveTorrent() throws Exception {
        // Uses the same name the add dialog saves under (asserted in the home-tab test), so the
        // history sees one entry per torrent.
        File file = new File(AppConfig.TORRENT_SAVE_PATH, hash + ".torrent");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), torrent);
        return file.getPath();
    }

    @Test
    public void aMagnetAddedOnTheHomeTabOpensItsTorrentsFiles() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.magnetAnalyze).performClick();
        settle(200);
        ((EditText) inDialog(R.id.editText)).setText(magnet(web.url("/t/movie.torrent")));
        inDialog(R.id.btn).performClick();
        settle(200);
        // first the agreement
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        // clickText climbs from the label to its clickable row. The checked box shows the
        // agreement was accepted.
        clickText("同意");
        assertTrue(((android.widget.CheckBox) inDialog(R.id.rbAppUseAgreement)).isChecked());

        ((EditText) inDialog(R.id.editText)).setText("");
        // Now that the agreement is accepted, the empty link is refused with its own toast.
        inDialog(R.id.btn).performClick();
        assertEquals("请输入链接", ShadowToast.getTextOfLatestToast());

        ((EditText) inDialog(R.id.editText)).setText(magnet(web.url("/t/movie.torrent")));
        inDialog(R.id.btn).performClick();
        Intent[] next = new Intent[1];
        // The intent is kept in a one-element array because a lambda can only capture effectively
        // final locals. Polling lasts until the torrent has been fetched from the xs source.
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MagnetParseListActivity.class.getName(), next[0].getComponent().getClassName());
        String path = next[0].getStringExtra("torrentFilePath_Key");
        // Both sides go through File so the two path strings compare in the same form.
        assertEquals(new File(AppConfig.TORRENT_SAVE_PATH, hash + ".torrent").getPath(), new File(path).getPath());
        // The saved file must hold exactly the bytes the server served.
        assertArrayEquals(torrent, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void aMagnetWithNoSourceFailsToParse() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stores the agreement flag directly, skipping the agreement step.
        com.garrodex.wkDownloader.utils.SettingUtils.putBooleanSetting("app_use_is_agree", true);
        activity.findViewById(R.id.magnetAnalyze).performClick();
        settle(200);
        ((EditText) inDialog(R.id.editText)).setText(magnet(null));
        inDialog(R.id.btn).performClick();
        // With no xs source there is nothing to fetch the torrent from, so the parse ends in the
        // "-1" toast.
        until(() -> "-1".equals(ShadowToast.getTextOfLatestToast()));
        // The failure opens no screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFileListSelectsTheVideoAndAddsItForALoggedInUser() throws Exception {
        grantStorage();
        MagnetParseListActivity list = openFileList(saveTorrent());
        assertEquals("Movie", list.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getTitle().toString());
        // Of the two files, one is selected at first; the test then downloads movie.mp4 as the
        // single task.
        assertEquals("1", ((TextView) list.findViewById(R.id.tvSelect)).getText().toString());
        assertEquals("2", ((TextView) list.findViewById(R.id.tvFileCount)).getText().toString());
        assertTrue(list.findViewById(R.id.btn2).isEnabled());

        // not logged in: the login prompt
        list.findViewById(R.id.btn2).performClick();
        // While no user is signed in, the add button only opens a dialog.
        settle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Nothing was queued while signed out.
        assertTrue(App.getDaoSession().getDownloadTaskDao().loadAll().isEmpty());

        logIn(0);
        list.findViewById(R.id.btn2).performClick();
        until(() -> "已添加下载队列".equals(ShadowToast.getTextOfLatestToast()));
        DownloadTask task = App.getDaoSession().getDownloadTaskDao().loadAll().get(0);
        assertEquals("movie.mp4", task.getFileName());
        assertEquals(hash, task.getMagnet());
        // Polls the same task object until its status reads 2.
        until(() -> task.getStatus() == 2);
        // The file the web seed delivered must equal the served movie byte for byte.
        assertArrayEquals(movie, Files.readAllBytes(new File(com.garrodex.magertdownload.util.FileUtils.getFilePath(task.getFileSaveDir(), "movie.mp4")).toPath()));

        list.findViewById(R.id.ivReport).performClick();
        Intent report = shadowOf(list).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), report.getComponent().getClassName());
        // The report link carries the magnet form-encoded ("magnet:?xt=urn:btih:" becomes
        // "magnet%3A%3Fxt%3Durn%3Abtih%3A", followed by the hash) and the torrent name as title.
        assertEquals(AppConfig.reportUrl + "?object=magnet%3A%3Fxt%3Durn%3Abtih%3A" + hash + "&title=Movie", report.getStringExtra("url"));
    }

    @Test
    public void aVideoIsPreviewedOnlineInThePlayer() throws Exception {
        grantStorage();
        logIn(0);
        MagnetParseListActivity list = openFileList(saveTorrent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Measuring and laying out the list gives it view holders, so the first row's play button
        // can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOnlinePlay).performClick();
        Intent[] play = new Intent[1];
        until(() -> (play[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(APlayerActivity.class.getName(), play[0].getComponent().getClassName());
        assertEquals("movie.mp4", play[0].getStringExtra("title"));
        assertTrue(play[0].getStringExtra("url").endsWith("movie.mp4"));
        // The player gets a local file path, and at least 3,145,728 bytes of the 3,300,000-byte
        // movie must already be written there.
        assertTrue(new File(play[0].getStringExtra("url")).length() >= 3 * 1024 * 1024);
    }

    @Test
    public void theHistoryListsCopiesDeletesAndReopens() throws Exception {
        // A second, one-file torrent named Other, so the history holds two distinct entries.
        byte[] other = WebFiles.torrent("Other", web.url("/seed/"), "a.txt", readme);
        openFileList(saveTorrent());
        File otherFile = new File(AppConfig.TORRENT_SAVE_PATH, "other.torrent");
        Files.write(otherFile.toPath(), other);
        Intent second = new Intent(RuntimeEnvironment.getApplication(), MagnetParseListActivity.class)
                .putExtra("torrentFilePath_Key", otherFile.getPath());
        Robolectric.buildActivity(MagnetParseListActivity.class, second).setup();
        // Opening the second list also writes a history entry. 1000 ms gives both entries time to
        // be stored.
        settle(1000);
        MainActivity activity = openAddDialog();
        inDialog(R.id.tvHistory).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagnetParseHistoryActivity.class.getName(), open.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(MagnetParseHistoryActivity.class, open).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Movie, whose list was opened first, is at index 1.
        View row = DownloadTabTest.row(rows, 1);
        assertEquals("Movie", ((TextView) row.findViewById(R.id.tvFileName)).getText().toString());

        row.findViewById(R.id.ivMore).performClick();
        settle(100);
        clickText("复制磁链");
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link holds only the xt part, with no dn or xs.
        assertEquals("magnet:?xt=urn:btih:" + hash, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.performClick();
        Intent reopen = shadowOf(history).getNextStartedActivity();
        assertEquals(MagnetParseListActivity.class.getName(), reopen.getComponent().getClassName());
        // Reopening uses the saved torrent's path, not the other torrent's.
        assertEquals(new File(AppConfig.TORRENT_SAVE_PATH, hash + ".torrent").getPath(), reopen.getStringExtra("torrentFilePath_Key"));

        row.findViewById(R.id.ivMore).performClick();
        settle(100);
        // Delete asks for confirmation, so two dialog clicks are needed before the row goes.
        clickText("删除");
        clickText("确定");
        assertEquals(1, rows.getAdapter().getItemCount());
        // Both the adapter and the stored history lose the entry.
        assertEquals(1, App.getDaoSession().getMagnetParseHistoryDao().loadAll().size());

        // the check screen deletes the rest, and the list follows
        history.findViewById(R.id.ivMore).performClick();
        Intent check = shadowOf(history).getNextStartedActivity();
        assertEquals(MagnetParseHistoryCheckActivity.class.getName(), check.getComponent().getClassName());
        Activity checking = Robolectric.buildActivity(MagnetParseHistoryCheckActivity.class, check).setup().get();
        checking.findViewById(R.id.tvAll).performClick();
        // The button label counts the selected entries. Only one remains after the earlier delete.
        assertEquals("删除(1)", ((TextView) checking.findViewById(R.id.btnDelete)).getText().toString());
        checking.findViewById(R.id.btnDelete).performClick();
        settle(100);
        clickText("确定");
        // The list of the history screen updates after the deletion made on the check screen.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(App.getDaoSession().getMagnetParseHistoryDao().loadAll().isEmpty());
    }

    @Test
    public void theSecondHomeLayoutsHistoryRowsOpenTheirFiles() throws Exception {
        String path = saveTorrent();
        openFileList(path);
        // Setting 1 switches the home tab to a layout that lists parse history rows, so
        // MainActivity is built after it is set.
        com.garrodex.wkDownloader.utils.SettingUtils.putIntSetting("home_fragment_type", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Row 0 is the entry the file list above just wrote.
        DownloadTabTest.row(rows, 0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagnetParseListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(path, open.getStringExtra("torrentFilePath_Key"));
    }

    private MainActivity openAddDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The flag is stored before the add button is clicked, so the dialog takes links without
        // the agreement step.
        com.garrodex.wkDownloader.utils.SettingUtils.putBooleanSetting("app_use_is_agree", true);
        activity.findViewById(R.id.magnetAnalyze).performClick();
        settle(200);
        return activity;
    }

    private static void add(String link) {
        ((EditText) inDialog(R.id.editText)).setText(link);
        inDialog(R.id.btn).performClick();
        // The 200 ms settle lets the toast and any database writes land before callers assert.
        settle(200);
    }

    @Test
    public void theDialogAddsLinksOnceAndRefusesWhatIsNoLink() throws Exception {
        openAddDialog();
        add("这不是链接");
        assertEquals("请输入正确链接", ShadowToast.getTextOfLatestToast());
        String url = web.put("/soft/tool.apk", readme);
        // The thunder link is Base64 of the URL wrapped in "AA" and "ZZ". NO_WRAP keeps the
        // encoding on one line. The assertions show the app recovers the plain URL.
        String thunder = "thunder://" + android.util.Base64.encodeToString(("AA" + url + "ZZ").getBytes("UTF-8"), android.util.Base64.NO_WRAP);
        add(thunder);
        assertEquals("添加任务成功", ShadowToast.getTextOfLatestToast());
        DownloadTask task = App.getDaoSession().getDownloadTaskDao().loadAll().get(0);
        assertEquals("tool.apk", task.getFileName());
        assertEquals(url, task.getPikPakUrl());
        // Adding a link also writes a parse history entry named after the file.
        assertEquals("tool.apk", App.getDaoSession().getMagnetParseHistoryDao().loadAll().get(0).getFileName());

        MainActivity again = openAddDialog();
        // The plain URL matches the task the thunder link created, so it is refused and the task
        // count stays 1.
        add(url);
        assertEquals("任务已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, App.getDaoSession().getDownloadTaskDao().loadAll().size());
    }

    @Test
    public void aMagnetWhoseSourceGivesAnotherTorrentFails() throws Exception {
        web.put("/t/other.torrent", WebFiles.torrent("Other", web.url("/seed/"), "a.txt", readme));
        openAddDialog();
        // The magnet carries this test's hash, but its source serves the Other torrent, so the
        // parse fails with "-1".
        add(magnet(web.url("/t/other.torrent")));
        until(() -> "-1".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is saved under the magnet's hash when the torrent does not match.
        assertFalse(new File(AppConfig.TORRENT_SAVE_PATH, hash + ".torrent").exists());
    }

    @Test
    public void theFileListKeepsToItsLimitsAndChecks() throws Exception {
        logIn(0);
        MagnetParseListActivity list = openFileList(saveTorrent());
        list.findViewById(R.id.btn2).performClick();
        // Storage has not been granted yet, so the download asks and is refused.
        assertEquals("申请权限失败", ShadowToast.getTextOfLatestToast());

        grantStorage();
        ((android.widget.CheckBox) list.findViewById(R.id.checkBox)).setChecked(true);
        // Checking the all box selects both files.
        assertEquals("2", ((TextView) list.findViewById(R.id.tvSelect)).getText().toString());
        list.findViewById(R.id.btn2).performClick();
        // A non-member may queue only one file at a time.
        assertEquals("非会员用户每次最多只能选择1个任务", ShadowToast.getTextOfLatestToast());

        // the day's last free download is gone
        ((android.widget.CheckBox) list.findViewById(R.id.checkBox)).setChecked(false);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // After clearing all, clicking row 0 selects one file again.
        DownloadTabTest.row(rows, 0).performClick();
        String config = new File(AppConfig.BASE_SAVE_PATH, "res.config").getPath();
        com.garrodex.wkDownloader.utils.ConfigFileUtils.saveConfigFile(config, "toDayTime",
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        // Today's date with a count of 1 records that the day's free download is already used, so
        // the next add shows a dialog and queues nothing.
        com.garrodex.wkDownloader.utils.ConfigFileUtils.saveConfigFile(config, "todayDownloadCount", "1");
        list.findViewById(R.id.btn2).performClick();
        settle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(App.getDaoSession().getDownloadTaskDao().loadAll().isEmpty());

        // a torrent that is no torrent, and one with a forbidden name
        Intent bad = new Intent(RuntimeEnvironment.getApplication(), MagnetParseListActivity.class)
                .putExtra("torrentFilePath_Key", config);
        // The config file is passed as a torrent path; parsing fails and shows the "打开种子失败,请重试"
        // toast.
        Robolectric.buildActivity(MagnetParseListActivity.class, bad).setup();
        until(() -> "打开种子失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Puts "movie" in the banned list so the same torrent is now refused and its screen
        // finishes.
        AppConfig.侵权违禁 = new org.json.JSONArray().put("movie");
        try {
            // Reuses the first list's intent, so the only difference is the banned list.
            MagnetParseListActivity banned = Robolectric.buildActivity(MagnetParseListActivity.class, list.getIntent()).setup().get();
            until(banned::isFinishing);
            assertEquals("该资源包含违规内容，无法下载", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores an empty list even if the assertions fail, because the field is static.
            AppConfig.侵权违禁 = new org.json.JSONArray();
        }
    }
}
