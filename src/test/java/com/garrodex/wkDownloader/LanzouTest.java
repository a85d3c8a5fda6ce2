/*
 * Drives 找蓝奏云, 蓝奏云集合 and 每日应用, each opened from a home tile through Tiles.open or from an intent.
 * Lists are checked by adapter item count through count(). Rows are tapped after laidOut() has
 * measured and laid out the RecyclerView, so their view holders exist. An app opens only for a
 * VIP, so the first test goes through the login, the VIP offer and a refresh from the 我的 tab
 * before the row opens the browser. Other tests page with autoLoadMore or scrolling, and check a
 * withdrawn folder.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.EverydAppActivity;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.searchGathe.FolderActivity;
import com.garrodex.wkDownloader.searchLanzy.activity.MoreActivity;
import com.garrodex.wkDownloader.searchLanzy.activity.SearchLanzyActivity;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.VipAccounts;

/** 找蓝奏云, 蓝奏云集合 and 每日应用, opened from the home tab; their services are the stand-ins of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LanzouTest {

    static RecyclerView laidOut(Activity screen, int id) {
        // Measured 1080 px wide and up to 8000 px tall, so every row of a short list is bound and
        // can be clicked.
        RecyclerView rv = screen.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static int count(Activity screen, int id) {
        // This assumes the adapter is set; a null adapter throws instead of reading as 0.
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    private static void tapRow(Activity screen, int id, int position) {
        laidOut(screen, id).findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click's dialog or next screen is posted, so it settles before the caller reads it.
        settle(100);
    }

    @Test
    public void selectedListsTagsAndMoreLeadToAppsThatOpenOnlyForAVip() {
        SearchLanzyActivity lanzou = Tiles.open("找蓝奏云", SearchLanzyActivity.class);
        // The four home lists fill with 4, 5, 5 and 5 rows.
        await(() -> count(lanzou, R.id.list_today) == 4 && count(lanzou, R.id.list_recommend) == 5
                && count(lanzou, R.id.list_hot) == 5 && count(lanzou, R.id.list_advert) == 5);
        // a tag searches its word on the 搜索 page, which pages on
        lanzou.findViewById(R.id.tag_adverts).performClick(); // 解锁
        // The tag puts its word into the edit field and the search page shows 3 results.
        await(() -> count(lanzou, R.id.recyclerView) == 3);
        assertEquals("解锁", ((TextView) lanzou.findViewById(R.id.edit)).getText().toString());
        ((TextView) lanzou.findViewById(R.id.edit)).setText("无广告");
        lanzou.findViewById(R.id.search).performClick();
        // A new word gives 5 results, and a load-more takes it to 6.
        await(() -> count(lanzou, R.id.recyclerView) == 5);
        ((SmartRefreshLayout) lanzou.findViewById(R.id.refreshLayout)).autoLoadMore();
        await(() -> count(lanzou, R.id.recyclerView) == 6);

        // an app opens for a logged-in VIP only: first the login, then the VIP offer
        tapRow(lanzou, R.id.recyclerView, 0);
        // As a guest, the row asks to log in; confirming starts LogInActivity, which Me.logIn
        // completes.
        Me.choose("确定");
        Me.logIn(Me.next(lanzou, LogInActivity.class), "lan", "pw");
        tapRow(lanzou, R.id.recyclerView, 0);
        // A logged-in non-VIP is offered membership instead, and that leads to BuyVipActivity.
        Me.choose("开通会员");
        Me.next(lanzou, BuyVipActivity.class);
        // The account becomes VIP only on the service; the app learns of it when the tab asks
        // again.
        VipAccounts.setVip("lan", 42);
        BottomNavigationView nav = Tiles.main.findViewById(R.id.nav);
        nav.setSelectedItemId(R.id.tab_me); // the 我的 tab asks the service for the user again
        await(UserHelper::isVip);
        tapRow(lanzou, R.id.recyclerView, 0);
        // For a VIP, the row's menu opens the app's page in the in-app browser.
        Me.choose("内部打开浏览器");
        Intent page = shadowOf(lanzou).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("https://www.lanzoui.com/i"));

        // 更多 lists all of a list's apps, page by page
        lanzou.findViewById(R.id.more3).performClick();
        MoreActivity more = Me.next(lanzou, MoreActivity.class);
        // 更多 of the third list opens MoreActivity titled 精品软件, with 5 rows and 6 after a
        // load-more.
        assertEquals("精品软件", ((TextView) more.findViewById(R.id.title)).getText().toString());
        await(() -> count(more, R.id.recyclerView) == 5);
        ((SmartRefreshLayout) more.findViewById(R.id.refreshLayout)).autoLoadMore();
        await(() -> count(more, R.id.recyclerView) == 6);
    }

    @Test
    public void theCollectionListsItsFoldersAndAppsPageByPage() {
        FolderActivity gathe = Tiles.open("蓝奏云集合", FolderActivity.class);
        // The tile's name is shown as the screen title.
        assertEquals("蓝奏云集合", ((TextView) gathe.findViewById(R.id.title)).getText().toString());
        // two sub-folders and the apps (not the other files) of the first page
        await(() -> count(gathe, R.id.rv) == 6);
        ((SmartRefreshLayout) gathe.findViewById(R.id.srl)).autoLoadMore();
        // A load-more adds three rows; the first row is still the 游戏合集 folder.
        await(() -> count(gathe, R.id.rv) == 9);
        RecyclerView rows = laidOut(gathe, R.id.rv);
        assertEquals("游戏合集", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        tapRow(gathe, R.id.rv, 0);
        // A folder row opens another FolderActivity for that folder, listing 3 rows.
        FolderActivity games = Me.next(gathe, FolderActivity.class);
        assertEquals("游戏合集", ((TextView) games.findViewById(R.id.title)).getText().toString());
        await(() -> count(games, R.id.rv) == 3);
        // an app asks a guest to log in first
        tapRow(games, R.id.rv, 0);
        // A guest tapping an app confirms the login prompt and is sent to LogInActivity.
        Me.choose("确定");
        Me.next(games, LogInActivity.class);
    }

    @Test
    public void aWithdrawnFolderSaysSo() {
        // The folder link and its title are passed directly, as a row would.
        Intent intent = new Intent(App.getAppContext(), FolderActivity.class).putExtra("appId", "https://www.lanzoui.com/b0gone").putExtra("AppTitle", "旧合集");
        FolderActivity gone = Robolectric.buildActivity(FolderActivity.class, intent).setup().get();
        // A withdrawn folder answers with a toast; the extra settle lets any late rows arrive
        // before the list is checked empty.
        await(() -> "错误的链接".equals(ShadowToast.getTextOfLatestToast()));
        settle(500);
        assertEquals(0, count(gone, R.id.rv));
    }

    @Test
    public void theDailyAppsPageOnAndOpenTheLanzouSearch() {
        EverydAppActivity daily = Tiles.open("每日应用", EverydAppActivity.class);
        RecyclerView rows = daily.findViewById(R.id.rv);
        // a first page that does not fill the screen brings the next at once
        await(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 5000); // down to the bottom: the next page, the last one
        // After the last page at 15 rows, scrolling further and settling adds nothing.
        await(() -> rows.getAdapter().getItemCount() == 15);
        rows.scrollBy(0, 5000);
        settle(1000);
        rows.scrollBy(0, 5000);
        settle(1000);
        assertEquals(15, rows.getAdapter().getItemCount());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing)); // no loading left open
        rows.scrollToPosition(0);
        settle(100);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(100);
        // A guest tapping a daily app gets a dialog asking to log in.
        assertEquals("请先登录哦", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // The search button leads to the 找蓝奏云 screen.
        daily.findViewById(R.id.search).performClick();
        Me.next(daily, SearchLanzyActivity.class);
    }
}
