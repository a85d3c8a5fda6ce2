/*
 * Drives 影视搜索. The test types a keyword and presses the FAB, then waits for the six source tabs
 * and the first tab's rows. Tapping a film opens MovieDetailsActivity and tapping an episode opens
 * PlayerActivity, with next() building each screen from the intent just started. Views are laid
 * out by hand with layOut() so that RecyclerViews bind rows before they are clicked. The media
 * info set before each test gives every source 10000 ms, so the player can prepare.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.SearchVideo.PlayerActivity;
import com.garrodex.wkDownloader.activity.MovieDetailsActivity;
import com.garrodex.wkDownloader.fragment.MovieSearchActivity;
import com.garrodex.wkDownloader.fragment.MovieSearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 影视搜索: six CMS APIs (the stand-ins), a tab each; a film opens its details, an episode the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FilmSearchTest {

    /** The players' media (the stand-ins' videos) are 10 s long for the test's media player. */
    @org.junit.Before
    public void mediaInfo() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> cls) {
        // This takes the intent just started, checks its target class, and builds that activity
        // from the intent with setup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void layOut(View view) {
        // Exact 1080×1800 measure specs, because RecyclerViews create view holders only after
        // measure and layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1800);
    }

    private static RecyclerView tabRows(MovieSearchActivity activity, int tab) {
        // The tab's fragment is looked up by the tag "f" plus its position, the form the screen's
        // pager uses; the test fails if that fragment has no view.
        MovieSearchFragment fragment = (MovieSearchFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return fragment.getView().findViewById(R.id.rv);
    }

    @Test
    public void aFilmIsFoundInTheSourcesAndOpensItsDetailsAndPlayer() {
        MovieSearchActivity search = Robolectric.buildActivity(MovieSearchActivity.class, ToolsTabTest.tapTool(8, "影视搜索")).setup().get(); // 查询
        ((TextView) search.findViewById(R.id.textInputEditText)).setText("星");
        search.findViewById(R.id.fab).performClick();
        TabLayout tabs = search.findViewById(R.id.tab);
        // The decor view is laid out so the pager and its tabs are built before the tab count is
        // read.
        layOut(search.getWindow().getDecorView());
        settle(200);
        assertEquals(6, tabs.getTabCount());
        assertEquals("量子", tabs.getTabAt(0).getText().toString());
        // The first tab's adapter is set once its source answers, so the wait comes before its
        // rows are read.
        await(() -> tabRows(search, 0).getAdapter() != null);
        RecyclerView rows = tabRows(search, 0);
        int first = rows.getAdapter().getItemCount();
        // The first page of the first source holds between 1 and 3 films.
        assertTrue(first > 0 && first <= 3);
        layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        MovieDetailsActivity details = next(search, MovieDetailsActivity.class);
        TabLayout detailTabs = details.findViewById(R.id.tabs);
        assertTrue(detailTabs.getTabAt(0).getText().toString().startsWith("选集("));
        RecyclerView episodes = details.findViewById(R.id.rv);
        layOut(episodes);
        // The first episode opens the player, whose title ends with -第1集.
        episodes.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayerActivity player = next(details, PlayerActivity.class);
        String title = ((TextView) player.findViewById(R.id.title)).getText().toString();
        assertTrue(title, title.endsWith("-第1集"));
        // more pages of the same source are appended
        ((SmartRefreshLayout) rows.getParent().getParent()).autoLoadMore();
        settle(1500);
        assertTrue(rows.getAdapter().getItemCount() >= first);
    }

    @Test
    public void anEmptyKeywordIsShownAsAnError() {
        MovieSearchActivity search = Robolectric.buildActivity(MovieSearchActivity.class).setup().get();
        // With nothing typed, the FAB sets an error on the input layout and adds no tabs.
        search.findViewById(R.id.fab).performClick();
        TextInputLayout field = search.findViewById(R.id.textInputLayout);
        assertEquals("输入不能为空", String.valueOf(field.getError()));
        assertEquals(0, ((TabLayout) search.findViewById(R.id.tab)).getTabCount());
    }
}
