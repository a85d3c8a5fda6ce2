/*
 * Exercises the text and listing tools through their own screens, each opened from the launcher by
 * its title, or once by the 工具 tab's category position. Each test first triggers the empty-input
 * check where the tool has one, then enters text, waits with await on a visible or counted result,
 * and finally checks the copy, share or browser action fed by that result. Results come
 * asynchronously, so every read of a list or answer follows an await on its count or visibility.
 * The clipboard and the started intents are read back through Screens and Robolectric shadows.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.ralverel.simple.activity.Base64Activity;
import com.ralverel.simple.activity.BoxOfficeRankingsActivity;
import com.ralverel.simple.activity.BrainsActivity;
import com.ralverel.simple.activity.CheckNameActivity;
import com.ralverel.simple.activity.DailyQuoteActivity;
import com.ralverel.simple.activity.DailyQuoteActivityV2;
import com.ralverel.simple.activity.LoveTalkActivityV2;
import com.ralverel.simple.activity.MoreGeneralActivity;
import com.ralverel.simple.activity.RumorRefutationActivity;
import com.ralverel.simple.activity.StockQuotationActivity;
import com.ralverel.simple.activity.TranslationActivity;
import com.ralverel.simple.databinding.ActivityBase64Binding;
import com.ralverel.simple.databinding.ActivityBrainsBinding;
import com.ralverel.simple.databinding.ActivityCheckNameBinding;
import com.ralverel.simple.databinding.ActivityDailyQuoteV2Binding;
import com.ralverel.simple.databinding.ActivityLoveTalkV2Binding;
import com.ralverel.simple.databinding.ActivityStockQuotationBinding;
import com.ralverel.simple.databinding.ActivityTranslationBinding;
import com.ralverel.simple.databinding.ItemCountdownDayBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/** The text and query tools, opened from the launcher by their titles; their hosts are the stand-ins of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextToolsTest {

    @Test
    public void base64EncodesDecodesAndSaysWhenInputIsNoBase64() {
        Base64Activity activity = open("Base64加解密");
        ActivityBase64Binding b = activity.getBinding();
        // Encoding with an empty field must only toast.
        b.button2.performClick();
        assertEquals("请输入内容", toast());
        b.textInputEditText.setText("你好");
        b.button2.performClick();
        // The encoded text is compared with surrounding whitespace trimmed.
        assertEquals("5L2g5aW9", text(b.textview).trim());
        b.textInputEditText.setText("5L2g5aW9");
        b.button1.performClick();
        assertEquals("你好", text(b.textview));
        // A single character is not valid Base64, so decoding must show the failure text instead.
        b.textInputEditText.setText("A");
        b.button1.performClick();
        assertEquals("解密失败", text(b.textview));
        // Copy takes whatever the result view shows, even the failure text.
        b.copy.performClick();
        assertEquals("解密失败", clipboard());
    }

    @Test
    public void riddleShowsItsQuestionThenItsAnswer() {
        // Category 11 is the position of the 文字 group in the 工具 tab.
        BrainsActivity activity = tap(11, "脑筋急转弯"); // 文字
        ActivityBrainsBinding b = activity.getBinding();
        // The question ends in a full-width question mark once loaded; the answer field stays
        // empty until button2 reveals it.
        await(() -> text(b.textInputEditText1).endsWith("？"));
        assertEquals("", text(b.textInputEditText2));
        b.button2.performClick();
        assertTrue(text(b.textInputEditText2).length() > 0);
    }

    @Test
    public void sameNameLookupShowsCountAndShares() {
        CheckNameActivity activity = open("重名查询");
        ActivityCheckNameBinding b = activity.getBinding();
        // Searching with no name toasts instead of querying.
        b.ivSearch.performClick();
        assertEquals("请输入姓名", toast());
        b.etSearch.setText("张伟");
        b.ivSearch.performClick();
        await(() -> count(b.rvResults) == 1);
        View row = row(b.rvResults, 0);
        assertEquals("姓名：张伟", text(row.findViewById(R.id.tvName)));
        // The count and male share come from the single result row.
        assertEquals("同名人数：25500人", text(row.findViewById(R.id.tvCount)));
        assertEquals("92%", text(row.findViewById(R.id.tvMale)));
        b.etSearch.setText("欧阳锋");
        // The keyboard's search action runs the same query as the search icon.
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> b.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals("查询失败: 未查询到该姓名", text(b.tvEmpty));
    }

    @Test
    public void loveTalkRepliesToTheMessageAndCopiesTheReply() {
        LoveTalkActivityV2 activity = open("恋爱话术");
        ActivityLoveTalkV2Binding b = activity.getBinding();
        // Generating without a message toasts rather than calling the service.
        b.btnGenerate.performClick();
        assertEquals("请输入对方发来的内容", toast());
        b.etQuestion.setText("我要睡了，晚安");
        b.btnGenerate.performClick();
        await(() -> b.layoutResult.getVisibility() == View.VISIBLE);
        assertEquals("对方说: 我要睡了，晚安", text(b.tvQuestion));
        assertEquals("你可以回复: 晚安，今晚的梦里也要有我哦", text(b.tvAnswer));
        // Copy takes the reply alone, without the "你可以回复: " prefix shown on screen.
        b.btnCopy.performClick();
        assertEquals("晚安，今晚的梦里也要有我哦", clipboard());
    }

    @Test
    public void translationTranslatesToTheChosenLanguage() {
        TranslationActivity activity = open("在线翻译");
        ActivityTranslationBinding b = activity.getBinding();
        // An empty input is refused with a toast.
        b.fab.performClick();
        assertEquals("输入不能为空", toast());
        b.textInputEditText.setText("hello world");
        b.fab.performClick();
        // With the default target language, English input comes back in Chinese.
        await(() -> text(b.textview).equals("你好世界"));
        b.button2.performClick();
        settle(100);
        // The language chooser is a popup whose content is either the ListView itself or a view
        // holding android.R.id.list.
        View list = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView languages = list instanceof android.widget.ListView ? (android.widget.ListView) list : list.findViewById(android.R.id.list);
        // Position 1 of the list is English, which the button must then show.
        languages.performItemClick(null, 1, 1); // 英语
        assertEquals("英语", b.button2.getText().toString());
        b.textInputEditText.setText("谢谢朋友");
        b.fab.performClick();
        await(() -> text(b.textview).equals("thank you friend"));
    }

    @Test
    public void stockQuotesOfTheDefaultCodeThenAnUnknownCode() {
        StockQuotationActivity activity = open("股票行情");
        ActivityStockQuotationBinding b = activity.getBinding();
        // The default stock code loads 10 daily rows on opening, newest first, with the source
        // appended to the title.
        await(() -> count(b.rvResults) == 10);
        assertEquals("股票行情 - 同花顺", b.toolbar.getTitle().toString());
        assertEquals("2025-01-02", text(row(b.rvResults, 0).findViewById(R.id.tvDate)));
        // A code the service does not know yields the error text rather than rows.
        b.etSearch.setText("999999");
        b.ivSearch.performClick();
        await(() -> b.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals("获取数据失败: 未找到该股票", text(b.tvEmpty));
    }

    @Test
    public void holidayCountdownListsTheNextHolidaysAndCopiesOne() {
        MoreGeneralActivity activity = open("节日倒数");
        RecyclerView rv = activity.findViewById(R.id.rvCountdown);
        // Six upcoming holidays are listed, each phrased as a day count.
        await(() -> count(rv) == 6);
        String first = text(ItemCountdownDayBinding.bind(row(rv, 0)).tvCountdown);
        assertTrue(first, first.matches("距离.+还有\\d+天"));
        // Tapping a row copies its countdown text as shown.
        row(rv, 0).performClick();
        assertEquals(first, clipboard());
    }

    @Test
    public void boxOfficeRanksTheFilmsAndSearchesATappedOne() {
        BoxOfficeRankingsActivity activity = open("电影票房排行榜");
        RecyclerView rv = activity.findViewById(R.id.rvMovies);
        // Five films are ranked, the box office shown in units of 万.
        await(() -> count(rv) == 5);
        assertEquals("哪吒之魔童闹海", text(row(rv, 0).findViewById(R.id.tvMovieName)));
        assertEquals("9812万", text(row(rv, 0).findViewById(R.id.tvBoxOffice)));
        // Tapping a film starts the browser with a web search for its title.
        row(rv, 1).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://www.bing.com/search?q=唐探1900", browser.getStringExtra("url"));
    }

    @Test
    public void rumourListPagesOnAndOpensAnArticle() {
        RumorRefutationActivity activity = open("辟谣前线");
        RecyclerView rv = activity.getBinding().rvArticles;
        await(() -> count(rv) == 20);
        // Scrolling to the last of the 20 rows and laying it out, then nudging by 10 pixels,
        // triggers loading the next page of 5.
        rv.scrollToPosition(19);
        row(rv, 19);
        rv.scrollBy(0, 10);
        await(() -> count(rv) == 25);
        // The first row opens its article page in a new screen through the url extra.
        row(rv, 0).performClick();
        assertEquals("https://api.simple-tools.example/rumor/1.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void dailySentencesAreListedAndATapCopiesOne() {
        DailyQuoteActivity activity = open("每日一言");
        RecyclerView rv = activity.findViewById(R.id.rvQuotes);
        // Five sentences load, each dated from today.
        await(() -> count(rv) == 5);
        View first = row(rv, 0);
        String content = text(first.findViewById(R.id.tvContent));
        assertTrue(content.length() > 0);
        assertTrue(text(first.findViewById(R.id.tvDate)).startsWith(LocalDate.now().toString()));
        // A tap copies the sentence's content only.
        first.performClick();
        assertEquals(content, clipboard());
    }

    @Test
    public void englishSentenceOfTheDayWithTranslationAndShare() {
        DailyQuoteActivityV2 activity = open("每日英语");
        ActivityDailyQuoteV2Binding b = activity.getBinding();
        await(() -> b.tvContent.getVisibility() == View.VISIBLE);
        assertTrue(text(b.tvTranslation).endsWith("。"));
        // The date begins with the month number followed by 月.
        assertTrue(text(b.tvDate).startsWith(LocalDate.now().getMonthValue() + "月"));
        b.ivShare.performClick();
        // Sharing starts a chooser that wraps the real share intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text starts with the sentence, a newline, then its translation.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(text(b.tvContent) + "\n" + text(b.tvTranslation)));
    }
}
