/*
 * Tests the screens the 工具 tab starts: news, white noise, and the AI web tools with their
 * JavaScript bridges. openTool taps a tool through ToolsTabTest.tapTool, checks that the started
 * intent names the expected class, and builds that screen from the intent. logIn parses a user
 * with Gson and stores it through UserHelper, so the login and VIP checks on the screens see it.
 * dialogText and textIn search the latest dialog's view tree by the start of its text, so a
 * message is found by its wording without knowing its view ids. Each test sets its user or media
 * setup before opening the screen it checks.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.clickRow;
import static com.garrodex.wkDownloader.HomeTabTest.layOut;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static com.garrodex.wkDownloader.ToolsTabTest.tapTool;
import static com.garrodex.wkDownloader.ToolsTabTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.config.LocalConfig;
import com.garrodex.wkDownloader.tool.activity.AIDivinationsWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIDreamWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIMarriageWebActivity;
import com.garrodex.wkDownloader.tool.activity.AINamingWebActivity;
import com.garrodex.wkDownloader.tool.activity.AINumerologyWebActivity;
import com.garrodex.wkDownloader.tool.activity.AITarotCardWebActivity;
import com.garrodex.wkDownloader.tool.activity.NewMessageActivity;
import com.garrodex.wkDownloader.tool.activity.WhiteNoiseActivity;
import com.garrodex.wkDownloader.utils.DownloadUtils;
import com.garrodex.wkDownloader.vip.entity.UserInfo;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The screens the 工具 tab's tools open: news, white noise and the AI web tools. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolScreensTest {

    /** Taps the tool and builds the screen it starts, which must be screen. */
    private static <T extends Activity> T openTool(int category, String title, Class<T> screen) {
        // tapTool builds a new MainActivity on each call, so every tool is reached from a fresh
        // launcher.
        Intent intent = tapTool(category, title);
        // When the tap starts nothing, tapTool returns null and this line fails with a
        // NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void logIn(int vip) {
        // vip 0 stands for a logged-in user without VIP. The tests pass 42 for a VIP. The id 7
        // reappears as uid=7 in the AI pages' URLs.
        UserHelper.setUserInfo(new Gson().fromJson("{\"id\":7,\"nick\":\"小明\",\"vip\":" + vip + "}", UserInfo.class));
    }

    /** The text of the latest dialog that begins with prefix. */
    private static String dialogText(String prefix) {
        // Searches the whole decor view of the most recent dialog. Fails the test if no text
        // matches.
        String found = textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), prefix);
        if (found == null) throw new AssertionError("no dialog text begins with " + prefix);
        return found;
    }

    /**
     * Depth-first, pre-order: a view is checked before its children, and children in index order,
     * so the first match found wins. Returns null when nothing matches. A view that is not a group
     * skips the loop because the instanceof test fails.
     */
    private static String textIn(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = textIn(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void newsListsItsCategoriesPageByPageAndOpensAnArticle() throws Exception {
        // Category 2 is a position in the category list. The first page of the news screen is 国内.
        NewMessageActivity news = openTool(2, "新闻资讯", NewMessageActivity.class);
        ViewPager pager = news.findViewById(R.id.viewPager);
        assertEquals("国内", pager.getAdapter().getPageTitle(0));
        RecyclerView rows = news.findViewById(R.id.recycler_view);
        // Polls until the first load of 10 articles has arrived.
        await(() -> rows.getAdapter().getItemCount() == 10);
        layOut(rows);
        assertEquals("国内一周回顾（第1期）", text(rows, 0, R.id.tv_news_title));

        // onRefresh is called on the listener held in SwipeRefreshLayout's private mListener
        // field, as a pull would call it. setRefreshing(true) first puts the view into the state
        // the screen must clear once the page arrives.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout refresh = news.findViewById(R.id.refreshLayout);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh(); // the pull
        // The second page holds 5 items, and its row 1 is issue 12, so the pull loaded the next
        // page rather than reloading the first.
        await(() -> rows.getAdapter().getItemCount() == 5);
        assertFalse(refresh.isRefreshing());
        layOut(rows);
        assertEquals("国内深度观察（第12期）", text(rows, 1, R.id.tv_news_title));
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh(); // past the last page
        // The next page is empty: the list drops to 0 rows and a toast reports that no news came
        // back.
        await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("没有获取到新闻数据", ShadowToast.getTextOfLatestToast());
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh(); // from the first page again
        // After the empty page, the next pull starts again at page one and gives 10 rows.
        await(() -> rows.getAdapter().getItemCount() == 10);

        layOut(rows);
        // Row 2 opens the article whose URL ends in 3.html, which is the position plus one.
        clickRow(rows, 2);
        Intent article = shadowOf(news).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://api.news-service.example/guonei/3.html", article.getStringExtra("url"));
    }

    @Test
    public void whiteNoiseFetchesOnceMixesUpToThreeAndPausesAll() {
        // Every MediaPlayer source gets a 250 ms duration and a 0 preparation delay, so players
        // prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        WhiteNoiseActivity noise = openTool(2, "白噪音", WhiteNoiseActivity.class);
        GridView grid = noise.findViewById(R.id.gridWhiteNoise);
        TextView status = noise.findViewById(R.id.tvPlayingStatus);
        // The grid is measured and laid out by hand so its tiles exist as children for getChildAt.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2400);
        String rain = "https://cdn.noise-assets.example/WhiteNoise/%E5%A4%8F%E9%9B%A8.mp3";
        // The rain sound is not cached before the first tap, so its first play must download it.
        assertNull(DownloadUtils.INSTANCE.getCacheFilePath(rain));
        // After tap i, the status reads 正在播放 (i+1/i+1), for example (2/2) after the second tap.
        // playing is a fresh local for each pass so the lambda can capture it.
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
            int playing = i + 1;
            await(() -> status.getText().toString().equals("正在播放 (" + playing + "/" + playing + ")"));
        }
        assertEquals("雨声 + 海浪 + 溪流", ((TextView) noise.findViewById(R.id.tvPlayingName)).getText().toString());
        // More than 44 bytes, the size of a bare WAV header, means the cached file holds sound
        // data.
        assertTrue(new File(DownloadUtils.INSTANCE.getCacheFilePath(rain)).length() > 44); // a WAV tone
        // A fourth sound is refused, since three is the limit.
        grid.getChildAt(3).performClick();
        assertEquals("最多只能同时播放3种声音", ShadowToast.getTextOfLatestToast());

        // ivPlay acts on all sounds: one tap pauses every sound and the next resumes all three.
        noise.findViewById(R.id.ivPlay).performClick();
        assertEquals("已暂停", status.getText().toString());
        noise.findViewById(R.id.ivPlay).performClick();
        assertEquals("正在播放 (3/3)", status.getText().toString());
        grid.getChildAt(0).performClick(); // stops 雨声
        assertEquals("海浪 + 溪流", ((TextView) noise.findViewById(R.id.tvPlayingName)).getText().toString());
        // Only a 50 ms settle is needed before the count is back at 3/3.
        grid.getChildAt(0).performClick(); // from the cache: no download
        settle(50);
        assertEquals("正在播放 (3/3)", status.getText().toString());
    }

    @Test
    public void theAiWebToolsNeedALoginAndOpenTheirPagesWithTheUsersParameters() {
        // Logged out, the first AI tool starts LogInActivity with a 请先登录 toast instead of its
        // page.
        Intent login = tapTool(6, "梦境解读");
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        logIn(0);
        Object[][] tools = {
                {"梦境解读", AIDreamWebActivity.class, "https://app.service.example/aiDream"},
                {"每日卜卦", AIDivinationsWebActivity.class, "https://app.service.example/aiDivinations"},
                {"新生儿命名系统", AINamingWebActivity.class, "https://app.service.example/aiNaming"},
                {"姻缘测试", AIMarriageWebActivity.class, "https://host.example/aiMarriage"},
                {"塔罗牌抽取与解读", AITarotCardWebActivity.class, "https://webapp.example/aiTarotCard"},
        };
        // Each row gives a tool title, its screen class and the base URL. The page must load that
        // URL with uid=7 from logIn and vt=0 appended.
        for (Object[] tool : tools) {
            // The unchecked cast lets an Object row feed openTool's generic class parameter.
            @SuppressWarnings("unchecked")
            Activity page = openTool(6, (String) tool[0], (Class<Activity>) tool[1]);
            assertEquals(tool[2] + "?uid=7&vt=0", shadowOf(webView(page)).getLastLoadedUrl());
        }
        // The numerology screen is only checked to open from its tile. Its URL is not asserted.
        openTool(6, "八字命理分析", AINumerologyWebActivity.class);
    }

    private static WebView webView(Activity page) {
        // The WebView is taken by position as the first child of contentLayout. If another view
        // came first, every lookup through this helper would break.
        return (WebView) ((ViewGroup) page.findViewById(R.id.contentLayout)).getChildAt(0);
    }

    @Test
    public void theBridgeGivesTheUserCountsFreeRunsCopiesAndOffersVip() {
        logIn(0);
        // With a non-VIP user the first aiDream check passes, and one submitted run uses up
        // aiDream's allowance. aiNaming is counted separately, so it still passes.
        AIDreamWebActivity dream = openTool(6, "梦境解读", AIDreamWebActivity.class);
        AIDreamWebActivity.JavaScriptInterface app =
                (AIDreamWebActivity.JavaScriptInterface) shadowOf(webView(dream)).getJavascriptInterface("app");
        assertTrue(app.getUserInfo().contains("\"nick\":\"小明\""));
        assertTrue(app.checkUserBalance("aiDream"));
        app.submitUserCount("aiDream");
        assertFalse(app.checkUserBalance("aiDream"));
        assertTrue(app.checkUserBalance("aiNaming"));
        // userNotCount opens the dialog about today's free runs being used up. dialogText fails
        // the test if that dialog is missing.
        app.userNotCount();
        settle(100);
        dialogText("今日免费次数已用完");
        app.copyText("梦见飞翔");
        settle(100);
        ClipboardManager clipboard = (ClipboardManager) dream.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("梦见飞翔", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The user is swapped after the screen opened, and the spent aiDream balance then checks
        // true, so the bridge reads the current user on each call.
        logIn(42); // a VIP has no limit
        assertTrue(app.checkUserBalance("aiDream"));
    }

    @Test
    public void numerologyAndMarriageSaveThePagesFiles() throws Exception {
        logIn(0);
        // Built without an intent, since the bridge is under test rather than the page URL.
        AINumerologyWebActivity numerology = Robolectric.buildActivity(AINumerologyWebActivity.class).setup().get();
        AINumerologyWebActivity.JavaScriptInterface java =
                (AINumerologyWebActivity.JavaScriptInterface) shadowOf(webView(numerology)).getJavascriptInterface("java");
        // A plain string that is not a data URL is rejected with a toast.
        java.down("abc", "image/png");
        settle(100);
        assertEquals("无效的文件数据", ShadowToast.getTextOfLatestToast());
        // A short byte array is base64-encoded into a data URL. The saved file must hold exactly
        // those bytes.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        java.down("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP), "image/png");
        settle(100);
        // The dialog reads 文件已保存到: followed by the path. replaceFirst strips that prefix to leave
        // the file path.
        String saved = dialogText("文件已保存到").replaceFirst("^文件已保存到: ", "");
        assertTrue(saved.endsWith(".png"));
        assertArrayEquals(png, Files.readAllBytes(new File(saved).toPath()));

        AIMarriageWebActivity marriage = Robolectric.buildActivity(AIMarriageWebActivity.class).setup().get();
        AIMarriageWebActivity.JavaScriptInterface app =
                (AIMarriageWebActivity.JavaScriptInterface) shadowOf(webView(marriage)).getJavascriptInterface("app");
        // An empty HTML string is refused with a toast.
        app.downloadHtml("");
        settle(100);
        assertEquals("HTML内容为空", ShadowToast.getTextOfLatestToast());
        app.downloadHtml("<html><body>天作之合</body></html>");
        settle(100);
        File report = new File(dialogText("文件已保存到").replaceFirst("^文件已保存到: ", ""));
        // The report sits directly in LocalConfig.MARRIAGE_SAVE_PATH and holds the HTML, read back
        // as UTF-8.
        assertEquals(new File(LocalConfig.MARRIAGE_SAVE_PATH), report.getParentFile());
        assertEquals("<html><body>天作之合</body></html>", new String(Files.readAllBytes(report.toPath()), "UTF-8"));
    }
}
