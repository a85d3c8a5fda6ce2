/*
 * Opens 微应用 from the home tab and drives SearchAppletActivity through its nine tabs and their list
 * sizes. It then tests the title search and its empty-text guard, and opening a found applet in an
 * outside browser. Finally it stars an applet into the 收藏 row and the favourites screen, then
 * removes it again. list reads the fragment's per-tab adapters by reflection, and laidOut measures
 * a list so its rows exist before they are clicked.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrodex.wkDownloader.activity.SearchAppletActivity;
import com.garrodex.wkDownloader.searchApplet.AppletFavoriteActivity;
import com.garrodex.wkDownloader.searchApplet.SearchAppletFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 微应用, opened from the home tab: its tabs come from assets/appData.json. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppletTest {

    private static BaseQuickAdapter<?, ?> list(SearchAppletActivity applets, int tab) {
        try {
            // The adapters live in the SearchAppletFragment hosted in R.id.container.
            Object fragment = applets.getSupportFragmentManager().findFragmentById(R.id.container);
            // The fragment keeps one adapter field per tab, named appletListViewAdapter followed
            // by the tab index, so the index selects the field.
            java.lang.reflect.Field f = SearchAppletFragment.class.getDeclaredField("appletListViewAdapter" + tab);
            f.setAccessible(true);
            return (BaseQuickAdapter<?, ?>) f.get(fragment);
        } catch (ReflectiveOperationException e) {
            // A missing field or failed access becomes a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Rows exist only after measure and layout, and 1080 wide by up to 8000 tall binds them
        // all.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    @Test
    public void theLocalTabsSearchOpenAndKeepApplets() {
        SearchAppletActivity applets = Tiles.open("微应用", SearchAppletActivity.class);
        settle(1000);
        TabLayout tabs = applets.findViewById(R.id.tabLayout);
        assertEquals(9, tabs.getTabCount());
        assertEquals("AI功能", tabs.getTabAt(0).getText().toString());
        // These are the expected item counts of tabs 0 to 6, in tab order.
        int[] sizes = {3, 3, 2, 2, 2, 3, 2};
        for (int tab = 0; tab < sizes.length; tab++) assertEquals(sizes[tab], list(applets, tab).getData().size());
        // the two shared lists: their addresses are hidden in the app and nothing here answers them, so they stay empty
        assertEquals(0, list(applets, 7).getData().size());
        assertEquals(0, list(applets, 8).getData().size());

        // a title search lists the applets (of the sections other than 热门推荐) whose title holds the text
        EditText search = applets.findViewById(R.id.etSearch);
        search.setText("AI");
        RecyclerView found = laidOut(applets.findViewById(R.id.recyclerView));
        assertEquals(View.VISIBLE, found.getVisibility());
        // Typing AI shows the results list with three matching applets.
        assertEquals(3, found.getAdapter().getItemCount());
        // The second match is tapped, and its menu offers opening it in an outside browser.
        found.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(100);
        Me.choose("外部打开浏览器");
        Intent outside = shadowOf(applets).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        // Choosing the outside browser hands the applet's address to an ACTION_VIEW intent.
        assertEquals("https://www.remove.bg/zh", outside.getDataString());
        search.setText("");
        // Clearing the text hides the results list again.
        assertEquals(View.GONE, found.getVisibility());
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Enter on an empty field only shows a toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        // the star keeps an applet: it shows in the 收藏 row and in 我的收藏
        RecyclerView ai = laidOut(list(applets, 0).getRecyclerView());
        // The collect star inside the first row of the AI功能 list keeps that applet.
        ai.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.collect).performClick();
        settle(100);
        assertEquals(View.VISIBLE, applets.findViewById(R.id.collectLinearLayout).getVisibility());
        RecyclerView kept = laidOut(applets.findViewById(R.id.collectListView));
        // The 收藏 row now shows and holds exactly the one kept applet.
        assertEquals(1, kept.getAdapter().getItemCount());
        applets.findViewById(R.id.collect).performClick();
        // The collect button opens AppletFavoriteActivity, which lists that same single applet.
        AppletFavoriteActivity favorites = Me.next(applets, AppletFavoriteActivity.class);
        RecyclerView all = laidOut(favorites.findViewById(R.id.recyclerView));
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vipIcon).getVisibility()); // AI写作助手 is for VIPs
        // its star in the 收藏 row drops it again
        kept.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.collect).performClick();
        settle(100);
        // With its only applet dropped, the 收藏 row is hidden again.
        assertEquals(View.GONE, applets.findViewById(R.id.collectLinearLayout).getVisibility());
    }
}
