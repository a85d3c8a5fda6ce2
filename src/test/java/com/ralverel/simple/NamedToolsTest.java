/*
 * Runs the local tools that share the text tool layout, plus the focus timer and the launcher's
 * title dispatch. Each tool is opened by title; extra inputs live in text input layouts added to
 * the container, and the synchronous tools write their answer straight into the result view. A run
 * sets the input, presses a button and reads the result at once, so every tool tested this way
 * must answer on the main thread. The last test calls the item dispatcher with titles on a real
 * main screen and reads the intent it starts.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garrodex.wkDownloader.MainActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.click.ItemOnClick2;
import com.garrodex.wkDownloader.tool.activity.PomodoroActivity;
import com.ralverel.simple.activity.TextToolActivity;
import com.ralverel.simple.databinding.ActivityBase64Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tools known only by their names: the text tools on the Base64 screen's layout, converters, timer, web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NamedToolsTest {

    /** The binding of the tool opened by its title. */
    private static ActivityBase64Binding tool(String title) {
        TextToolActivity activity = tap(0, title);
        // The decision tool's launcher title carries a "(转盘)" suffix that the toolbar title leaves
        // out.
        assertEquals(title.replace("(转盘)", ""), String.valueOf(activity.getBinding().ctl.getTitle()));
        return activity.getBinding();
    }

    /** The n-th field a tool added under its first input. */
    private static EditText field(ActivityBase64Binding b, int n) {
        // Each added field is a TextInputLayout child of the container, so its edit text is
        // reached through that layout.
        return ((com.google.android.material.textfield.TextInputLayout) b.linear.getChildAt(n)).getEditText();
    }

    /**
     * Reads the result right after the click with no waiting, unlike the service tools.
     */
    private static String run(ActivityBase64Binding b, View button, String input) {
        b.textInputEditText.setText(input);
        button.performClick();
        return text(b.textview);
    }

    @Test
    public void morseCodesAndDecodesAndSaysWhatItCannot() {
        ActivityBase64Binding b = tool("摩斯电码");
        // Letters are encoded lowercase or not, separated by spaces, with " / " between words;
        // decoding gives capitals.
        assertEquals("... --- ... / .---- ..---", run(b, b.button2, "sos 12"));
        assertEquals("SOS 12", run(b, b.button1, "... --- ... / .---- ..---"));
        // Seven dots match no letter, so decoding fails as a whole.
        assertEquals("解码失败", run(b, b.button1, "......."));
        // Characters outside the Morse table make encoding fail with a message that starts with
        // the failure text.
        assertTrue(run(b, b.button2, "你好").startsWith("编码失败"));
        run(b, b.button2, "");
        assertEquals("请输入内容", toast());
    }

    @Test
    public void rc4EncryptsWithTheKeyAndNeedsOne() {
        ActivityBase64Binding b = tool("RC4加解密");
        field(b, 1).setText("Key");
        assertEquals("u/MW6NlArwrT", run(b, b.button2, "Plaintext")); // BBF316E8D940AF0AD3, the known RC4 vector
        // Decrypting the encrypted text with the same key gives the plain text back.
        assertEquals("Plaintext", run(b, b.button1, run(b, b.button2, "Plaintext")));
        // Copy puts the current result, here the decrypted text, on the clipboard.
        b.copy.performClick();
        assertEquals("Plaintext", clipboard());
        field(b, 1).setText("");
        // With the key cleared, encryption fails in the result view and a toast asks for the key.
        assertEquals("加密失败", run(b, b.button2, "Plaintext"));
        assertEquals("请输入密钥", toast());
    }

    @Test
    public void textReplaceReplacesEveryOccurrence() {
        ActivityBase64Binding b = tool("文本替换");
        field(b, 1).setText("猫");
        field(b, 2).setText("狗");
        // Every match is replaced, not just the first; the second button is hidden because
        // replacing has no reverse.
        assertEquals("狗和狗", run(b, b.button2, "猫和猫"));
        assertEquals(View.GONE, b.button1.getVisibility());
        field(b, 1).setText("");
        run(b, b.button2, "猫");
        assertEquals("请输入要替换的内容", toast());
    }

    @Test
    public void miniEnglishWritesSmallCapitals() {
        ActivityBase64Binding b = tool("迷你英文生成");
        // Lowercase and capital letters both map to small capitals, while punctuation, spaces and
        // digits stay as they are.
        assertEquals("ʜᴇʟʟᴏ, ᴡᴏʀʟᴅ 1", run(b, b.button2, "Hello, World 1"));
    }

    @Test
    public void abbreviationGivesInitialsAndFullPinyin() {
        ActivityBase64Binding b = tool("拼音缩写查询");
        // Latin characters pass through unchanged into both the initials and the full pinyin.
        assertEquals("缩写：nhA\n全拼：ni hao A", run(b, b.button2, "你好A"));
        run(b, b.button2, "");
        assertEquals("请输入汉字", toast());
    }

    @Test
    public void ledRunsTheTextFullScreen() {
        ActivityBase64Binding b = tool("跑马灯字幕");
        // The newline is turned into a space so the full-screen dialog scrolls a single line.
        run(b, b.button2, "欢迎\n光临");
        android.app.Dialog led = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(led.isShowing());
        android.widget.TextView shown = (android.widget.TextView) ((android.view.ViewGroup) led.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("欢迎 光临", shown.getText().toString());
        // A TextView scrolls as a marquee only while selected, so the shown text must be selected;
        // one click closes the dialog.
        assertTrue(shown.isSelected());
        shown.performClick();
        assertFalse(led.isShowing());
    }

    @Test
    public void randomNumberStaysInItsRange() {
        ActivityBase64Binding b = tool("随机数生成");
        field(b, 1).setText("7");
        for (int i = 0; i < 20; i++) {
            // The input is the minimum and the added field the maximum; twenty draws from 5 to 7
            // must all fall inside, both ends included.
            int n = Integer.parseInt(run(b, b.button2, "5"));
            assertTrue(n >= 5 && n <= 7);
        }
        field(b, 1).setText("1");
        // With a maximum of 1 below the minimum of 5, generation fails and the toast names the
        // reason.
        assertEquals("生成失败", run(b, b.button2, "5"));
        assertEquals("最小值不能大于最大值", toast());
    }

    @Test
    public void decisionPicksOneOfTheOptions() {
        ActivityBase64Binding b = tool("做决定(转盘)");
        // Blank lines are dropped, leaving two options, and the choice is one of them.
        String picked = run(b, b.button2, "火锅\n\n烧烤\n");
        assertTrue(picked, picked.equals("决定：火锅") || picked.equals("决定：烧烤"));
        run(b, b.button2, "火锅");
        assertEquals("请至少输入两个选项", toast());
    }

    @Test
    public void lengthConvertsFromTheChosenUnit() {
        ActivityBase64Binding b = tool("长度单位换算");
        // The starting unit is metres: 1.5 m is 0.0015 km and 15 dm.
        assertTrue(run(b, b.button2, "1.5").startsWith("1.5 米\n0.0015 千米\n15 分米"));
        b.button1.performClick();
        // List item 7 in the unit dialog is miles, after which 1 mile reads as 1609.344 metres.
        dialog().getListView().performItemClick(null, 7, 7);
        assertEquals("单位：英里", text(b.button1));
        assertTrue(run(b, b.button2, "1").startsWith("1609.344 米\n"));
        // Input that is not a number is answered in the result view instead of crashing.
        assertEquals("请输入正确的数值", run(b, b.button2, "-"));
    }

    @Test
    public void volumeConvertsLitres() {
        ActivityBase64Binding b = tool("体积单位换算");
        // Litres are the starting unit: 2 L is 2000 mL and 0.002 m³.
        assertTrue(run(b, b.button2, "2").startsWith("2 升\n2000 毫升\n0.002 立方米"));
    }

    @Test
    public void pomodoroCountsDownAndCanBeGivenUp() {
        PomodoroActivity activity = open("番茄专注");
        ActivityBase64Binding b = activity.getBinding();
        b.textInputEditText.setText("1");
        b.button2.performClick();
        assertEquals("01:00", text(b.textview));
        // One minute starts at 01:00 and the start button is disabled while the countdown runs.
        assertFalse(b.button2.isEnabled());
        settle(30_000);
        assertTrue(text(b.textview), text(b.textview).matches("00:(29|3\\d)")); // half way, give or take a tick
        // Another 31 seconds makes 61 in all, past the full minute, so the finish text and toast
        // appear.
        settle(31_000);
        assertEquals("专注完成，休息一下吧", text(b.textview));
        assertEquals("专注完成", toast());
        b.button2.performClick();
        // After starting again, the first button gives up the session and enables start once more.
        b.button1.performClick();
        assertEquals("已放弃本次专注", text(b.textview));
        assertTrue(b.button2.isEnabled());
        // Zero minutes is refused in the result view.
        assertEquals("请输入正确的分钟数", run(b, b.button2, "0"));
    }

    @Test
    public void webTitlesOpenTheirPagesAndOtherTitlesTheScreensThatDoTheirJob() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A web title starts the browser screen with its page address in the url extra, while
        // other titles start the screen that does the job.
        ItemOnClick2.item(main, "王者故事站", null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://pvp.qq.com/story201904/index.html#/index", page.getStringExtra("url"));
        ItemOnClick2.item(main, "小霸王游戏", null);
        assertEquals("https://www.yikm.net/", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        ItemOnClick2.item(main, "择吉日助手", null);
        assertEquals(com.ralverel.simple.activity.AlmanacActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ItemOnClick2.item(main, "找图片", null);
        assertEquals(com.ralverel.simple.activity.WallpaperSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ItemOnClick2.item(main, "GIF表情包大全", null);
        assertEquals("https://m.soogif.com/index", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }
}
