/*
 * Checks the query tools that share one QueryActivity layout, each reached from the launcher by
 * its title. The local open, search and done helpers wrap Screens so that every step waits until
 * the progress bar is GONE before reading the result list, the note or the empty text. A test can
 * keep one binding and search it several times, so each search replaces the previous results on
 * the same screen. Rows are read by binding each tool's item layout onto the view that Screens.row
 * lays out. The weather ranking is checked on its own layout and waits on its list instead.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ralverel.simple.activity.QueryActivity;
import com.ralverel.simple.activity.WeatherRankingActivity;
import com.ralverel.simple.databinding.ActivityQueryBinding;
import com.ralverel.simple.databinding.ActivityWeatherRankingBinding;
import com.ralverel.simple.databinding.ItemGoldPriceBinding;
import com.ralverel.simple.databinding.ItemIdiomBinding;
import com.ralverel.simple.databinding.ItemIpInfoBinding;
import com.ralverel.simple.databinding.ItemLotteryResultBinding;
import com.ralverel.simple.databinding.ItemMovieQuoteBinding;
import com.ralverel.simple.databinding.ItemPhoneLocationBinding;
import com.ralverel.simple.databinding.ItemPostalCodeBinding;
import com.ralverel.simple.databinding.ItemTrademarkBinding;
import com.ralverel.simple.databinding.ItemWeatherRankBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The query tools of the 工具 tab (查询), opened from the launcher by their titles, answered by the stand-in service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QueryToolsTest {

    /** Opens the query screen and waits for its list (a screen without a field loads on opening). */
    private static ActivityQueryBinding open(String title) {
        // The type argument of QueryActivity is irrelevant here; only the shared binding is used.
        // The toolbar check proves the launcher opened the tool with the tapped title.
        ActivityQueryBinding b = ((QueryActivity<?>) Screens.open(title)).getBinding();
        assertEquals(title, b.toolbar.getTitle().toString());
        // A tool without an input field loads as soon as it opens, so the wait also covers that
        // first answer.
        done(b);
        return b;
    }

    /**
     * Opens a fresh screen and runs one search on it.
     */
    private static ActivityQueryBinding search(String title, String input) {
        ActivityQueryBinding b = open(title);
        return search(b, input);
    }

    /**
     * Reuses an open screen, so a later search replaces the earlier results.
     */
    private static ActivityQueryBinding search(ActivityQueryBinding b, String input) {
        b.etSearch.setText(input);
        b.ivSearch.performClick();
        done(b);
        return b;
    }

    private static void done(ActivityQueryBinding b) {
        // Returns as soon as the bar is GONE, failing after 20 s as await does.
        await(() -> b.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void goldPriceListsTodaysMetalsOnOpening() {
        ActivityQueryBinding b = open("今日黄金价格");
        // The gold price needs no input, so its search bar is hidden.
        assertEquals(View.GONE, b.layoutSearch.getVisibility());
        assertEquals(5, count(b.rvResults));
        assertTrue(text(b.tvNote).startsWith("更新时间："));
        ItemGoldPriceBinding row = ItemGoldPriceBinding.bind(row(b.rvResults, 0));
        assertEquals("黄金9999", text(row.tvTitle));
        // The change must carry a sign and two decimals, for example "+0.35%" or "-1.20%".
        assertTrue(text(row.tvChangePercent).matches("[+-]\\d+\\.\\d\\d%"));
        assertTrue(text(row.tvOpenPrice).startsWith("开盘 "));
    }

    @Test
    public void postalCodeFindsRegionsByNameAndSaysWhenNoneMatch() {
        ActivityQueryBinding b = open("邮政查询");
        // Searching with an empty field must toast and leave the list empty, without a request.
        b.ivSearch.performClick();
        assertEquals("请输入地区名称或邮编", toast());
        assertEquals(0, count(b.rvResults));

        // The same screen is searched again, so the rows checked below come from this search
        // alone.
        search(b, "朝阳");
        ItemPostalCodeBinding row = ItemPostalCodeBinding.bind(row(b.rvResults, 0));
        assertEquals("北京市朝阳区", text(row.tvAreaName));
        assertEquals("邮编：100020", text(row.tvPostalCode));
        assertEquals("区号：010", text(row.tvAreaCode));

        // A name with no matches empties the list and shows the empty text in its place.
        search(b, "拉萨");
        assertEquals(0, count(b.rvResults));
        assertEquals("没有找到相关结果", text(b.tvEmpty));
        assertEquals(View.VISIBLE, b.tvEmpty.getVisibility());
    }

    @Test
    public void idiomDictionaryFindsIdiomsHoldingACharacter() {
        ActivityQueryBinding b = search("成语字典", "兔");
        // The single character must match exactly one idiom.
        assertEquals(1, count(b.rvResults));
        ItemIdiomBinding row = ItemIdiomBinding.bind(row(b.rvResults, 0));
        assertEquals("守株待兔", text(row.tvChengyu));
        assertEquals("shǒu zhū dài tù", text(row.tvPinyin));
        assertEquals("出处：《韩非子·五蠹》", text(row.tvChuchu));
    }

    @Test
    public void ipLookupShowsWhereAnAddressIsAndRejectsABadOne() {
        ActivityQueryBinding b = search("全球IP查询", "8.8.8.8");
        // Row 1 of the key and value list is the country; row 4 holds the owning organisation.
        ItemIpInfoBinding country = ItemIpInfoBinding.bind(row(b.rvResults, 1));
        assertEquals("国家/地区", text(country.tvKey));
        assertEquals("美国", text(country.tvValue));
        assertEquals("Google LLC", text(ItemIpInfoBinding.bind(row(b.rvResults, 4)).tvValue));

        // 300 is out of range for an IPv4 octet, so the lookup must fail with a format message and
        // no rows.
        search(b, "300.1.2.3");
        assertEquals(0, count(b.rvResults));
        assertEquals("查询失败：IP地址格式不正确", text(b.tvEmpty));
    }

    @Test
    public void lotteryShowsTheFirstTypesDrawsAndAnotherTypeOnTap() {
        ActivityQueryBinding b = open("彩票开奖");
        // Only the lottery shows the type list; it holds 4 types, and the first type's 5 latest
        // draws load on opening.
        assertEquals(View.VISIBLE, b.rvTypes.getVisibility());
        assertEquals(4, count(b.rvTypes));
        assertEquals(5, count(b.rvResults));
        ItemLotteryResultBinding draw = ItemLotteryResultBinding.bind(row(b.rvResults, 0));
        assertEquals("双色球", text(draw.tvLotteryName));
        // The first type draws six red balls and shows a separate two-digit special ball.
        assertEquals(6, draw.redBallsContainer.getChildCount());
        assertEquals("蓝球", text(draw.tvSpecialTitle));
        assertTrue(text(draw.tvSpecialBall).matches("\\d\\d"));

        // Tapping the last type reloads, so the results must be waited for again before reading
        // them.
        row(b.rvTypes, 3).performClick();
        done(b);
        draw = ItemLotteryResultBinding.bind(row(b.rvResults, 0));
        assertEquals("福彩3D", text(draw.tvLotteryName));
        // This type draws three balls and has no special ball, so that view is hidden.
        assertEquals(3, draw.redBallsContainer.getChildCount());
        assertEquals(View.GONE, draw.tvSpecialBall.getVisibility());
    }

    @Test
    public void movieQuoteSearchFindsTheFilmOfALine() {
        ActivityQueryBinding b = search("电影台词搜索", "巧克力");
        ItemMovieQuoteBinding row = ItemMovieQuoteBinding.bind(row(b.rvResults, 0));
        assertEquals("——《阿甘正传》", text(row.tvTitle));
        assertEquals("导演：罗伯特·泽米吉斯", text(row.tvDirectors));
    }

    @Test
    public void trademarkSearchCountsAndListsTheMarks() {
        ActivityQueryBinding b = search("商标查询", "小米");
        // The note repeats the keyword and the count of 3, which must equal the rows listed.
        assertEquals(3, count(b.rvResults));
        assertEquals("“小米”共找到 3 条商标", text(b.tvNote));
        ItemTrademarkBinding row = ItemTrademarkBinding.bind(row(b.rvResults, 2));
        assertEquals("小米粥坊", text(row.tvName));
        assertEquals("驳回复审中", text(row.tvStatus));
    }

    @Test
    public void phoneLocationShowsTheCarrierAndRejectsAShortNumber() {
        // A full 11-digit number gives rows of details, with the carrier at row 2.
        ActivityQueryBinding b = search("归属地查询", "13812345678");
        ItemPhoneLocationBinding carrier = ItemPhoneLocationBinding.bind(row(b.rvResults, 2));
        assertEquals("运营商", text(carrier.tvTitle));
        assertEquals("中国移动", text(carrier.tvValue));

        // Six digits are too short, so the lookup fails with a format message.
        search(b, "138123");
        assertEquals(0, count(b.rvResults));
        assertEquals("查询失败：手机号码格式不正确", text(b.tvEmpty));
    }

    @Test
    public void weatherRankingRanksTheStationsOfEachTab() {
        // This screen has its own layout, so it is opened directly and its list is waited on
        // rather than a progress bar.
        ActivityWeatherRankingBinding b = ((WeatherRankingActivity) Screens.open("天气排行")).getBinding();
        // Any row means the first tab's ranking has arrived.
        await(() -> count(b.recyclerView) > 0);
        assertTrue(text(b.tvUpdateTime).startsWith("更新时间："));
        ItemWeatherRankBinding first = ItemWeatherRankBinding.bind(row(b.recyclerView, 0));
        assertEquals("1", text(first.tvRank));
        assertEquals("三亚", text(first.tvTitle));
        // Values carry a trailing ℃ that degrees strips before comparing.
        assertTrue(text(first.tvValue).endsWith("℃"));

        // Tab 1 ranks the coldest stations; the wait ends once its first row replaces the first
        // tab's.
        TabLayout.Tab cold = b.tabLayout.getTabAt(1);
        cold.select();
        await(() -> "哈尔滨".equals(text(ItemWeatherRankBinding.bind(row(b.recyclerView, 0)).tvTitle)));
        ItemWeatherRankBinding coldest = ItemWeatherRankBinding.bind(row(b.recyclerView, 0));
        ItemWeatherRankBinding second = ItemWeatherRankBinding.bind(row(b.recyclerView, 1));
        assertEquals("2", text(second.tvRank));
        // Ranks run from coldest, so row 0 must be at most as warm as row 1.
        assertTrue(degrees(coldest) <= degrees(second));
    }

    private static double degrees(ItemWeatherRankBinding row) {
        // For example, "-25.3℃" becomes -25.3; a value without ℃ parses unchanged.
        return Double.parseDouble(text(row.tvValue).replace("℃", ""));
    }
}
