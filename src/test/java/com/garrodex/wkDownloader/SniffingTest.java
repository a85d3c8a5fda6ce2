/*
 * Tests resource sniffing on two screens: SniffingActivity, reached from the video-analysis page,
 * and SniffActivity, built directly. Robolectric's WebView fetches nothing, so load acts as the
 * browser. It calls the screen's WebViewClient with onPageStarted, then calls onLoadResource for
 * the page and for each src or poster URL found in the page's HTML, which is fetched with OkHttp.
 * After that, the tests poll with until for the tab counts. They lay out each RecyclerView by hand
 * so its view holders exist, then tap rows and the download button and check the message that
 * follows.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static com.garrodex.wkDownloader.ShortVideoTest.shows;
import static com.garrodex.wkDownloader.ShortVideoTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.video_analysis.SniffingActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.simple.activity.SniffActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 资源嗅探: a page's resources sorted, probed and downloaded. Robolectric's WebView loads nothing, so the test plays
 * its part: it reads the page from the stand-in and hands each resource the page names to the WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SniffingTest {
    /**
     * The tab counts asserted below (2 pictures, 2 videos, 1 audio) depend on what this page's
     * HTML links to.
     */
    private static final String PAGE = "https://v.douyin.com/iRNBho6u/";

    /** What a browser would load for the page: the page, then every src and poster in it. */
    private static List<String> resources(String page) throws Exception {
        // The page URL goes first, as a browser reports the document before its subresources. The
        // list keeps document order and keeps duplicates.
        List<String> found = new ArrayList<>();
        found.add(page);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute()) {
            // Only double-quoted src and poster attributes match, and their values are passed on
            // exactly as written, relative or not. Unquoted or single-quoted values and URLs
            // inside CSS or script are not collected.
            Matcher m = Pattern.compile("(?:src|poster)=\"([^\"]+)\"").matcher(response.body().string());
            while (m.find()) found.add(m.group(1));
        }
        return found;
    }

    private static void load(WebView webView, String page) throws Exception {
        // onPageStarted is called before any onLoadResource, in the order a WebView reports them.
        webView.getWebViewClient().onPageStarted(webView, page, null);
        for (String resource : resources(page)) webView.getWebViewClient().onLoadResource(webView, resource);
    }

    /**
     * A tab label carries its count, for example 图片(2), so a tab is checked by its full text.
     */
    private static String tab(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getText().toString();
    }

    /**
     * Measures exactly 1080 by 4000 px and lays out at that size so the first rows get bound
     * holders. It must be repeated after the data or tab changes, or
     * findViewHolderForAdapterPosition can return null.
     */
    private static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aPagesResourcesAreSortedProbedAndTheSelectedDownloaded() throws Exception {
        ShortVideoTest.grantStorage();
        Activity page = ShortVideoTest.openVideoAnalysis();
        // With an empty address, the start button shows the 请输入网址 prompt instead of starting a
        // screen.
        page.findViewById(R.id.start).performClick();
        settle(100);
        assertTrue(shows(page, "请输入网址"));
        ((TextView) page.findViewById(R.id.url_edit_text)).setText("看这个 " + PAGE);
        // The text has words before the link, yet the url extra holds only the link, so the link
        // is pulled out of the surrounding text.
        page.findViewById(R.id.start).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(PAGE, open.getStringExtra("url"));
        // Passing the intent gives the screen its url extra, which it loads into its WebView, as
        // getLastLoadedUrl confirms.
        SniffingActivity sniffing = Robolectric.buildActivity(SniffingActivity.class, open).setup().get();
        assertEquals(PAGE, shadowOf((WebView) sniffing.findViewById(R.id.webView)).getLastLoadedUrl());
        load(sniffing.findViewById(R.id.webView), PAGE);
        TabLayout tabs = sniffing.findViewById(R.id.tab);
        // Polled because the counts change only after the resources have been sorted.
        until(() -> tab(tabs, 0).equals("图片(2)") && tab(tabs, 1).equals("视频(2)") && tab(tabs, 2).equals("音频(1)"));
        RecyclerView list = sniffing.findViewById(R.id.recyclerView);
        // Each attempt lays the list out again so row 0 is rebound with the latest data. The pixel
        // size 120 x 160 appears once the first image has been probed.
        until(() -> {
            layOut(list);
            TextView pixel = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPixel);
            return pixel.getText().toString().equals("120 x 160");
        });
        assertEquals("PNG", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFormat)).getText().toString());

        // On the video tab, tapping the second row leaves the button at 下载(1), so the download
        // adds exactly one task.
        tabs.getTabAt(1).select();
        settle(100);
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the second video unselected
        assertEquals("下载(1)", ((TextView) sniffing.findViewById(R.id.btnDownload)).getText().toString());
        sniffing.findViewById(R.id.btnDownload).performClick();
        until(() -> shows(sniffing, "已添加 1 个下载任务"));
    }

    @Test
    public void theToolsSnifferListsThePagesPicturesVideosAndAudioUnderTabs() throws Exception {
        ShortVideoTest.grantStorage();
        SniffActivity sniff = Robolectric.buildActivity(SniffActivity.class).setup().get();
        TextView address = sniff.findViewById(R.id.searchEdit);
        address.setText("v.douyin.com/iRNBho6u/");
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        // The WebView sits inside the sniff fragment's web container and is reached through the
        // activity's public fields.
        WebView web = sniff.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        assertEquals("http://v.douyin.com/iRNBho6u/", shadowOf(web).getLastLoadedUrl());
        // load replays the https page even though the WebView recorded the http address. The
        // client sees only the calls made here.
        load(web, PAGE);
        TabLayout tabs = sniff.findViewById(R.id.tab);
        // Tab 0 is not checked. Tabs 1 to 3 must show badges of 2, 2 and 1. The null check keeps
        // the poll returning false until the first badge exists.
        until(() -> tabs.getTabAt(1).getBadge() != null && tabs.getTabAt(1).getBadge().getNumber() == 2
                && tabs.getTabAt(2).getBadge().getNumber() == 2 && tabs.getTabAt(3).getBadge().getNumber() == 1);
        tabs.getTabAt(3).select();
        settle(100);
        // The audio list lives in the audio fragment's own view, so it is looked up through that
        // fragment.
        RecyclerView audio = sniff.sniffAudioFragment.requireView().findViewById(R.id.rv);
        layOut(audio);
        View row = audio.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("music.mp3", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("audio/mpeg", ((TextView) row.findViewById(R.id.content)).getText().toString());
        row.performClick();
        settle(100);
        // button2 is the dialog's negative button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick(); // 下载
        assertEquals("已添加到下载列表", ShadowToast.getTextOfLatestToast());
    }
}
