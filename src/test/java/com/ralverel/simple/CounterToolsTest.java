/*
 * Drives three counting and display tools through their view bindings, tapping views and reading
 * text the way a user would. Each test opens its tool through the shared Screens helpers and
 * asserts after every tap, so the assertions follow the order of the taps. The wooden fish test
 * relies on the count outliving its activity. The word board test follows the chosen text, size
 * and colours into the full-screen activity that the board starts.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralverel.simple.activity.ScoreboardActivity;
import com.ralverel.simple.activity.WoodenFishActivity;
import com.ralverel.simple.activity.WordBoardActivity;
import com.ralverel.simple.activity.WordBoardShowActivity;
import com.ralverel.simple.databinding.ActivityScoreboardBinding;
import com.ralverel.simple.databinding.ActivityWoodenFishBinding;
import com.ralverel.simple.databinding.ActivityWordBoardBinding;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The counting and showing tools: 功德木鱼, 记分牌 and 打字板, opened from the launcher by their titles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CounterToolsTest {

    @Test
    public void woodenFishCountsMeritKeepsItAcrossVisitsAndResets() {
        WoodenFishActivity fish = open("功德木鱼");
        ActivityWoodenFishBinding b = fish.getBinding();
        // A fresh count reads 0, and each tap adds one, so two taps give 2.
        assertEquals("0", text(b.tvMeritCount));
        b.woodenFish.performClick();
        b.woodenFish.performClick();
        assertEquals("2", text(b.tvMeritCount));
        fish.finish();

        // Finishing and reopening creates a new activity instance, so reading 2 here shows the
        // count is kept outside the activity. Reset then brings it back to 0.
        ActivityWoodenFishBinding again = ((WoodenFishActivity) open("功德木鱼")).getBinding();
        assertEquals("2", text(again.tvMeritCount));
        again.btnReset.performClick();
        assertEquals("0", text(again.tvMeritCount));
    }

    @Test
    public void scoreboardCountsOnlyDuringTheMatchAndNeverBelowZero() {
        ActivityScoreboardBinding b = ((ScoreboardActivity) open("记分牌")).getBinding();
        // Scoring is refused before the match starts: a toast appears and the score stays 0.
        b.btnTeam1Plus.performClick();
        assertEquals("请先开始比赛", toast());
        assertEquals("0", text(b.tvTeam1Score));

        b.btnStart.performClick();
        assertEquals("比赛进行中 · 平局", text(b.tvStatus));
        b.btnTeam2Plus.performClick();
        b.btnTeam2Plus.performClick();
        // Team 1 is already at 0, so this minus must leave it at 0. With team 2 on 2, the status
        // names 蓝队 as the leader.
        b.btnTeam1Minus.performClick();
        assertEquals("0", text(b.tvTeam1Score));
        assertEquals("2", text(b.tvTeam2Score));
        assertEquals("比赛进行中 · 蓝队领先", text(b.tvStatus));
        // A second tap on the start button pauses the match rather than restarting it. Reset then
        // clears both scores and the status.
        b.btnStart.performClick();
        assertEquals("已暂停", text(b.tvStatus));
        b.btnReset.performClick();
        assertEquals("0", text(b.tvTeam2Score));
        assertEquals("未开始", text(b.tvStatus));
    }

    @Test
    public void wordBoardShowsTheTextFullScreenInItsSizeAndColours() {
        WordBoardActivity board = open("打字板");
        ActivityWordBoardBinding b = board.getBinding();
        // Showing with empty text is refused with a toast.
        b.fab.performClick();
        assertEquals("请输入内容", toast());
        b.textInputEditText.setText("欢迎光临");
        // 150 is the text size in sp. It is checked later as 150 × scaledDensity pixels on the
        // show screen, within half a pixel.
        b.seekbar1.setValue(150);
        // Opens the background colour picker, a dialog fragment tagged 背景颜色. settle lets the
        // fragment be added before the tag lookup finds it.
        b.selectColor2.performClick();
        settle(100);
        DialogFragment picker = (DialogFragment) board.getSupportFragmentManager().findFragmentByTag("背景颜色");
        ((ColorPickerView) picker.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_picker_view)).setColor(Color.RED, true);
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(100);
        // Confirming the picker made red the background. This tap starts the full-screen activity
        // with the text, size and colours chosen above.
        b.fab.performClick();

        WordBoardShowActivity show = next(board);
        TextView txt = show.getBinding().txt;
        assertEquals("欢迎光临", text(txt));
        // The text colour was never changed, so the default white is expected.
        assertEquals(Color.WHITE, txt.getCurrentTextColor());
        assertEquals(Color.RED, ((ColorDrawable) show.getBinding().getRoot().getBackground()).getColor());
        assertEquals(150 * show.getResources().getDisplayMetrics().scaledDensity, txt.getTextSize(), 0.5f);
        // Tapping the shown text closes the full-screen view.
        txt.performClick();
        assertTrue(show.isFinishing());
    }
}
