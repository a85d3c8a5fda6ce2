/*
 * Searches the PPT screen opened by the home tile 生成PPT and checks each source's list. search
 * fills the first search field and taps its button. page reaches a screen's private list of pages
 * by reflection, takes one page's RecyclerView and lays it out 1080 px wide so its view holders
 * exist; count reads the adapter size of a page. The tests await the expected counts, then load
 * more, refresh, open a result, or check that a blocked keyword is refused.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.searchPPT.SearchPPTActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 找PPT (the home tab's 生成PPT), its sources the stand-ins of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PptSearchTest {

    private static SearchPPTActivity search(String keyword) {
        // Each call opens a new screen from the home tile and starts the search on the first field
        // pair.
        SearchPPTActivity ppt = Tiles.open("生成PPT", SearchPPTActivity.class);
        EditText edit = ppt.findViewById(R.id.edit2);
        edit.setText(keyword);
        ppt.findViewById(R.id.search2).performClick();
        return ppt;
    }

    /** The list of the source's page (in the order 熊猫办公, 第1ppt, 优品, 赞芽, 兄弟盘), laid out. */
    @SuppressWarnings("unchecked")
    static RecyclerView page(Object screen, String field, int index, int id) {
        try {
            // The field is looked up on the screen's own class, so it must be declared there and
            // not inherited.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            RecyclerView rv = ((List<View>) f.get(screen)).get(index).findViewById(id);
            // AT_MOST lets the list take its content height, up to 8000 px; the layout then uses
            // that height so every row is bound.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors, so a renamed field fails the test
            // rather than hiding it.
            throw new AssertionError(e);
        }
    }

    private static int count(SearchPPTActivity ppt, int index) {
        return page(ppt, "viewList", index, R.id.recycler_view).getAdapter().getItemCount();
    }

    @Test
    public void everySourceGetsItsTabPagesAndOpensAResult() {
        SearchPPTActivity ppt = search("PPT");
        // The first three sources give 8 rows and the fourth 12 on the first search; the fifth
        // loads only when pulled.
        await(() -> count(ppt, 0) == 8 && count(ppt, 1) == 8 && count(ppt, 2) == 8 && count(ppt, 3) == 12);
        TabLayout tabs = ppt.findViewById(R.id.tab_layout);
        assertEquals("熊猫办公", tabs.getTabAt(0).getText().toString());
        assertEquals("赞芽", tabs.getTabAt(3).getText().toString());
        assertEquals(View.GONE, ppt.findViewById(R.id.searchEmpty).getVisibility());
        // the next page of a source is added below the first
        ((SmartRefreshLayout) page(ppt, "viewList", 0, R.id.recycler_view).getParent()).autoLoadMore();
        await(() -> count(ppt, 0) == 12);
        ((SmartRefreshLayout) page(ppt, "viewList", 1, R.id.recycler_view).getParent()).autoLoadMore();
        await(() -> count(ppt, 1) == 12);
        // 兄弟盘 loads when it is pulled
        ((SmartRefreshLayout) page(ppt, "viewList", 4, R.id.recycler_view).getParent()).autoRefresh();
        // The pull-to-refresh on the fifth page brings its 2 rows.
        await(() -> count(ppt, 4) == 2);

        RecyclerView first = page(ppt, "viewList", 0, R.id.recycler_view);
        View row = first.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
        assertTrue(title, title.contains("PPT"));
        // Tapping the first row opens BrowserActivity with the result's address in the "url"
        // extra.
        row.performClick();
        Intent open = shadowOf(ppt).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("url").startsWith("https://www.tukuppt.com/moban/"));
    }

    @Test
    public void aKeywordOnTheWordListIsRefused() {
        SearchPPTActivity ppt = search("商务");
        await(() -> count(ppt, 0) == 4);
        // The second search field, edit with button search, is the one that checks keywords here.
        EditText edit = ppt.findViewById(R.id.edit);
        edit.setText("违禁品PPT"); // a word of the list the home tab fetched
        ppt.findViewById(R.id.search).performClick();
        // The refusal is an immediate toast.
        assertEquals("禁止搜索该关键字", ShadowToast.getTextOfLatestToast());
        settle(500);
        // Half a second later the first page still has its 4 rows and the loading popup is not
        // showing, so no new search ran.
        assertEquals(4, count(ppt, 0));
        assertFalse(ppt.mLoadingPopupView1.isShow());
    }
}
