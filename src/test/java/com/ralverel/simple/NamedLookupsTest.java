/*
 * Checks the tools that fetch an answer from a service, all of them built on the shared text tool
 * layout. Each test opens its tool by title, types into the input, presses the action button and
 * waits until the result no longer ends with the pending marker before reading it. A picture card
 * added at the top of the tool's container holds the image the hero and photo tools load.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ralverel.simple.activity.TextToolActivity;
import com.ralverel.simple.databinding.ActivityBase64Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tools that ask a service: Q绑查询, 王者一图识英雄, 买家福利秀. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NamedLookupsTest {

    /**
     * Opens the tool through tap with 0 and the title, then confirms that the collapsing toolbar
     * shows that same title.
     */
    private static ActivityBase64Binding tool(String title) {
        TextToolActivity activity = tap(0, title);
        assertEquals(title, String.valueOf(activity.getBinding().ctl.getTitle()));
        return activity.getBinding();
    }

    private static String ask(ActivityBase64Binding b, String input) {
        b.textInputEditText.setText(input);
        b.button2.performClick();
        // The result shows a pending text that ends in "..." while the request runs, so the answer
        // is read only after that ends.
        await(() -> !text(b.textview).endsWith("..."));
        return text(b.textview);
    }

    @Test
    public void qqBindFindsTheBoundPhoneOrSaysNothingIsFound() {
        ActivityBase64Binding b = tool("Q绑查询");
        // A known number returns three lines: the account, the masked phone and its region.
        assertEquals("QQ：10002\n手机号：131****0002\n归属地：上海", ask(b, "10002"));
        assertEquals("未查询到", ask(b, "12345678"));
        // An empty account is refused with a toast before any request is made.
        b.textInputEditText.setText("");
        b.button2.performClick();
        assertEquals("请输入QQ帐号", toast());
    }

    /** The picture card the tool put above its input. */
    private static ImageView picture(ActivityBase64Binding b) {
        return b.linear.getChildAt(0).findViewById(com.garrodex.wkDownloader.R.id.image);
    }

    @Test
    public void sgameInfoShowsAHeroAndChecksTheName() {
        ActivityBase64Binding b = tool("王者一图识英雄");
        // The hero picture loads on its own, so answers are tried only after it is shown.
        await(() -> picture(b).getDrawable() != null);
        String wrong = ask(b, "不是英雄");
        // A wrong guess reveals the correct name and one of the six roles in full-width brackets.
        assertTrue(wrong, wrong.matches("回答错误，正确答案：\\S+（(战士|法师|射手|辅助|坦克|刺客)）"));
        // The name lies between the fixed prefix and the opening full-width bracket, and it is fed
        // back as the next guess.
        String name = wrong.substring("回答错误，正确答案：".length(), wrong.indexOf('（'));
        // A right guess gives the same text with only the prefix changed to the success wording.
        assertEquals(wrong.replace("回答错误，正确答案", "回答正确"), ask(b, name));
        b.button1.performClick(); // another hero
        // Loading another hero clears the previous verdict.
        assertEquals("", text(b.textview));
        b.textInputEditText.setText("");
        b.button2.performClick();
        assertEquals("请输入英雄名称", toast());
    }

    @Test
    public void buyerWelfareShowsAPhotoToSave() {
        ActivityBase64Binding b = tool("买家福利秀");
        b.button2.performClick(); // before the photo has come
        assertEquals("请等待图片加载", toast());
        await(() -> picture(b).getDrawable() != null);
        assertTrue(text(b.linear.getChildAt(0).findViewById(com.garrodex.wkDownloader.R.id.title)).endsWith("· 买家秀"));
        assertNotNull(((BitmapDrawable) picture(b).getDrawable()).getBitmap());
        // Saving writes a PNG whose file name carries the tag and a number, and the result shows
        // its path.
        grantStorage();
        b.button2.performClick();
        assertTrue(text(b.textview), text(b.textview).matches("已保存到：.*买家秀_\\d+\\.png"));
    }
}
