package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-app browser; its pages do not render here, so the tests follow the URLs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowserTest {
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aLinkOpensInTheBrowserScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3100);
        row(activity.findViewById(R.id.funRecyclerView), 6).performClick(); // GIF表情包
        BrowserActivity screen = Robolectric.buildActivity(BrowserActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView web = (WebView) ((ViewGroup) screen.findViewById(R.id.root)).getChildAt(0);
        String url = "https://m.soogif.com/index";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals(url, toolbar.getTitle().toString());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "GIF表情包大全");
        assertEquals("GIF表情包大全", toolbar.getTitle().toString());
        screen.findViewById(R.id.close_tips).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.tips_layout).getVisibility());
        shadowOf(web).pushEntryToHistory(url); // as the pages, once loaded, would
        web.loadUrl("https://m.soogif.com/hot");
        shadowOf(web).pushEntryToHistory("https://m.soogif.com/hot");
        screen.onBackPressed();
        assertEquals(url, web.getUrl());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
