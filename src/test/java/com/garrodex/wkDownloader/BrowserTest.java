/*
 * Robolectric tests for the browser dialog opened from the home tab and for the BrowserActivity
 * that a tool link starts. The tests stand in for page events: they read the shadow web view's
 * last loaded URL, push history entries themselves and call the web view client and chrome client
 * callbacks directly. Static browser state is reset before each test; tabs, history and favourites
 * are then checked through the app's DAO session and settings. open() builds the app and the
 * browser, and shown() must be called again whenever the visible tab may have changed.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static com.garrodex.wkDownloader.UpdateTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.dialog.AddTaskDialog;
import com.garrodex.wkDownloader.dialog.browser.BrowserDialog;
import com.garrodex.wkDownloader.dialog.browser.BrowserMultiWindowPopup;
import com.garrodex.wkDownloader.utils.SettingUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** The in-app browser: the one of 找网站 and the screen links open in; pages do not render here, so the tests follow the URLs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowserTest {
    /**
     * The first page the browser is expected to load; newProcess sets BrowserDialog.currentUrl to
     * it.
     */
    private static final String HOME = "http://www.home.example/api/home.html";

    /** The browser and its tabs' pages live as long as the process; each test starts an app of its own. */
    @Before
    public void newProcess() {
        // Clearing the cached popup and dialog makes open() build a new browser for this test's
        // activity, and clearing the pages map drops web views left from earlier tests.
        ReflectionHelpers.setStaticField(BrowserDialog.class, "basePopupView", null);
        ReflectionHelpers.setStaticField(BrowserDialog.class, "dialog", null);
        BrowserDialog.currentUrl = HOME;
        ((Map<?, ?>) ReflectionHelpers.getStaticField(BrowserMultiWindowPopup.class, "pages")).clear();
    }

    private static Dialog shownWith(int id) {
        // Waits until the latest dialog contains the given view, which tells the browser, its tab
        // list and other dialogs apart.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the browser the way the home tab's 找网站 tile does. */
    private static Dialog open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3100); // the home tab's lists and the update check
        row(activity.findViewById(R.id.rv1), 3).performClick(); // 找网站
        return shownWith(R.id.flContent);
    }

    /** The web view of the tab shown. */
    private static WebView shown(Dialog browser) {
        ViewGroup content = browser.findViewById(R.id.flContent);
        // Scans children from last to first and takes the first visible FrameLayout, whose first
        // child is its web view; hidden tabs are skipped.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View tab = content.getChildAt(i);
            if (tab instanceof FrameLayout && tab.getVisibility() == View.VISIBLE) return (WebView) ((FrameLayout) tab).getChildAt(0);
        }
        throw new AssertionError("no tab shown");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that clicks the first TextView whose text matches exactly and returns
     * whether that click was handled; the search stops at the first match.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at 1080 wide and up to 4000 high so it creates view holders;
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void findWebsitesOpensTheHomePageAndTheAddressBarOpensOrSearches() {
        Dialog browser = open();
        WebView web = shown(browser);
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
        // A fresh browser has one tab.
        assertEquals("1", text(browser, R.id.tvWebPageCount));
        browser.findViewById(R.id.tvTitle).performClick();
        assertEquals(View.VISIBLE, browser.findViewById(R.id.llInput).getVisibility());
        EditText address = browser.findViewById(R.id.editText);
        // An empty address makes the search button show a toast instead of loading anything.
        address.setText("");
        browser.findViewById(R.id.llSearch).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        address.setText("安卓 下载器");
        // The typed text is mirrored in the search row.
        assertEquals("安卓 下载器", text(browser, R.id.tvSearch));
        browser.findViewById(R.id.llSearch).performClick();
        // The search engine URL with the typed text UTF-8 percent-encoded and the space written as
        // +.
        String search = "https://www.baidu.com/s?wd=%E5%AE%89%E5%8D%93+%E4%B8%8B%E8%BD%BD%E5%99%A8";
        assertEquals(search, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(search); // as the page, once loaded, would
        assertEquals(View.GONE, browser.findViewById(R.id.llInput).getVisibility());
        browser.findViewById(R.id.tvTitle).performClick();
        address.setText("https://m.jd.com/");
        browser.findViewById(R.id.llOpenUrl).performClick();
        assertEquals("https://m.jd.com/", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://m.jd.com/");
        // Back and forward move through the history entries the test pushed: from the second
        // address to the search and back again.
        browser.findViewById(R.id.ivBack).performClick();
        assertEquals(search, web.getUrl());
        browser.findViewById(R.id.ivFront).performClick();
        assertEquals("https://m.jd.com/", web.getUrl());
        browser.findViewById(R.id.ivRefresh).performClick();
        // Refresh reloads the current tab exactly once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void tabsAreAddedSwitchedAndClosed() {
        Dialog browser = open();
        WebView first = shown(browser);
        browser.findViewById(R.id.tvTitle).performClick();
        ((EditText) browser.findViewById(R.id.editText)).setText("https://m.jd.com/");
        // Moving the first tab off the home page lets the later switch show that it kept its own
        // page.
        browser.findViewById(R.id.llOpenUrl).performClick();
        browser.findViewById(R.id.ivList).performClick();
        // The tab list's add button opens a second tab on the home page.
        shownWith(R.id.ivAdd).findViewById(R.id.ivAdd).performClick();
        WebView second = shown(browser);
        assertNotSame(first, second);
        assertEquals(HOME, shadowOf(second).getLastLoadedUrl());
        // Each open tab is a row in the multi-window table.
        assertEquals(2, BaseApp.getDaoSession().getBrowserMultiWindowDao().count());

        browser.findViewById(R.id.ivList).performClick();
        assertEquals("2", text(browser, R.id.tvWebPageCount));
        Dialog tabs = shownWith(R.id.ivAdd);
        row(tabs.findViewById(R.id.recyclerView), 1).performClick(); // the older tab, on the page it was on
        assertSame(first, shown(browser));
        assertEquals("https://m.jd.com/", shadowOf(first).getLastLoadedUrl());
        // Switching records the chosen list index in the currentPreviewPage setting.
        assertEquals(1, SettingUtils.getIntSetting("currentPreviewPage", 0));

        browser.findViewById(R.id.ivList).performClick();
        RecyclerView cards = shownWith(R.id.ivAdd).findViewById(R.id.recyclerView);
        // Row 0 is the newest tab.
        row(cards, 0).performClick();
        assertSame(second, shown(browser));
        browser.findViewById(R.id.ivList).performClick();
        cards = shownWith(R.id.ivAdd).findViewById(R.id.recyclerView);
        row(cards, 1).findViewById(R.id.ivClose).performClick(); // the older tab
        assertEquals(1, BaseApp.getDaoSession().getBrowserMultiWindowDao().count());
        // Closing a tab deletes its row and removes its frame from the content view.
        assertFalse(((ViewGroup) browser.findViewById(R.id.flContent)).indexOfChild((View) first.getParent()) >= 0);
    }

    @Test
    public void favouritesAndHistoryAreKeptButNotWhenBrowsingPrivately() {
        Dialog browser = open();
        WebView web = shown(browser);
        // A received title sets the title bar and records one history row.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "主页");
        assertEquals("主页", text(browser, R.id.tvTitle));
        assertEquals(1, BaseApp.getDaoSession().getBrowserHistoryDao().count());
        // With the 无痕浏览 setting on, a further title adds no history row.
        SettingUtils.putBooleanSetting("无痕浏览", true);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "主页2");
        assertEquals(1, BaseApp.getDaoSession().getBrowserHistoryDao().count());

        // The star toggles: this tap adds the current page, and the later tap removes it.
        browser.findViewById(R.id.ivSc).performClick();
        assertEquals("已添加收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(HOME, BaseApp.getDaoSession().getBrowserFavoriteDao().loadAll().get(0).getUrl());
        // Loads another page so that tapping the favourite can be seen to return to HOME.
        web.loadUrl("https://m.jd.com/");
        browser.findViewById(R.id.ivMore).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "历史和收藏"));
        ViewGroup pages = shownWith(R.id.mCommonTabLayout).findViewById(R.id.viewPager);
        // Gives the pager time to fill; its first page is the favourites list.
        settle(100);
        RecyclerView favourites = (RecyclerView) pages.getChildAt(0);
        assertEquals(1, favourites.getAdapter().getItemCount());
        row(favourites, 0).performClick();
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());

        browser.findViewById(R.id.ivSc).performClick();
        assertEquals("已删除收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BaseApp.getDaoSession().getBrowserFavoriteDao().count());
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a gesture, for the request-based callback overloads.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void adsAreBlockedDownloadsAndMagnetLinksHandedOn() {
        Dialog browser = open();
        WebView web = shown(browser);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A blocked address gets a non-null response with an empty stream, so the page receives
        // nothing, while an ordinary address gets null and loads normally.
        WebResourceResponse ad = client.shouldInterceptRequest(web, "https://pos.baidu.com/s?id=42");
        assertNotNull(ad);
        assertEquals(-1, readOne(ad));
        assertNotNull(client.shouldInterceptRequest(web, request("https://dd-static.jd.com/ad.js")));
        assertNull(client.shouldInterceptRequest(web, "https://m.jd.com/"));

        String magnet = "magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567";
        // A magnet link is taken over: loading is stopped and the link is stored in
        // AddTaskDialog.url; an ordinary page link is not taken over.
        assertTrue(client.shouldOverrideUrlLoading(web, request(magnet)));
        assertEquals(magnet, AddTaskDialog.url);
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://m.jd.com/item/1.html")));

        // A download start opens a confirmation dialog; confirming queues exactly one request with
        // that URL in the system DownloadManager.
        shadowOf(web).getDownloadListener().onDownloadStart("https://dl.example/files/app.apk", "Mozilla/5.0",
                "attachment; filename=app.apk", "application/vnd.android.package-archive", 1024);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        assertEquals("添加下载成功", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) web.getContext().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://dl.example/files/app.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    private static int readOne(WebResourceResponse response) {
        try {
            // Reads one byte; -1 means the stream is empty.
            return response.getData().read();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aLinkOpensInTheBrowserScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3100);
        row(activity.findViewById(R.id.funRecyclerView), 6).performClick(); // GIF表情包
        // Builds the browser screen from the intent the tap started.
        BrowserActivity screen = Robolectric.buildActivity(BrowserActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The screen's web view is the first child of its root view.
        WebView web = (WebView) ((ViewGroup) screen.findViewById(R.id.root)).getChildAt(0);
        String url = "https://m.soogif.com/index";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The toolbar shows the URL until a page title arrives.
        assertEquals(url, toolbar.getTitle().toString());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "GIF表情包大全");
        assertEquals("GIF表情包大全", toolbar.getTitle().toString());
        screen.findViewById(R.id.close_tips).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.tips_layout).getVisibility());
        shadowOf(web).pushEntryToHistory(url); // as the pages, once loaded, would
        web.loadUrl("https://m.soogif.com/hot");
        shadowOf(web).pushEntryToHistory("https://m.soogif.com/hot");
        // The first back steps back through the pushed history and keeps the screen open; the
        // second, with no history left, finishes it.
        screen.onBackPressed();
        assertEquals(url, web.getUrl());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
