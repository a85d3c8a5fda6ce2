/*
 * Runs recognitions from the 万物识别 grid on generated pictures and checks what the result dialogs
 * show. recognize builds the host from the tools tab's intent, lays the grid out so its cells
 * exist, and taps the named cell. It then starts the recognition from its introduction dialog and
 * answers the picker. rows flattens the latest dialog's result list into name|content| text for
 * the assertions.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.AiTestSupport.find;
import static com.garrodex.wkDownloader.AiTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.aitool.activity.AiToolHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

/** 万物识别: a recognition picked from the grid runs on a picture through Baidu's API (the stand-in) and its answer is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiRecognitionTest {

    /** Opens 万物识别 from the 工具 tab's row (🔥热门), starts the named recognition and answers the picker with the file. */
    private static AiToolHostActivity recognize(String name, File picture) {
        // The host is built from the intent that the tools tab's 万物识别 entry produces, rather than
        // from the launcher.
        AiToolHostActivity host = Robolectric.buildActivity(AiToolHostActivity.class, ToolsTabTest.tapTool(2, "万物识别")).setup().get();
        RecyclerView grid = find(host.getWindow().getDecorView(), RecyclerView.class);
        // A RecyclerView binds no cells until it is measured and laid out, and 1080 wide by up to
        // 20000 tall lets every cell bind so the loop can match names.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Each cell whose name matches is clicked, and the loop does not stop at the first
            // match.
            if (name.equals(((TextView) cell.findViewById(R.id.name)).getText().toString())) cell.performClick();
        }
        Dialog introduce = ShadowDialog.getLatestDialog();
        // The latest dialog must be the introduction for the requested name, which catches a name
        // that matched no cell.
        assertEquals(name, ((TextView) introduce.findViewById(R.id.name)).getText().toString());
        introduce.findViewById(R.id.start).performClick();
        // A null picture skips the picker for recognitions that take typed text.
        if (picture != null) pick(host, picture);
        return host;
    }

    /** The texts of the result list's rows, once it shows. */
    private static String rows() {
        // The result dialog counts as shown once it contains an rv view.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        // The result list is laid out 900 wide so that all its rows are bound before they are
        // read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 900, rv.getMeasuredHeight());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (int id : new int[] {R.id.name, R.id.content}) {
                TextView view = rv.getChildAt(i).findViewById(id);
                // Each row adds its name and then its content, each followed by |, and a row
                // lacking one of those views simply skips it.
                if (view != null) text.append(view.getText()).append('|');
            }
        }
        return text.toString();
    }

    @Test
    public void animalRecognitionListsTheAnimalsLikeThePicture() throws Exception {
        // A solid orange picture must come back with 橘猫 as the first row.
        recognize("动物识别", AiTestSupport.solid(0xE8842C));
        String rows = rows();
        assertTrue(rows, rows.startsWith("橘猫|"));
    }

    @Test
    public void currencyIsShownOnItsCard() throws Exception {
        recognize("货币识别", AiTestSupport.solid(0xC62828));
        // Currency results appear on a card with a denomination field rather than in a list, so
        // the wait checks for that field.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.denomination) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("人民币", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals("面额：100元", ((TextView) card.findViewById(R.id.denomination)).getText().toString());
    }

    @Test
    public void documentAnalysisReadsOneRowPerLineInTheChosenLanguage() throws Exception {
        File page = AiTestSupport.png("page", 200, 120, g -> {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 200, 120);
            g.setColor(Color.BLACK);
            for (int line = 0; line < 3; line++) {
                // There are three lines of four blocks. Line n's blocks are 10+n px wide and 35 px
                // below the line before, so the lines start at y=10, 45 and 80.
                for (int glyph = 0; glyph < 4; glyph++) g.fillRect(10 + glyph * 20, 10 + line * 35, 10 + line, 12);
            }
        });
        recognize("文档分析", page);
        Dialog options = ShadowDialog.getLatestDialog();
        // languageType2 picks the language in the options dialog, and confirm starts the analysis.
        options.findViewById(R.id.languageType2).performClick();
        options.findViewById(R.id.confirm).performClick();
        String rows = rows();
        // The whole text must be exactly three rows of four lowercase letters, matching the three
        // drawn lines of four blocks.
        assertTrue(rows, rows.matches("([a-z]{4}\\|){3}"));
    }

    @Test
    public void bodyCountShowsHowManyPeopleThePictureHas() throws Exception {
        File crowd = AiTestSupport.png("crowd", 200, 120, g -> {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 200, 120);
            g.setColor(Color.BLACK);
            // There are three 20×80 bars, 60 px apart at x=20, 80 and 140, and the result must
            // count them as three people.
            for (int person = 0; person < 3; person++) g.fillRect(20 + person * 60, 20, 20, 80);
        });
        recognize("人流量统计", crowd);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.number) != null);
        assertEquals("图中共有 3 人", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void textCorrectionShowsTheCorrectedText() {
        // Without a picture, the recognition asks for text through the input dialog.
        recognize("文本纠错", null);
        AiTestSupport.input("我们因该以经完成了");
        // The first row holds the corrected sentence, followed by one row per replacement written
        // as wrong → right.
        assertTrue(rows().startsWith("纠错后：我们应该已经完成了|因该 → 应该|以经 → 已经|"));
    }

    @Test
    public void aFileThatIsNoPictureIsRefusedByTheService() throws Exception {
        File notes = File.createTempFile("notes", ".png");
        // The file has a .png name but text content.
        Files.writeString(notes.toPath(), "not a picture");
        recognize("植物识别", notes);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("植物识别失败："));
        // The failure toast must include the code 216201.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("216201"));
    }
}
