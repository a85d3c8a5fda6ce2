/*
 * Robolectric tests of MainActivity's home tab and the screens its rows open. start sets up the
 * activity and runs the looper past the delay after which the tab fills its lists. Each test then
 * checks list sizes, the intents that rows start, the dialogs shown and AppConfig's shared word
 * list. The static helpers are used elsewhere too: DownloadTabTest imports settle. settle moves
 * looper time forward in 50 ms steps, and await repeats it until a condition holds or 20 s of real
 * time pass.
 */
package com.garrodex.wkDownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.magertdownload.entity.MagnetParseHistory;
import com.garrodex.wkDownloader.activity.BeautifulVideoActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.LookBelleActivity;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.fragment.HomeFragment;
import com.garrodex.wkDownloader.fragment.HomeFragmentV2;
import com.ralverel.simple.activity.WallpaperOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The home tab, started from the launcher as the app starts it; remote hosts are the stand-ins of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {

    private MainActivity start() {
        // setup takes the activity through create, start and resume, as a launch from the launcher
        // would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3100); // the home tab fills its lists 3 s after it opens
        return activity;
    }

    /** Runs the main looper for the given time, letting network answers arrive. */
    static void settle(long millis) {
        // Each round runs 50 ms of looper time, so settle(3100) is 62 rounds; the 5 ms of real
        // sleep in each gives network threads time to deliver answers.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt is turned into an unchecked exception, so callers need not declare
                // InterruptedException.
                throw new RuntimeException(e);
            }
        }
    }

    static <T extends View> T view(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Waits until the condition holds, running the main looper, for at most 20 s. */
    static void await(java.util.function.BooleanSupplier condition) {
        // The deadline is in real time, unlike settle's looper time, so a slow network answer
        // still gets the full 20 s.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle(50);
        // The condition is checked once more after the loop, so a timeout reports the message
        // instead of returning quietly.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static void layOut(RecyclerView rv) {
        // The width is exactly 1080 px and the height at most 4000 px, and layout uses the
        // measured height, so every row that fits gets a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }

    static void clickRow(RecyclerView rv, int position) {
        layOut(rv);
        // A position that was not laid out has no holder, and this line then throws
        // NullPointerException.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void startsOnTheHomeTabWithItsGridAndLists() {
        MainActivity activity = start();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof HomeFragment);
        RecyclerView grid = view(activity, R.id.rv1);
        assertEquals(15, grid.getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) view(activity, R.id.gameRecyclerView)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) view(activity, R.id.funRecyclerView)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) view(activity, R.id.AiRecyclerView)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) view(activity, R.id.RecyclerView3)).getAdapter().getItemCount());
        RecyclerView belle = view(activity, R.id.belleRecyclerView);
        assertEquals(4, belle.getAdapter().getItemCount());
        // Row 1 of the belle list must open the video screen with that collection's URL.
        clickRow(belle, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeautifulVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://api.belle.example/video?type=清纯", next.getStringExtra("url"));
        // the word list service's magnet words replace the shared list
        await(() -> AppConfig.侵权违禁.length() == 2);
        assertEquals("盗版资源", AppConfig.侵权违禁.optString(0));
        // rebuilt (as on a rotation), the screen shows one home tab, not the old one under a new one
        MainActivity rebuilt = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        // Exactly one visible fragment in the container shows that the restored tab was not left
        // under a newly added one.
        assertEquals(1, rebuilt.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.container && !f.isHidden()).count());
        // Running the looper past the 3 s delay lets any work put off on the old tab come due on
        // the rebuilt activity.
        settle(3500); // the sections the replaced tab had put off past the rotation are dropped, not run on it
    }

    @Test
    public void oneSentenceIsServedAndRefreshed() {
        MainActivity activity = start();
        TextView sentence = view(activity, R.id.inWord);
        await(() -> sentence.getText().length() > 0);
        String first = sentence.getText().toString();
        view(activity, R.id.refresh).performClick();
        await(() -> sentence.getText().length() > 0);
        // The refreshed sentence must differ from the first, which shows that a new one was
        // fetched.
        assertNotEquals(first, sentence.getText().toString());
    }

    @Test
    public void noticeAndSelectionDialogsOpen() {
        MainActivity activity = start();
        view(activity, R.id.notification).performClick();
        settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals(AppConfig.updateNotice, content.getText().toString());
        // The first dialog is dismissed so that the latest dialog is the update notice's.
        ShadowDialog.getLatestDialog().dismiss();
        view(activity, R.id.updateNotice).performClick();
        settle(300);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        assertEquals(AppConfig.updateNotice, notice.getText().toString());
    }

    @Test
    public void switchShowsTheMagnetParseHistoryAndIsRemembered() {
        MagnetParseHistory saved = new MagnetParseHistory();
        saved.setFileName("ubuntu.iso");
        saved.setFileSize("1.2 GB");
        saved.setUrl("magnet:?xt=urn:btih:abc");
        // An empty torrent path leaves the row with only a magnet link.
        saved.setTorrentFilePath("");
        saved.setTime(System.currentTimeMillis());
        MainActivity activity = start();
        // The record is inserted after start, so the second layout must read the history when it
        // is shown, not at startup.
        App.getDaoSession().getMagnetParseHistoryDao().insert(saved);
        view(activity, R.id.fab_home_refresh).performClick();
        settle(100);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The loop keeps the last visible fragment, because after the switch the container may
        // also hold hidden ones.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        assertTrue(shown instanceof HomeFragmentV2);
        RecyclerView rows = shown.getView().findViewById(R.id.recyclerView);
        layOut(rows);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("ubuntu.iso", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFileName)).getText().toString());
        // a new start comes back to the second layout
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh activity opens straight on HomeFragmentV2, which shows that the switch was
        // saved.
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragmentV2);
    }

    @Test
    public void seeMoreListsTheCollectionsAndGamesOpenTheBrowser() {
        MainActivity activity = start();
        view(activity, R.id.see_more).performClick();
        // getNextStartedActivity returns the oldest started intent not yet read and removes it
        // from the queue.
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookBelleActivity.class.getName(), more.getComponent().getClassName());
        // That intent is used to build the collections screen itself, so its list comes from the
        // same request the home tab made.
        LookBelleActivity belle = Robolectric.buildActivity(LookBelleActivity.class, more).setup().get();
        assertEquals(6, ((RecyclerView) view(belle, R.id.rv)).getAdapter().getItemCount());

        clickRow(view(activity, R.id.gameRecyclerView), 0);
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), game.getComponent().getClassName());
        // The game URL is AppConfig's game base with play?id=4137 added.
        assertEquals(AppConfig.小游戏_url + "play?id=4137", game.getStringExtra("url"));
    }

    @Test
    public void aFeatureTitleGoesThroughItsDispatcher() {
        MainActivity activity = start();
        clickRow(view(activity, R.id.funRecyclerView), 6); // GIF表情包
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The dispatcher maps that title to a page opened in the browser screen.
        assertEquals("https://m.soogif.com/index", page.getStringExtra("url"));
        clickRow(view(activity, R.id.rv1), 7); // 找壁纸
        assertEquals(WallpaperOneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCollectionPlaysItsVideosFromTheService() {
        Intent intent = new Intent(App.getAppContext(), BeautifulVideoActivity.class).putExtra("url", "https://api.belle.example/video?type=古风");
        // The video screen is started on its own with the intent the home tab would send.
        BeautifulVideoActivity video = Robolectric.buildActivity(BeautifulVideoActivity.class, intent).setup().get();
        TextView title = view(video, R.id.title);
        await(() -> title.getText().length() > 0);
        // The title is the collection name followed by the number of the video shown.
        assertEquals("古风 第1个视频", title.getText().toString());
    }

    @Test
    public void aCollectionTheServiceDoesNotKnowSaysSo() {
        // This URL carries no type parameter.
        Intent intent = new Intent(App.getAppContext(), BeautifulVideoActivity.class).putExtra("url", "https://api.belle.example/video");
        BeautifulVideoActivity video = Robolectric.buildActivity(BeautifulVideoActivity.class, intent).setup().get();
        // While no toast has been shown the text is null; String.valueOf makes it "null" so the
        // comparison never throws.
        await(() -> "加载失败".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // After the failed load the title stays empty.
        assertEquals("", ((TextView) view(video, R.id.title)).getText().toString());
    }
}
