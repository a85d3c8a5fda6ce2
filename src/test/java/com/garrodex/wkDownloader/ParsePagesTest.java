/*
 * Drives the parse screens. The works-parse activity, reached by title through ItemOnClick2, has a
 * work tab and a user home tab. The atlas screen is reached from the first row of the home list.
 * Each test types a link, taps the parse control and waits with until for an error, a choice
 * dialog or a started result screen. It then builds that screen from the started intent and reads
 * what it shows. The user test also pages the result grid, previews two works, downloads one, and
 * then downloads all of them, which needs a login first.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static com.garrodex.wkDownloader.ShortVideoTest.clickRow;
import static com.garrodex.wkDownloader.ShortVideoTest.shows;
import static com.garrodex.wkDownloader.ShortVideoTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.click.ItemOnClick2;
import com.garrodex.wkDownloader.video_analysis.DouyinUserHomeParseResultActivity;
import com.garrodex.wkDownloader.video_analysis.MaterialGetResultActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.simple.activity.AtlasParseActivity;
import com.ralverel.simple.activity.ShortVideoTestActivity;
import com.tools.aplayer.APlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The parse pages: 快手作品解析 (a work, a user's home page and its works) and 视频图集解析. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ParsePagesTest {

    private static Activity openWorksParse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title is dispatched as the tools tab's tile would be, so the test does not need to
        // find the tile on screen.
        ItemOnClick2.item(main, "快手作品解析", null); // the tools tab's title
        return Me.next(main, ShortVideoTestActivity.class);
    }

    /** The page of the tab shown: fills the link and taps 提取. */
    private static void extract(Activity page, String link) {
        // The last fragment that is not hidden is the visible tab's page; requireView throws if
        // that fragment has no view yet.
        View shown = null;
        for (androidx.fragment.app.Fragment f : ((ShortVideoTestActivity) page).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f.requireView();
        }
        ((TextView) shown.findViewById(R.id.et)).setText(link);
        shown.findViewById(R.id.btnParse).performClick();
    }

    @Test
    public void aWorkIsParsedWithProgressToItsResult() {
        Activity page = openWorksParse();
        // An empty link is refused with 请输入链接, given a short settle for the message to show.
        extract(page, "");
        settle(100);
        assertTrue(shows(page, "请输入链接"));
        extract(page, "https://v.kuaishou.com/3xk9v2mq/");
        // The load view turning visible shows that progress appears before the quality dialog
        // does.
        until(() -> page.findViewById(R.id.flLoadView).getVisibility() == View.VISIBLE); // the progress
        // Waits for the latest dialog to contain the 1080P(有音频) option, since the dialog appears
        // only after the parse finishes.
        until(() -> ShadowDialog.getLatestDialog() != null && Me.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1080P(有音频)") != null);
        MagnetTest.clickText("1080P(有音频)");
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(MaterialGetResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is built from the very intent the quality choice started, so it reads
        // the parsed work's title.
        Activity shown = Robolectric.buildActivity(MaterialGetResultActivity.class, result).setup().get();
        assertEquals("家常红烧肉的做法", ((TextView) shown.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void aUsersWorksArePagedPreviewedAndDownloaded() {
        // Storage permission is granted up front for the download steps at the end of this test.
        ShortVideoTest.grantStorage();
        Activity page = openWorksParse();
        ((TabLayout) page.findViewById(R.id.tab)).getTabAt(1).select();
        settle(100);
        extract(page, "https://v.douyin.com/user/MS4wLjABAAAAnobody");
        until(() -> shows(page, "用户不存在"));
        // The link sits inside surrounding text, so the page must pick the address out of shared
        // text.
        extract(page, "看看小明的主页 https://v.douyin.com/user/MS4wLjABAAAAxiaoming");
        // peekNextStartedActivity waits without taking the intent, which getNextStartedActivity
        // then takes to build the works screen.
        until(() -> shadowOf(page).peekNextStartedActivity() != null);
        DouyinUserHomeParseResultActivity works = Robolectric.buildActivity(DouyinUserHomeParseResultActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("小明的日常", ((TextView) works.findViewById(R.id.tvUserName)).getText().toString());
        RecyclerView grid = works.findViewById(R.id.recyclerView);
        // The works adapter is the first part of the grid's ConcatAdapter, so only works are
        // counted.
        RecyclerView.Adapter<?> posts = ((ConcatAdapter) grid.getAdapter()).getAdapters().get(0);
        until(() -> {
            // A 1080 by 60000 px exact layout each round keeps rows for every loaded work laid
            // out, so the screen can go on to later pages until the count is 45.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 60000);
            return posts.getItemCount() == 45; // three pages of the user's 45 works
        });
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCover).performClick();
        Intent play = shadowOf(works).getNextStartedActivity();
        assertEquals(APlayerActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").endsWith("/MS4wLjABAAAAxiaoming/1.mp4"));
        // Item 2's cover opens a picture dialog instead of the player; the indicator 1/1 shows a
        // single picture.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivCover).performClick();
        settle(100);
        assertEquals("1/1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pager_indicator)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download).performClick();
        until(() -> shows(works, "视频已添加到下载列表"));

        works.findViewById(R.id.fab).performClick();
        settle(100);
        // The bulk download control first shows a dialog asking for a login.
        assertNotNull(Me.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先登录哦"));
        MagnetTest.logIn(1);
        works.findViewById(R.id.fab).performClick();
        // After MagnetTest.logIn(1) the same control queues all 45 loaded works at once.
        until(() -> shows(works, "已添加45个下载任务")); // every work the screen has loaded
    }

    @Test
    public void theAtlasOfAPostIsListedAndSaved() {
        ShortVideoTest.grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home list rv1 needs time to fill before clickRow can tap its first row.
        settle(3100);
        clickRow(main.findViewById(R.id.rv1), 0); // 视频图集解析
        AtlasParseActivity atlas = Me.next(main, AtlasParseActivity.class);
        TextInputLayout input = atlas.findViewById(R.id.textInputLayout);
        atlas.findViewById(R.id.fab).performClick();
        // An empty link is reported as the input layout's error, not as a toast.
        assertEquals("请输入链接", input.getError().toString());
        ((TextView) atlas.findViewById(R.id.textInputEditText)).setText("https://v.douyin.com/iRNBho6u/");
        atlas.findViewById(R.id.fab).performClick();
        until(() -> input.getError() != null);
        // A link to a video gives an error on the input instead of a picture list.
        assertEquals("该作品是视频，没有图集", input.getError().toString());
        ((TextView) atlas.findViewById(R.id.textInputEditText)).setText("https://www.xiaohongshu.com/65a1b2c3/");
        atlas.findViewById(R.id.fab).performClick();
        RecyclerView pictures = atlas.findViewById(R.id.rv);
        until(() -> pictures.getAdapter().getItemCount() == 4);
        // The toolbar subtitle carries the post's title once the four pictures are listed.
        assertEquals("上海咖啡探店", ((androidx.appcompat.widget.Toolbar) atlas.findViewById(R.id.toolbar)).getSubtitle().toString());
        atlas.findViewById(R.id.down).performClick();
        assertEquals("已添加到下载列表", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Four toasts over the whole test, matching the four pictures; earlier refusals went to
        // the input's error, not to toasts.
        assertEquals(4, org.robolectric.shadows.ShadowToast.shownToastCount());
    }
}
