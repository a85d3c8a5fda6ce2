/*
 * Robolectric tests of the short-video parse screen, reached from MainActivity's getFilm button. A
 * platform row opens a link dialog whose typed text is parsed, and the outcome is checked through
 * started intents, ParserRecords entries, dialogs and the result screen. The static helpers
 * grantStorage, until, openVideoAnalysis, clickRow, parse and shows are package-visible and chain
 * together: the page is opened, a row is clicked, text is entered and submitted, and until waits
 * for answers that arrive in real time. The tests cover a video with a quality choice and result
 * actions gated by account state, an unknown link with a fallback to sniffing, a picture post in
 * the parse records, and a user home link.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.VideoParsing.AddUrlPopupActivity;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.video_analysis.MaterialGetResultActivity;
import com.garrodex.wkDownloader.video_analysis.ParserRecordEntity;
import com.garrodex.wkDownloader.video_analysis.ParserRecords;
import com.garrodex.wkDownloader.video_analysis.SniffingActivity;
import com.garrodex.wkDownloader.video_analysis.DouyinUserHomeParseResultActivity;
import com.garrodex.wkDownloader.video_analysis.VideoAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** 短视频解析, opened from the home tab: a platform's link dialog, the parse (script, cloud function), the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShortVideoTest {

    /** Storage granted; Environment needs an external volume for isExternalStorageManager (SimpleHelperBridge). */
    static void grantStorage() {
        // Reuses MagnetTest's storage grant, then registers an external directory named external
        // so Environment has a volume to report on.
        MagnetTest.grantStorage();
        ShadowEnvironment.addExternalDir("external");
    }

    /** Runs the main looper until the condition holds, for at most 15 s of real time (network answers come meanwhile). */
    static void until(java.util.function.BooleanSupplier condition) {
        // Checks the condition before each round, so a condition that already holds returns at
        // once; at most 600 rounds, each settling 50 ms and sleeping 20 ms (600 × 20 ms = 12 s of
        // sleep, plus the time settle itself takes).
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            settle(50);
            try {
                Thread.sleep(20); // the looper's clock is Robolectric's: this is what lets real time pass
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs once more after the loop so that running out of rounds fails with the message
        // instead of passing silently.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static Activity openVideoAnalysis() {
        // setup takes MainActivity through create, start and resume before the getFilm button is
        // clicked; Me.next is given the page and the expected VideoAnalysisActivity class.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.getFilm).performClick();
        return Me.next(main, VideoAnalysisActivity.class);
    }

    static void clickRow(RecyclerView rv, int position) {
        // Lays out at exactly 1080 px wide and at most 4000 px high so the holder at the position
        // exists; the settle after the click gives its follow-up 100 ms on the looper before the
        // caller looks for a dialog or a started activity.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(100);
    }

    /** Opens the link dialog of the platform in the first grid's row, types the text and taps 解析. */
    static Dialog parse(Activity page, int row, String text) {
        clickRow(page.findViewById(R.id.rv_video_platforms), row);
        // The newest dialog is taken as the row's link dialog; it is returned so a test can retype
        // the text and press btn again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.btn).performClick();
        return dialog;
    }

    static boolean shows(Activity activity, String text) {
        return Me.find(activity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void aSharedVideoLinkIsParsedAQualityPickedAndTheResultPlayedCopiedAndSaved() {
        grantStorage();
        Activity page = openVideoAnalysis();
        // The link is embedded in share text with words on both sides, so the parse has to pick
        // the link out of the text.
        parse(page, 1, "复制打开抖音，看看【夏日的海边】 https://v.douyin.com/iRNBho6u/ 收藏了");
        // until is used instead of settle because the quality dialog appears only after network
        // answers.
        until(() -> ShadowDialog.getLatestDialog() != null && Me.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "720P(有音频)") != null);
        MagnetTest.clickText("720P(有音频)");
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(MaterialGetResultActivity.class.getName(), open.getComponent().getClassName());
        // The first record holds the title with its tag, the media url of the 720 choice and the
        // platform name 抖音.
        ParserRecordEntity record = ParserRecords.INSTANCE.all().get(0);
        assertEquals("夏日的海边 #旅行", record.getTitle());
        assertEquals("https://tools.example/media/v.douyin.com/iRNBho6u/720.mp4", record.getUrl());
        assertEquals("抖音", record.getPlatformsName());

        // recreate rebuilds the result screen from the same intent, so the checks that follow
        // confirm that the text and the player survive a rebuild.
        Activity result = Robolectric.buildActivity(MaterialGetResultActivity.class, open).setup().recreate().get(); // as after a rotation
        assertEquals("夏日的海边 #旅行", ((TextView) result.findViewById(R.id.text)).getText().toString());
        PlayerView player = result.findViewById(R.id.playerView);
        // The player's current item points at the record's url, which ties the result screen to
        // the stored record.
        assertEquals(record.getUrl(), player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        result.findViewById(R.id.btnCopyTitle).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("夏日的海边 #旅行", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // saving and copying the link ask for an account, then for VIP
        result.findViewById(R.id.btnSave).performClick();
        settle(100);
        // Saving with no account shows the 请先登录哦 dialog; after logIn(0) copying the link still
        // shows 开通会员, and only after logIn(1) does the copy reach the clipboard.
        assertNotNull(Me.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先登录哦"));
        MagnetTest.logIn(0);
        result.findViewById(R.id.btnCopyLink).performClick();
        settle(100);
        assertNotNull(Me.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通会员"));
        MagnetTest.logIn(1);
        result.findViewById(R.id.btnCopyLink).performClick();
        // contains is used rather than equals, so text around the link does not fail the check.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("https://v.douyin.com/iRNBho6u/"));
        result.findViewById(R.id.btnSave).performClick();
        settle(200);
        assertTrue(shows(result, "已添加到下载列表"));
    }

    @Test
    public void aLinkOfNoPlatformIsRefusedAndAFailedParseGoesToSniffingWhenAsked() {
        grantStorage();
        Activity page = openVideoAnalysis();
        // Row 2 with a link of an unrecognised host gives 请输入正确的链接; the dialog is kept so the next
        // link can be typed into it.
        Dialog dialog = parse(page, 2, "https://example.com/video/1");
        settle(200);
        assertTrue(shows(page, "请输入正确的链接"));
        // auto_sniff is set before the second parse, so the failed parse starts SniffingActivity
        // with the typed link as its url extra and leaves ParserRecords empty.
        SettingUtils.putBooleanSetting("auto_sniff", true);
        ((TextView) dialog.findViewById(R.id.editText)).setText("https://v.kuaishou.com/gone404/");
        dialog.findViewById(R.id.btn).performClick();
        until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SniffingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://v.kuaishou.com/gone404/", next.getStringExtra("url"));
        assertTrue(ParserRecords.INSTANCE.all().isEmpty());
        clickRow(page.findViewById(R.id.rv_video_platforms), 0); // 抖音1.0: the link popup over its own screen
        Me.next(page, AddUrlPopupActivity.class);
        assertEquals("抖音1.0 视频解析", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void aPicturePostIsKeptInTheParseRecordsWhichReopenAndDelete() {
        grantStorage();
        Activity page = openVideoAnalysis();
        // Row 3 with a picture-post link; the result screen is built from the intent the page
        // started.
        Dialog dialog = parse(page, 3, "https://www.xiaohongshu.com/65a1b2c3/"); // 小红书
        until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Activity result = Robolectric.buildActivity(MaterialGetResultActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        settle(100);
        // The pager indicator in the newest dialog reads 1/4, the first of four pictures.
        assertEquals("1/4", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pager_indicator)).getText().toString());
        result.finish();

        // tvHistory on the same link dialog opens the parse records, where the post is expected in
        // row 0.
        dialog.findViewById(R.id.tvHistory).performClick();
        Activity records = Me.next(page, com.garrodex.wkDownloader.video_analysis.ParserRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        clickRow(rows, 0);
        Intent reopen = shadowOf(records).getNextStartedActivity();
        // A click on the row reopens the record, passing it as the Serializable extra named
        // entity.
        assertEquals("上海咖啡探店", ((ParserRecordEntity) reopen.getSerializableExtra("entity")).getTitle());
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        settle(100);
        // A long click asks for confirmation; after 确定 the list is empty, tvEmpty shows, and
        // ParserRecords holds nothing.
        MagnetTest.clickText("确定");
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, records.findViewById(R.id.tvEmpty).getVisibility());
        assertTrue(ParserRecords.INSTANCE.all().isEmpty());
    }

    @Test
    public void aHomeRowHandsTheUsersWorksOnToTheirScreen() {
        grantStorage();
        Activity page = openVideoAnalysis();
        // The first row of the second grid opens a dialog for a user's home link.
        clickRow(page.findViewById(R.id.rv_video_platforms2), 0); // 抖音主页
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editText)).setText("https://v.douyin.com/user/MS4wLjABAAAAnobody");
        dialog.findViewById(R.id.btn).performClick();
        // A link naming no known user shows 用户不存在 and the dialog stays open for another try.
        until(() -> shows(page, "用户不存在"));
        ((TextView) dialog.findViewById(R.id.editText)).setText("看看小明的主页 https://v.douyin.com/user/MS4wLjABAAAAxiaoming");
        // The link is again embedded in share text; the works screen receives the username extra
        // 小明的日常.
        dialog.findViewById(R.id.btn).performClick();
        until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent works = shadowOf(page).getNextStartedActivity();
        assertEquals(DouyinUserHomeParseResultActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("小明的日常", works.getStringExtra("username"));
    }
}
