/*
 * Tests the 找影视 screen: a keyword searched on every registered line, filtering results by site,
 * playing episodes from three kinds of source, and the two checks that stop a search before it
 * begins. search opens the screen, types the keyword and waits for the status text to begin with
 * 搜索完成; play finds a result row by source id, clicks it and returns the started PlayerActivity;
 * playing reads the address the video view was given. Media info is prepared through
 * FilmSearchTest before each test, and the proxy property one test sets is cleared after each.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.FilmSearchTest.layOut;
import static com.garrodex.wkDownloader.FilmSearchTest.next;
import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.SearchVideo.ISearchResult;
import com.garrodex.wkDownloader.SearchVideo.ISearchSite;
import com.garrodex.wkDownloader.SearchVideo.PlayerActivity;
import com.garrodex.wkDownloader.SearchVideo.SearchResultEntity;
import com.garrodex.wkDownloader.SearchVideo.SearchVideoHistoryModel;
import com.garrodex.wkDownloader.SearchVideo.VideoResourceActivity;
import com.garrodex.wkDownloader.SearchVideo.adapter.SiteAdapter;
import com.garrodex.wkDownloader.SearchVideo.adapter.VideoResourceAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/** 找影视: both engines' lines (the stand-ins answer; the others do not resolve), then the episode player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoSearchTest {

    @Before
    public void mediaInfo() {
        new FilmSearchTest().mediaInfo();
    }

    @After
    public void noProxy() {
        // System properties outlive the test, so a proxy left set would stop every later search at
        // the proxy check.
        System.clearProperty("http.proxyHost");
    }

    private static VideoResourceActivity open() {
        VideoResourceActivity activity = Tiles.open("找影视", VideoResourceActivity.class);
        settle(300); // the built-in lines are registered on a worker thread
        return activity;
    }

    private static TextView progress(VideoResourceActivity activity) {
        return activity.findViewById(R.id.search_result);
    }

    private static VideoResourceActivity search(String keyword) {
        VideoResourceActivity activity = open();
        ((EditText) activity.findViewById(R.id.edit)).setText(keyword);
        activity.findViewById(R.id.search).performClick();
        // The status text is the only completion signal: once it begins with 搜索完成, results from
        // all lines are in.
        await(() -> progress(activity).getText().toString().startsWith("搜索完成"));
        return activity;
    }

    private static List<String> siteNames(VideoResourceActivity activity) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data, not its views, so sites that have not been laid out
        // are still counted.
        for (ISearchSite site : ((SiteAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_site)).getAdapter()).getData()) {
            names.add(site.getSiteName());
        }
        return names;
    }

    private static PlayerActivity<?> play(VideoResourceActivity activity, int sourceId) {
        RecyclerView rows = activity.findViewById(R.id.recycler_result);
        List<ISearchResult> data = ((VideoResourceAdapter) rows.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Only SearchResultEntity rows carry a source id; the first row with a matching id is
            // played.
            if (data.get(i) instanceof SearchResultEntity && ((SearchResultEntity) data.get(i)).getSourceId() == sourceId) {
                // Laying out before scrolling creates the list's holders, and laying out again
                // after scrolling binds the holder at i, which would otherwise be null.
                layOut(rows);
                rows.scrollToPosition(i);
                layOut(rows);
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                // Starting the player may follow background work, so the test waits for the intent
                // before taking it.
                await(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
                return next(activity, PlayerActivity.class);
            }
        }
        throw new AssertionError("no result of source " + sourceId);
    }

    private static String playing(PlayerActivity<?> player) {
        try {
            // mUrl is private in BaseVideoView, so reflection is used to see what the player was
            // given; callers wait on it being non-null for sources that resolve their address
            // later.
            java.lang.reflect.Field url = BaseVideoView.class.getDeclaredField("mUrl");
            url.setAccessible(true);
            return (String) url.get((VideoView) player.findViewById(R.id.player));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aKeywordIsSearchedOnEveryLineOfBothEnginesAndASiteFiltersTheList() {
        VideoResourceActivity activity = search("星");
        List<String> sites = siteNames(activity);
        // containsAll rather than equals, so extra lines do not fail the test; the full list is
        // shown in the failure message.
        assertTrue(sites.toString(), sites.containsAll(List.of("ZD", "KK", "WJD", "SG", "影视XP")));
        RecyclerView rows = activity.findViewById(R.id.recycler_result);
        int all = rows.getAdapter().getItemCount();
        // The status count is checked against the unfiltered adapter.
        assertTrue(progress(activity).getText().toString().contains("共" + all + "个结果"));
        RecyclerView siteList = activity.findViewById(R.id.recycler_site);
        layOut(siteList);
        // Choosing the 影视XP site narrows the list, so the count must drop below the unfiltered
        // total.
        siteList.findViewHolderForAdapterPosition(sites.indexOf("影视XP")).itemView.performClick();
        assertTrue(rows.getAdapter().getItemCount() < all);
        // Ordering by id descending makes the first row the newest history entry, the keyword just
        // searched.
        assertEquals("星", LitePal.order("id desc").find(SearchVideoHistoryModel.class).get(0).getKeyword());
    }

    @Test
    public void eachSourceResolvesItsEpisodesForThePlayer() {
        VideoResourceActivity activity = search("星河");
        // a link source plays the episode address as it is; another episode is picked in the list
        PlayerActivity<?> player = play(activity, 1003);
        assertTrue(playing(player), playing(player).endsWith("/v/zuidazy4.com/4/1.m3u8"));
        RecyclerView episodes = player.findViewById(R.id.recycler_episode_linear);
        layOut(episodes);
        // Position 2 is the third episode, hence the 3.m3u8 address and the 第3集 title.
        episodes.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(playing(player).endsWith("/4/3.m3u8"));
        assertEquals("星河旅人-第3集", ((TextView) player.findViewById(R.id.title)).getText().toString());
        player.findViewById(R.id.unfold_episode).performClick();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_episode_grid);
        // The unfold button opens a dialog with the full episode grid, three episodes for this
        // title.
        assertEquals(3, grid.getAdapter().getItemCount());
        // a parse source's episode is a play page, sniffed for its video
        PlayerActivity<?> parsed = play(activity, 3001);
        // This source sets its address only after sniffing the play page, so the test waits for a
        // non-null address.
        await(() -> playing(parsed) != null);
        assertTrue(playing(parsed), playing(parsed).endsWith("/v/www.siguyy.com/4/1.m3u8"));
        // WaiJuDi's episode is a play id, turned into its address by the API
        PlayerActivity<?> decrypted = play(activity, 2004);
        await(() -> playing(decrypted) != null);
        assertTrue(playing(decrypted), playing(decrypted).endsWith("/v/api.waijudi.example/4/1.m3u8"));
    }

    @Test
    public void anEmptyKeywordOrAProxyStopsTheSearch() {
        VideoResourceActivity activity = open();
        // Nothing has been typed, so the empty-keyword check answers.
        activity.findViewById(R.id.search).performClick();
        assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
        // Setting http.proxyHost makes a proxy appear configured; the search must refuse it and
        // leave the result list empty.
        System.setProperty("http.proxyHost", "127.0.0.1");
        ((EditText) activity.findViewById(R.id.edit)).setText("星");
        activity.findViewById(R.id.search).performClick();
        assertEquals("请关闭网络代理工具后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_result)).getAdapter().getItemCount());
    }
}
