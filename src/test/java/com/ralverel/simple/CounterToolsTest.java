package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;

import com.ralverel.simple.activity.ScoreboardActivity;
import com.ralverel.simple.activity.WoodenFishActivity;
import com.ralverel.simple.databinding.ActivityScoreboardBinding;
import com.ralverel.simple.databinding.ActivityWoodenFishBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The counting tools: 功德木鱼 and 记分牌, opened from the launcher by their titles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CounterToolsTest {

    @Test
    public void woodenFishCountsMeritKeepsItAcrossVisitsAndResets() {
        WoodenFishActivity fish = open("功德木鱼");
        ActivityWoodenFishBinding b = fish.getBinding();
        assertEquals("0", text(b.tvMeritCount));
        b.woodenFish.performClick();
        b.woodenFish.performClick();
        assertEquals("2", text(b.tvMeritCount));
        fish.finish();

        ActivityWoodenFishBinding again = ((WoodenFishActivity) open("功德木鱼")).getBinding();
        assertEquals("2", text(again.tvMeritCount));
        again.btnReset.performClick();
        assertEquals("0", text(again.tvMeritCount));
    }

    @Test
    public void scoreboardCountsOnlyDuringTheMatchAndNeverBelowZero() {
        ActivityScoreboardBinding b = ((ScoreboardActivity) open("记分牌")).getBinding();
        b.btnTeam1Plus.performClick();
        assertEquals("请先开始比赛", toast());
        assertEquals("0", text(b.tvTeam1Score));

        b.btnStart.performClick();
        assertEquals("比赛进行中 · 平局", text(b.tvStatus));
        b.btnTeam2Plus.performClick();
        b.btnTeam2Plus.performClick();
        b.btnTeam1Minus.performClick();
        assertEquals("0", text(b.tvTeam1Score));
        assertEquals("2", text(b.tvTeam2Score));
        assertEquals("比赛进行中 · 蓝队领先", text(b.tvStatus));
        b.btnStart.performClick();
        assertEquals("已暂停", text(b.tvStatus));
        b.btnReset.performClick();
        assertEquals("0", text(b.tvTeam2Score));
        assertEquals("未开始", text(b.tvStatus));
    }
}
