/*
 * Tests the launcher's 工具 tab and supplies helpers that ToolScreensTest and other tests reuse.
 * openToolsTab grants storage, starts MainActivity, selects the tab and returns the visible
 * HomeTwoFragmentV2. list moves the tab's ViewPager to a page and returns a laid-out RecyclerView
 * from that page's fragment. text and rowOf read rows by position or by name. tapTool chains these
 * steps: from a fresh app it picks a category, finds a tool by name, taps it and returns the
 * intent it started. Rows are bound only after layout, so every change to a list's data is
 * followed by layOut before rows are read.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.clickRow;
import static com.garrodex.wkDownloader.HomeTabTest.layOut;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.tool.activity.FavoriteToolsActivity;
import com.garrodex.wkDownloader.tool.activity.SearchToolsActivity;
import com.garrodex.wkDownloader.tool.activity.WhiteNoiseActivity;
import com.garrodex.wkDownloader.tool.fragment.HomeTwoFragmentV2;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.entity.UserInfo;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The 工具 tab, opened from the launcher's bottom bar: all tools, favourites, tool search and the micro-apps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolsTabTest {

    /** Starts the app and shows the 工具 tab; returns its fragment. */
    static HomeTwoFragmentV2 openToolsTab() {
        ShadowEnvironment.addExternalDir("emulated"); // the shared storage the storage-manager check looks at
        // Both storage permissions are granted before MainActivity is built, so the tab opens with
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav)).setSelectedItemId(R.id.tab_tool);
        // The settle lets the tab switch and the tab's first load run before the fragments are
        // searched.
        settle(300);
        // Several fragments can be attached at once. The tab is the HomeTwoFragmentV2 that is not
        // hidden, and the test fails if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTwoFragmentV2 && !f.isHidden()) return (HomeTwoFragmentV2) f;
        }
        throw new AssertionError("the 工具 tab is not shown");
    }

    /** The list with the given id on the tab's page (0 工具大全, 1 微应用), laid out. */
    static RecyclerView list(HomeTwoFragmentV2 tab, int page, int id) {
        ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        // Switching the page first and settling makes the pager create that page. instantiateItem
        // then returns the page's fragment, whose view is searched for id.
        pager.setCurrentItem(page);
        settle(100);
        RecyclerView rv = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView().findViewById(id);
        layOut(rv);
        return rv;
    }

    static String text(RecyclerView rv, int position, int id) {
        // Throws a NullPointerException if the row at position is not bound, so callers lay the
        // list out first.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static int rowOf(RecyclerView rv, String name) {
        // Scans from position 0 and returns the first row whose name equals name exactly. Every
        // row up to the match must be bound, which is why tapTool lays the list out so tall.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (name.equals(text(rv, i, R.id.tv_tool_name))) return i;
        }
        throw new AssertionError(name + " is not listed");
    }

    /** Starts the app and taps the tool's row in the 工具大全 category (by position); returns the screen it starts, if any. */
    public static Intent tapTool(int category, String title) {
        HomeTwoFragmentV2 tab = openToolsTab();
        // category is a position in rv_categories. The tests use 2 for 🔥热门 and 6 for 风水玄学.
        clickRow(list(tab, 0, R.id.rv_categories), category);
        RecyclerView tools = list(tab, 0, R.id.rv_tools);
        // Measured up to 60000 px with AT_MOST and laid out at its measured height, so every row
        // is bound and rowOf can reach tools far down the list.
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.AT_MOST));
        tools.layout(0, 0, 1080, tools.getMeasuredHeight());
        tools.findViewHolderForAdapterPosition(rowOf(tools, title)).itemView.performClick();
        settle(100);
        // Returns null when the tap started nothing.
        return nextStarted(tab);
    }

    private static Intent nextStarted(Fragment fragment) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // only starts since the last one. The null checks below rely on this to show that a tap
        // started nothing.
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void categoriesFilterTheToolsAndATapOpensATool() {
        HomeTwoFragmentV2 tab = openToolsTab();
        ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        assertEquals("工具大全 微应用 万物识别", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1)
                + " " + pager.getAdapter().getPageTitle(2));
        RecyclerView categories = list(tab, 0, R.id.rv_categories);
        RecyclerView tools = list(tab, 0, R.id.rv_tools);
        // There are 13 categories with 全部 first. The tool list opens on 🐋最新 with 17 tools, 风水玄学
        // has 9 starting with 姻缘测试, and 全部 has 143.
        assertEquals(13, categories.getAdapter().getItemCount());
        assertEquals("全部", text(categories, 0, R.id.tv_category_name));
        assertEquals(17, tools.getAdapter().getItemCount()); // 🐋最新 is chosen first
        clickRow(categories, 6); // 风水玄学
        layOut(tools);
        assertEquals(9, tools.getAdapter().getItemCount());
        assertEquals("姻缘测试", text(tools, 0, R.id.tv_tool_name));
        clickRow(categories, 0);
        // No layOut is needed here because only the adapter count is read.
        assertEquals(143, tools.getAdapter().getItemCount());

        clickRow(categories, 2); // 🔥热门
        layOut(tools);
        // rowOf needs bound rows, so the list was laid out after the category change.
        clickRow(tools, rowOf(tools, "白噪音"));
        assertEquals(WhiteNoiseActivity.class.getName(), nextStarted(tab).getComponent().getClassName());
        // a title whose screen is not in this build does nothing
        clickRow(tools, rowOf(tools, "动态壁纸下载"));
        assertNull(nextStarted(tab));
    }

    @Test
    public void aStarAddsAndRemovesAFavouriteSeenAtOnce() {
        HomeTwoFragmentV2 tab = openToolsTab();
        // collection opens the favourites screen. Built from its intent, it starts with the empty
        // notice shown.
        tab.getView().findViewById(R.id.collection).performClick();
        Intent intent = nextStarted(tab);
        assertEquals(FavoriteToolsActivity.class.getName(), intent.getComponent().getClassName());
        Activity favourites = Robolectric.buildActivity(FavoriteToolsActivity.class, intent).setup().get();
        settle(100);
        RecyclerView rows = favourites.findViewById(R.id.rv_favorite_tools);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.layout_empty).getVisibility());

        // The favourites screen built above stays alive while stars are tapped on the tab's list.
        // Its list is read again after a settle, without rebuilding the screen.
        RecyclerView tools = list(tab, 0, R.id.rv_tools);
        tools.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_favorite).performClick(); // 万年历
        tools.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_favorite).performClick(); // 电池状态
        settle(100);
        layOut(rows);
        // Two favourites. The later star, 电池状态, is row 0.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("电池状态", text(rows, 0, R.id.tv_tool_name)); // newest first
        assertEquals(View.GONE, favourites.findViewById(R.id.layout_empty).getVisibility());

        layOut(tools);
        // Tapping row 4's star a second time removes 电池状态 and leaves 万年历.
        tools.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_favorite).performClick();
        settle(100);
        layOut(rows);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("万年历", text(rows, 0, R.id.tv_tool_name));
    }

    @Test
    public void searchFiltersByNameAndDescriptionKeepsAHistoryAndOpensAHit() {
        HomeTwoFragmentV2 tab = openToolsTab();
        tab.getView().findViewById(R.id.search2).performClick();
        Intent intent = nextStarted(tab);
        assertEquals(SearchToolsActivity.class.getName(), intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchToolsActivity.class, intent).setup().get();
        TextView empty = search.findViewById(R.id.tvEmpty);
        assertEquals("暂无搜索记录", empty.getText().toString());
        EditText field = search.findViewById(R.id.etSearch);
        RecyclerView rv = search.findViewById(R.id.rvTools);

        field.setText("运势占卜"); // only in 每日卜卦's description
        // Each new text gets a 400 ms settle before the results are read.
        settle(400);
        layOut(rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("每日卜卦", text(rv, 0, R.id.tv_tool_name));
        // The 噪音 and 没有这个工具 searches matter for the history they leave, checked further down.
        field.setText("噪音");
        settle(400);
        field.setText("没有这个工具");
        settle(400);
        // A query that matches nothing shows the 没有找到相关工具 notice.
        assertEquals("没有找到相关工具", empty.getText().toString());

        // An empty field shows the history instead of results: three keywords, newest first, so
        // 没有这个工具 comes before 噪音 and 运势占卜.
        field.setText("");
        settle(100);
        layOut(rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("没有这个工具", text(rv, 0, R.id.tv_keyword));
        // Deleting row 0 removes 没有这个工具 and moves 噪音 to the top.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        layOut(rv);
        assertEquals("噪音", text(rv, 0, R.id.tv_keyword));
        clickRow(rv, 0); // searches 噪音 again
        layOut(rv);
        assertEquals("白噪音", text(rv, 0, R.id.tv_tool_name));
        // The hit opens its tool's screen straight from the search screen.
        clickRow(rv, 0);
        assertEquals(WhiteNoiseActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // closeAll clears the whole history at once.
        search.findViewById(R.id.closeAll).performClick();
        assertEquals("暂无搜索记录", empty.getText().toString());
        // the history is kept for the next search screen, cleared too
        Activity again = Robolectric.buildActivity(SearchToolsActivity.class, intent).setup().get();
        // A second screen built from the same intent shows the empty notice, so the clearing was
        // stored and not only shown.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void microAppsOpenInTheBrowserAndVipAppsOnlyForVips() {
        HomeTwoFragmentV2 tab = openToolsTab();
        // Page 1 is 微应用: six categories with 热门推荐 first, holding four apps. 游戏 at position 3 has
        // three apps, 扫雷 second.
        RecyclerView categories = list(tab, 1, R.id.leftRecyclerView);
        RecyclerView apps = list(tab, 1, R.id.rightRecyclerView);
        assertEquals(6, categories.getAdapter().getItemCount());
        assertEquals("热门推荐", text(categories, 0, R.id.tv_category_name));
        assertEquals(4, apps.getAdapter().getItemCount());
        clickRow(categories, 3); // 游戏
        layOut(apps);
        assertEquals(3, apps.getAdapter().getItemCount());
        assertEquals("扫雷", text(apps, 1, R.id.tv_tool_name));
        clickRow(apps, 1);
        Intent page = nextStarted(tab);
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The app's web address goes to BrowserActivity as the url extra.
        assertEquals("https://minesweeper.online/", page.getStringExtra("url"));

        clickRow(categories, 0);
        layOut(apps);
        // The third hot app carries the VIP tag. Access to it is checked three ways: logged out,
        // logged in without VIP, and as a VIP.
        assertEquals(View.VISIBLE, apps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_vip_tag).getVisibility());
        clickRow(apps, 2); // 智能抠图, for VIPs: logged out
        assertNull(nextStarted(tab));
        // Logged out, the tap starts nothing and shows the 请先登录哦 dialog.
        assertEquals("请先登录哦", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        UserHelper.setUserInfo(new Gson().fromJson("{\"id\":7,\"nick\":\"小明\",\"vip\":0}", UserInfo.class));
        clickRow(apps, 2);
        assertNull(nextStarted(tab));
        // With vip 0 the dialog shows AppConfig.vipHint. Its positive button leads to
        // BuyVipActivity after a short settle.
        assertEquals(AppConfig.vipHint, ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 开通会员
        settle(50);
        assertEquals(BuyVipActivity.class.getName(), nextStarted(tab).getComponent().getClassName());
        UserHelper.setUserInfo(new Gson().fromJson("{\"id\":7,\"nick\":\"小明\",\"vip\":42,\"vipType\":213}", UserInfo.class));
        // With vip 42 and vipType 213, the same tap opens the app in the browser with its address
        // as the url extra.
        clickRow(apps, 2);
        assertEquals("https://www.remove.bg/", nextStarted(tab).getStringExtra("url"));
    }
}
