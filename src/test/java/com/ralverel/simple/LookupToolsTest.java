/*
 * Drives the lookup and quiz screens end to end under Robolectric: each test opens a screen by its
 * launcher title, feeds it input through its view binding and checks what the screen shows, copies
 * or speaks. The Screens helpers wait for background results by polling a condition, and
 * ToolsQueries lets a test seed the data a query returns. The relation test builds kinship chains
 * key by key, and its order matters because AC, back and the mutual toggle act on the chain typed
 * so far.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.simple.activity.BrowserActivity;
import com.ralverel.simple.activity.HistoryActivity;
import com.ralverel.simple.activity.NewsActivity;
import com.ralverel.simple.activity.RelationActivity;
import com.ralverel.simple.activity.RubbishActivity;
import com.ralverel.simple.activity.ScumbagQuoteActivity;
import com.ralverel.simple.activity.SgameImageActivity;
import com.ralverel.simple.activity.SgameQueryActivity;
import com.ralverel.simple.databinding.ActivityDailyMorningNewsBinding;
import com.ralverel.simple.databinding.ActivityRelationBinding;
import com.ralverel.simple.databinding.ActivityRubbishBinding;
import com.ralverel.simple.databinding.ActivityScumbagQuoteBinding;
import com.ralverel.simple.databinding.ActivitySgameImageBinding;
import com.ralverel.simple.databinding.ActivitySgameQueryToolBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.LocalDate;

import stubs.ToolsQueries;

/** The query and daily tools: 垃圾分类, 渣男语录, 历史上的今天, 每日早报, the game's two tools and 亲戚称呼计算. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LookupToolsTest {

    /**
     * Reads the text of the view with the given id inside the row shown at that adapter position,
     * so a list can be checked row by row.
     */
    private static String name(RecyclerView rv, int position, int id) {
        return text(row(rv, position).findViewById(id));
    }

    @Test
    public void rubbishSortsTheWordGuessesFromALongerOneAndWantsAWord() {
        // The full title and the short one are both expected to reach the same screen; the short
        // one's binding is kept for the rest of the test.
        assertTrue(open("垃圾分类查询") instanceof RubbishActivity);
        ActivityRubbishBinding b = ((RubbishActivity) open("垃圾分类")).getBinding();
        RecyclerView rv = b.getRoot().findViewById(R.id.rv);
        // Searching with the field still empty must stop at validation and show the error on the
        // layout rather than run a query.
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(b.textInputLayout.getError()));

        b.textInputEditText.setText("电池");
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query answers asynchronously, so the test waits for exactly one row before reading
        // it; the hint in textview2 stays hidden for an exact match.
        await(() -> count(rv) == 1);
        assertEquals("废电池", name(rv, 0, R.id.tvName));
        assertEquals("有害垃圾", name(rv, 0, R.id.tvType));
        assertEquals(View.GONE, b.textview2.getVisibility());

        // A phrase that is not an item itself is expected to be narrowed to the item it contains,
        // and then the hint row becomes visible.
        b.textInputEditText.setText("吃剩的香蕉皮");
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(rv) == 1 && name(rv, 0, R.id.tvName).equals("香蕉皮"));
        assertEquals(View.VISIBLE, b.textview2.getVisibility());
        // Tapping a row copies a text block to the clipboard, which must include the type line for
        // that item.
        row(rv, 0).performClick();
        assertTrue(clipboard().contains("【垃圾类型】厨余垃圾"));

        // A word with no match clears the list and reports the empty result as a toast.
        b.textInputEditText.setText("月亮");
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(rv) == 0);
        assertEquals("数据返回为空", toast());
    }

    @Test
    public void scumbagQuoteChangesOnRefreshAndCopies() {
        ActivityScumbagQuoteBinding b = ((ScumbagQuoteActivity) open("渣男语录")).getBinding();
        // The quote view starts on the loading text, so the first real quote is whatever replaces
        // it.
        await(() -> !text(b.tvQuote).equals("加载中…"));
        String first = text(b.tvQuote);
        b.btnRefresh.performClick();
        // A refresh must yield a different quote from the first, not just reload the same one.
        await(() -> !text(b.tvQuote).equals(first));
        b.btnCopy.performClick();
        assertEquals(text(b.tvQuote), clipboard());
    }

    @Test
    public void historyListsTheEventsOfTodayLatestFirst() {
        // An event is seeded for today's month and day so the test does not depend on what the
        // real data has for the run date.
        LocalDate today = LocalDate.now();
        ToolsQueries.addEvent(today.getMonthValue(), today.getDayOfMonth(), 2025, "测试用的事件");
        ActivitySgameQueryToolBinding b = ((HistoryActivity) open("历史上的今天")).getBinding();
        // The subtitle is built from today's month and day with no year, for example 3月7日.
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日", String.valueOf(b.toolbar.getSubtitle()));
        await(() -> count(b.rv) > 0);
        assertEquals("测试用的事件", name(b.rv, 0, R.id.name));
        // The seeded event is expected first, and its time row joins the event year with today's
        // month and day.
        assertEquals("2025年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日", name(b.rv, 0, R.id.time));
    }

    @Test
    public void morningNewsShowsTodayAndReadsItAloud() {
        NewsActivity news = open("每日早报");
        ActivityDailyMorningNewsBinding b = news.getBinding();
        // The news list is expected to hold ten items once loaded.
        await(() -> count(b.rvNews) == 10);
        LocalDate today = LocalDate.now();
        assertTrue(text(b.tvDate).startsWith(today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日"));

        // Before the speech engine reports that it is ready, play only shows a toast and speaks
        // nothing.
        b.btnPlay.performClick();
        assertEquals("语音朗读不可用", toast());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the speech engine is ready
        b.btnPlay.performClick();
        // The spoken text opens with the date line and runs through the numbered items, so the
        // tenth number and the first item's text both appear in it.
        assertTrue(tts.getLastSpokenText().startsWith("今天是" + text(b.tvDate)));
        assertTrue(tts.getLastSpokenText().contains("10、"));
        assertTrue(tts.getLastSpokenText().contains(name(b.rvNews, 0, R.id.text)));
        // Each play flushes the queue rather than adding to it, so pressing play twice does not
        // stack two readings.
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        b.btnStop.performClick();
        assertTrue(tts.isStopped());
    }

    @Test
    public void sgameQueryShowsTheRankingPowersOfAHeroOnAPlatform() {
        ActivitySgameQueryToolBinding b = ((SgameQueryActivity) open("王者战力查询")).getBinding();
        // The hero list is expected to hold eight heroes, the first being the one checked next.
        await(() -> count(b.rv) == 8);
        assertEquals("李白", name(b.rv, 0, R.id.text));
        row(b.rv, 0).performClick();
        settle(100);
        // Item 1 of the platform dialog picks the platform named in the result title.
        dialog().getListView().performItemClick(null, 1, 1);
        await(() -> dialog().findViewById(android.R.id.message) != null);
        assertEquals("李白 · 安卓微信", String.valueOf(((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
        String[] lines = text(dialog().findViewById(android.R.id.message)).split("\n");
        // The province score is the number after the last space on the first line.
        int province = Integer.parseInt(lines[0].replaceAll(".* ", ""));
        assertTrue(lines[0].matches("省标：\\S+省 \\d+"));
        // The city and district scores derive from the province score by integer division: a
        // province score of 1000 gives 700 and 500.
        assertEquals(province * 7 / 10, Integer.parseInt(lines[1].replaceAll("市标：\\S+市 ", "")));
        assertEquals(province / 2, Integer.parseInt(lines[2].replaceAll("区标：\\S+区 ", "")));
    }

    @Test
    public void sgameImageShowsTheSkinsOfTheChosenHero() {
        SgameImageActivity gallery = open("王者荣耀图集");
        ActivitySgameImageBinding b = gallery.getBinding();
        // Both lists load on their own, so the test waits for the hero row and for at least one
        // skin of the default hero.
        await(() -> count(b.rv1) == 8 && count(b.rv) > 0);
        assertEquals("李白", String.valueOf(b.toolbar.getSubtitle()));
        row(b.rv1, 2).performClick();
        // Choosing the third hero updates the subtitle and reloads the skin list, which then has
        // four skins.
        await(() -> "妲己".equals(String.valueOf(b.toolbar.getSubtitle())) && count(b.rv) == 4 && name(b.rv, 3, R.id.text).equals("仙境爱丽丝"));
        row(b.rv, 3).performClick();
        // Tapping a skin opens it in the in-app browser screen.
        assertTrue(next(gallery) instanceof BrowserActivity);
    }

    @Test
    public void relationNamesTheRelativeBothWaysAndAllThatAChainCanMean() {
        ActivityRelationBinding b = ((RelationActivity) open("亲戚称呼计算")).getBinding();
        // Pressing equal with an empty chain shows a toast asking for a relation first.
        b.equal.performClick();
        assertEquals("请先选择亲戚关系", toast());

        b.mother.performClick();
        b.oldBrother.performClick();
        b.wife.performClick();
        // Each key adds a link to the readable chain, which starts from "我的".
        assertEquals("我的妈妈的哥哥的老婆", text(b.input));
        b.equal.performClick();
        assertEquals("舅妈", text(b.result));
        // The mutual view toggles the answer to what the relative calls me; the second click
        // switches it back for the next steps.
        b.mutualView.performClick();
        assertEquals("对方称呼我：外甥", text(b.result));
        b.mutualView.performClick();

        b.acButton.performClick();
        b.father.performClick();
        b.son.performClick();
        b.equal.performClick();
        // A father's son can be an older brother, a younger brother or the user, so every
        // possibility is listed and separated by slashes.
        assertEquals("哥哥/弟弟/自己", text(b.result));
        // Back removes only the last key, leaving "father", so adding wife now resolves to mother.
        b.backButton.performClick();
        b.wife.performClick();
        b.equal.performClick();
        assertEquals("妈妈", text(b.result));

        // Two older brothers stays an older brother, while older and younger can mean any of the
        // three, and a husband's wife is the user.
        assertEquals("哥哥", calculate(b, b.oldBrother, b.oldBrother));
        assertEquals("哥哥/弟弟/自己", calculate(b, b.oldBrother, b.littleBrother));
        assertEquals("老婆", calculate(b, b.son, b.mother));
        assertEquals("自己", calculate(b, b.husband, b.wife));
        assertEquals("姑妈", calculate(b, b.father, b.oldSister, b.son, b.mother));
        assertEquals("婆婆", calculate(b, b.husband, b.mother));
        b.mutualView.performClick();
        assertEquals("对方称呼我：儿媳", text(b.result));
    }

    /** Taps in a new chain and "=". */
    private static String calculate(ActivityRelationBinding b, View... keys) {
        // AC first clears the previous chain, so each call starts from the user.
        b.acButton.performClick();
        for (View key : keys) key.performClick();
        b.equal.performClick();
        return text(b.result);
    }
}
