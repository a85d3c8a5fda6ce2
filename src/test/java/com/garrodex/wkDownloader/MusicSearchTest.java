/*
 * Robolectric tests that drive the music search screen through its views. The screen is reached
 * through Tiles.open with the 找音乐 label. The first test types a keyword, loads a second page,
 * plays a row, follows the song in the lyric dialog and starts an Aria download of a chosen
 * quality. The second test checks the toast for an empty keyword, then reads the search history
 * stored with LitePal to check that a repeated keyword is kept once and that ordering by id
 * descending puts the newest keyword first.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.garrodex.wkDownloader.searchMusic.Music;
import com.garrodex.wkDownloader.searchMusic.MusicSearchActivity;
import com.garrodex.wkDownloader.searchMusic.MusicSearchAdapter;
import com.garrodex.wkDownloader.searchMusic.SearchMusicHistoryModel;
import com.garrodex.wkDownloader.vip.utils.FileUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** 找音乐, opened from the home tab; the music service is the stand-in of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicSearchTest {

    /**
     * Sets the keyword box and clicks search, the same two steps a user takes; an empty keyword
     * here produces the 请输入关键字 toast checked in the second test.
     */
    private static void search(MusicSearchActivity music, String keyword) {
        ((EditText) music.findViewById(R.id.edit)).setText(keyword);
        music.findViewById(R.id.search).performClick();
    }

    private static RecyclerView list(MusicSearchActivity music) {
        RecyclerView rv = music.findViewById(R.id.rv);
        // Measures at exactly 1080 px wide and at most 8000 px high, then lays out at the measured
        // height, so the adapter's rows are bound and findViewHolderForAdapterPosition can return
        // holders; each call lays out again, so rows added since the last call are picked up by
        // the wait conditions.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    @Test
    public void aSongIsFoundPlayedWithItsLyricsAndDownloaded() {
        // Every media source reports a 6000 ms duration, which is where the seek bar maximum of
        // 6000 checked later comes from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        MusicSearchActivity music = Tiles.open("找音乐", MusicSearchActivity.class);
        search(music, "周杰伦");
        // The first page is expected to hold 10 rows; the load-more request below must raise the
        // count to 12.
        await(() -> list(music).getAdapter().getItemCount() == 10);
        // the next page is added below the first
        ((SmartRefreshLayout) music.findViewById(R.id.srl)).autoLoadMore();
        await(() -> list(music).getAdapter().getItemCount() == 12);
        // The Music at position 1 is read from the adapter before its row is clicked, so its song
        // name can be compared with the player's name view and the lyric dialog title.
        Music song = ((MusicSearchAdapter) list(music).getAdapter()).getItem(1);
        list(music).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(song.getSongName(), ((TextView) music.findViewById(R.id.name_one)).getText().toString());
        await(() -> music.findViewById(R.id.down_card).getVisibility() == View.VISIBLE);

        // the lyric follows the playing song
        music.findViewById(R.id.bottom).performClick();
        // Both null checks are needed because the dialog may not exist yet; a dialog holding
        // lrcview is taken as the lyric dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lrcview) != null);
        SeekBar progress = ShadowDialog.getLatestDialog().findViewById(R.id.seekbar);
        assertEquals(6000, progress.getMax());
        settle(2100);
        // After 2100 ms have been settled, a progress of at least 2000 (out of 6000) shows the
        // seek bar moves with playback rather than staying at 0.
        assertTrue(progress.getProgress() >= 2000);
        // The title is the song name, a dash, and the keyword 周杰伦 that was searched.
        assertEquals(song.getSongName() + "-周杰伦", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Aria saves only into a folder that exists (a device that has used the app has it)
        new File(FileUtil.getExternalStorageDir(), music.getString(R.string.app_name) + "/音乐").mkdirs();
        music.findViewById(R.id.down_card).performClick();
        AlertDialog quality = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks list item 2 before pressing the positive button; the wait below ties that choice
        // to the task's url ending in ?q=sq and its file ending in (无损).flac.
        quality.getListView().setItemChecked(2, true);
        quality.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // getTaskList is null-checked because it can be null before any task exists.
        await(() -> Aria.download(music).getTaskList() != null && Aria.download(music).getTaskList().stream()
                .anyMatch(task -> task.getFilePath().endsWith("/音乐/" + song.getSongName() + "-周杰伦(无损).flac")
                        && task.getUrl().endsWith("?q=sq"))); // the file of the chosen quality
    }

    @Test
    public void anEmptyKeywordIsRefusedAndEachKeywordIsKeptOnceNewestFirst() {
        MusicSearchActivity music = Tiles.open("找音乐", MusicSearchActivity.class);
        search(music, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(music, "陈奕迅");
        search(music, "邓紫棋");
        search(music, "陈奕迅");
        // The wait for two rows comes before the database is read; three searches were made with
        // two distinct keywords.
        await(() -> list(music).getAdapter().getItemCount() == 2);
        List<SearchMusicHistoryModel> history = LitePal.order("id desc").find(SearchMusicHistoryModel.class);
        assertEquals(1, history.stream().filter(h -> h.getKeyword().equals("陈奕迅")).count());
        // With id descending, the repeated 陈奕迅 is first and 邓紫棋 second, so searching a keyword
        // again moves it ahead of later keywords instead of adding a second row.
        assertEquals("陈奕迅", history.get(0).getKeyword());
        assertEquals("邓紫棋", history.get(1).getKeyword());
    }
}
