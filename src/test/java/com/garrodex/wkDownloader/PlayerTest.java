/*
 * Plays a video taken from the finished list of the 下载 tab. finishedVideo writes a file into the
 * download folder, tells ShadowMediaPlayer how long it runs, and inserts a DownloadTask row at 100
 * percent, so the tab lists it. finishedRow shows the finished page and returns its first row. The
 * single test runs in order through the login gate, the player's title and length, pause, seek,
 * speed, lock, rotation and casting, each step using the player state the step before left.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.DownloadTabTest.openDownloadTab;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static com.garrodex.wkDownloader.MagnetTest.clickText;
import static com.garrodex.wkDownloader.MagnetTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.wkDownloader.activity.CastScreenActivity;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.tools.aplayer.APlayerActivity;
import com.veltato.APlayerAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** The player, opened from a finished video on the 下载 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerTest {
    /**
     * A JUnit rule, so it applies around each test of the class.
     */
    @org.junit.Rule
    public final WebFiles web = new WebFiles();

    /** A finished download of a video of the given length (the player device is told its length). */
    static DownloadTask finishedVideo(String name, int millis) throws Exception {
        File dir = new File(AppConfig.THUNDER_DOWNLOAD_SAVE_PATH);
        // The folder may not exist in a fresh test run; if it already exists, mkdirs just returns
        // false.
        dir.mkdirs();
        File file = new File(dir, name);
        // The 4096 bytes written match the 4096 total and done sizes given to the task below.
        Files.write(file.toPath(), WebFiles.bytes(4096, 3));
        // The length is keyed on the file's absolute path, so the player must open that same path;
        // the 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        // The save path ends in a slash because the file name is appended to it.
        DownloadTask task = new DownloadTask(999, "http://files.example/" + name, "", dir.getPath() + "/", name, 1, 2, 0,
                4096, 4096, 0, 0, false, 0, false, "", "http://files.example/" + name, "", "", 1, System.currentTimeMillis());
        task.setProgress(100);
        App.getDaoSession().getDownloadTaskDao().insert(task);
        return task;
    }

    private static View finishedRow(MainActivity activity) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle(200);
        return DownloadTabTest.row(DownloadTabTest.rows(DownloadTabTest.tab(activity).downloadFinishFragment), 0);
    }

    @Test
    public void aFinishedVideoPlaysWithItsControlsAndCasts() throws Exception {
        finishedVideo("clip.mp4", 120_000);
        MainActivity activity = openDownloadTab();
        View row = finishedRow(activity);
        assertEquals("播放", ((TextView) row.findViewById(R.id.tvOnlinePlay)).getText().toString());

        // playing needs an account
        row.findViewById(R.id.slPlayVideo).performClick();
        settle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // A guest gets a dialog and no player is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        logIn(0);
        row.findViewById(R.id.slPlayVideo).performClick();
        // Once logged in, the same tap starts APlayerActivity, built from that intent.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(APlayerActivity.class.getName(), play.getComponent().getClassName());
        APlayerActivity player = Robolectric.buildActivity(APlayerActivity.class, play).setup().get();
        settle(300);
        assertEquals("clip.mp4", ((TextView) player.findViewById(R.id.v_title)).getText().toString());
        assertEquals(View.GONE, player.findViewById(R.id.v_play_large).getVisibility());
        // The wait lets the player report the registered 120000 ms, shown as 02:00.
        settle(2000);
        assertEquals("02:00", ((TextView) player.findViewById(R.id.tv_duration)).getText().toString());

        // pause and play again
        player.findViewById(R.id.v_play).performClick();
        settle(100);
        assertEquals(View.VISIBLE, player.findViewById(R.id.v_play_large).getVisibility());
        player.findViewById(R.id.v_play_large).performClick();
        settle(100);
        assertEquals(View.GONE, player.findViewById(R.id.v_play_large).getVisibility());

        // seek to 1:00
        SeekBar seek = player.findViewById(R.id.seekbar);
        // With max 120, progress 60 is the halfway point; calling the listener as a user change
        // updates the label to 01:00/02:00 of the 02:00 length.
        seek.setMax(120);
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 60, true);
        assertEquals("01:00/02:00", ((TextView) player.findViewById(R.id.tv_info)).getText().toString());

        // 2x speed
        player.findViewById(R.id.tvSpeed).performClick();
        settle(100);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4); // 2.0X
        assertEquals("2.0", ((APlayerAndroid) ReflectionHelpers.getField(player, "aPlayer")).getConfig(APlayerAndroid.CONFIG_PLAY_SPEED));

        // lock hides the controls; rotate asks for landscape
        player.findViewById(R.id.v_player_lock).performClick();
        // The wait gives the lock time to hide the control bar.
        settle(1000);
        assertEquals(View.GONE, player.findViewById(R.id.ctrl_bar).getVisibility());
        // The lock is released before rotation so the rotate button responds.
        player.findViewById(R.id.v_player_lock).performClick();
        player.findViewById(R.id.v_rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());

        // cast
        assertEquals(View.VISIBLE, player.findViewById(R.id.tvCast).getVisibility());
        player.findViewById(R.id.tvCast).performClick();
        settle(100);
        clickText("确定");
        // The cast screen's intent is read through the launcher's shadow.
        Intent cast = shadowOf(activity).getNextStartedActivity();
        assertEquals(CastScreenActivity.class.getName(), cast.getComponent().getClassName());
        CastScreenActivity screen = Robolectric.buildActivity(CastScreenActivity.class, cast).setup().get();
        // With no cast device found, play/pause stays disabled and a toast explains why.
        assertFalse(screen.findViewById(R.id.ivPlayOrPause).isEnabled());
        assertEquals("未发现投屏设备，请确认电视与手机在同一网络", ShadowToast.getTextOfLatestToast());
    }
}
