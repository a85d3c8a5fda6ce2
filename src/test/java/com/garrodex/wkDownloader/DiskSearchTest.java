/*
 * Drives the disk-search and software-search screens opened from home tiles. search() types into
 * etSearch and clicks ivSearch. lists() then reads, by reflection, the screen's private map from
 * source name to result adapter. count() gives -1 for a source that has no entry yet, so the waits
 * can tell a missing tab from an empty list. Paging is triggered on the SmartRefreshLayout that
 * wraps each source's RecyclerView, and a kept share is read back in SearchDiskFavoriteActivity.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrodex.wkDownloader.searchDisk.DiskListViewAdapter;
import com.garrodex.wkDownloader.searchDisk.SearchDiskActivityV2;
import com.garrodex.wkDownloader.searchDisk.SearchDiskFavoriteActivity;
import com.garrodex.wkDownloader.searchSoftware.SearchSeActivityV2;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** 找网盘 and 找软件, opened from the home tab; their sources are the stand-ins of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiskSearchTest {

    private static void search(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(keyword);
        screen.findViewById(R.id.ivSearch).performClick();
    }

    /** The result list of each source, by the source's name (the screen's map of them). */
    @SuppressWarnings("unchecked")
    private static Map<String, BaseQuickAdapter<?, ?>> lists(Activity screen, String field) {
        try {
            // The field name must match the screen's declared field exactly; a rename surfaces
            // here as an AssertionError.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            // This returns the object held by the field when called, and the waits that follow
            // read that same map as sources add their entries.
            return (Map<String, BaseQuickAdapter<?, ?>>) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int count(Map<String, BaseQuickAdapter<?, ?>> lists, String site) {
        // For example, a source that has not answered gives -1, and one that answered with nothing
        // gives 0.
        return lists.containsKey(site) ? lists.get(site).getData().size() : -1;
    }

    private static SmartRefreshLayout refresh(BaseQuickAdapter<?, ?> list) {
        // This assumes the RecyclerView sits directly inside the refresh layout; otherwise the
        // cast throws.
        return (SmartRefreshLayout) list.getRecyclerView().getParent();
    }

    @Test
    public void eachDiskSourceThatAnswersGetsATabThatPagesAndKeepsFavourites() {
        SearchDiskActivityV2 disk = Tiles.open("找网盘", SearchDiskActivityV2.class);
        // An empty keyword only shows a toast and starts no search.
        search(disk, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(disk, "Java");
        Map<String, BaseQuickAdapter<?, ?>> lists = lists(disk, "diskListViewAdapters");
        // Both UP云搜 sources answer first with 7 rows each; the rest come after the delay.
        await(() -> count(lists, "UP云搜1") == 7 && count(lists, "UP云搜2") == 7);
        // the other sources are asked a second later (a second of real time: the delay runs off the main looper)
        sleep(1200);
        // Seven sources in all must have answered before the tab count is checked; 兄弟盘 is only
        // required to be non-empty.
        await(() -> lists.size() == 7 && count(lists, "猫狸云盘") == 8 && count(lists, "盘搜搜") == 8 && count(lists, "小白盘") == 8
                && count(lists, "兄弟盘") > 0 && count(lists, "搜度") == 10);
        assertEquals(7, ((TabLayout) disk.findViewById(R.id.tabLayout)).getTabCount());
        // UP云搜 drops the titles of its ads (GPT ...), the others keep them
        for (String site : new String[]{"UP云搜1", "猫狸云盘"}) {
            boolean gpt = lists.get(site).getData().stream().anyMatch(d -> ((DiskListViewAdapter.ListData) d).getTitle().contains("GPT"));
            // The first argument is the failure message; GPT titles are expected only in 猫狸云盘, and
            // UP云搜1 must have none.
            assertEquals(site, site.equals("猫狸云盘"), gpt);
        }
        TabLayout tabs = disk.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The tab is found by its text, because the tabs appear in the order the sources
            // answer.
            if (tabs.getTabAt(i).getText().toString().equals("猫狸云盘")) tabs.getTabAt(i).select();
        }
        settle(300);
        // A load-more on 猫狸云盘 takes it from 8 rows to 10.
        refresh(lists.get("猫狸云盘")).autoLoadMore();
        await(() -> count(lists, "猫狸云盘") == 10);

        // a share is kept in 收藏, which lists it
        RecyclerView rows = lists.get("小白盘").getRecyclerView();
        // Measuring at 1080 px wide and up to 8000 px tall makes the RecyclerView bind rows, so
        // that findViewHolderForAdapterPosition returns a holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        String title = ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString();
        // Clicking a row opens a menu; choosing 收藏 keeps the share and shows 已收藏.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(100);
        Me.choose("收藏");
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        disk.findViewById(R.id.collect).performClick();
        SearchDiskFavoriteActivity favorites = Me.next(disk, SearchDiskFavoriteActivity.class);
        RecyclerView kept = favorites.findViewById(R.id.recyclerView);
        // Only the one share kept above is listed, with the same title and a link that starts with
        // the site's file path.
        assertEquals(1, kept.getAdapter().getItemCount());
        assertEquals(title, ((DiskListViewAdapter) kept.getAdapter()).getItem(0).getTitle());
        assertTrue(((DiskListViewAdapter) kept.getAdapter()).getItem(0).getUrl().startsWith("http://www.xiaobaipan.com/file/"));
    }

    @Test
    public void theFourSoftwareSourcesFillTheirTabs() {
        SearchSeActivityV2 software = Tiles.open("找软件", SearchSeActivityV2.class);
        TabLayout tabs = software.findViewById(R.id.tabLayout);
        // The four software tabs exist before any search; the first is 蓝奏云.
        assertEquals(4, tabs.getTabCount());
        assertEquals("蓝奏云", tabs.getTabAt(0).getText().toString());
        search(software, "音乐");
        Map<String, BaseQuickAdapter<?, ?>> lists = lists(software, "seListViewAdapter");
        // 蓝奏云's keyword goes sealed, and its stand-in opens it as the service does
        await(() -> count(lists, "蓝奏云") == 3 && count(lists, "葫芦") == 3 && count(lists, "蓝白") == 3 && count(lists, "vxat") == 3);
        // Rows are read through title() by reflection, and every 蓝奏云 row must contain the keyword.
        assertTrue(lists.get("蓝奏云").getData().stream().allMatch(d -> String.valueOf(title(d)).contains("音乐")));
        // 葫芦 shows 破解 as 绿色
        assertTrue(lists.get("葫芦").getData().toString(), lists.get("葫芦").getData().stream().noneMatch(d -> String.valueOf(title(d)).contains("破解")));
        search(software, "版"); // ten apps: eight a page
        // The first page holds 8 of the ten apps, and a load-more brings the total to 10.
        await(() -> count(lists, "蓝奏云") == 8);
        refresh(lists.get("蓝奏云")).autoLoadMore();
        await(() -> count(lists, "蓝奏云") == 10);
    }

    private static void sleep(long millis) {
        try {
            // This is a real sleep rather than a settle, so the delayed request that runs off the
            // main looper can fire.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Object title(Object listData) {
        try {
            // The list item's type is not named here, so its title field is read by reflection.
            java.lang.reflect.Field f = listData.getClass().getDeclaredField("title");
            f.setAccessible(true);
            return f.get(listData);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
