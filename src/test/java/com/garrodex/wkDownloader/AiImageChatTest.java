/*
 * Runs the 拍照解题 flow from the launcher. A generated picture is picked and a question is typed. The
 * started CompletionsImageActivity must show an answer that describes that picture and quotes the
 * question, and its button must copy that answer to the clipboard. A blank question is refused
 * with a toast and starts nothing.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.AiTestSupport.pick;
import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.garrodex.wkDownloader.aiPhotos.CompletionsImageActivity;
import com.garrodex.wkDownloader.click.ItemOnClick2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.File;

/** AI图文对话 (拍照解题): a picture and a question in, the chat service's streamed answer out, copied. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiImageChatTest {

    private static File question() throws Exception {
        // The picture is 120×80 and white with two black bars, which the expected answer reports
        // as its size, two main items and two lines.
        return AiTestSupport.png("question", 120, 80, g -> {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 120, 80);
            g.setColor(Color.BLACK);
            g.fillRect(10, 10, 90, 12);
            g.fillRect(10, 40, 60, 12);
        });
    }

    @Test
    public void thePictureIsAskedAboutAndTheAnswerCopied() throws Exception {
        MainActivity main = AiTestSupport.main();
        ItemOnClick2.item(main, "拍照解题", null);
        pick(main, question());
        AiTestSupport.input("这道题怎么做？");
        // Peeking leaves the started intent in the queue, so next can take it afterwards.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        CompletionsImageActivity chat = AiTestSupport.next(main, CompletionsImageActivity.class);
        // The answer is read only after btn is enabled, so the test sees the finished text.
        await(() -> chat.findViewById(R.id.btn).isEnabled());
        String answer = ((EditText) chat.findViewById(R.id.editText)).getText().toString();
        assertTrue(answer, answer.startsWith("这张图片大小为 120×80 像素，整体以灰色为主，画面中有 2 处主要内容，可以看到 2 行文字或图形。关于你的问题「这道题怎么做？」："));
        // The button copies the answer, so the clipboard's first item must equal the text read
        // above.
        chat.findViewById(R.id.btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anEmptyQuestionIsNotSent() throws Exception {
        MainActivity main = AiTestSupport.main();
        ItemOnClick2.item(main, "拍照解题", null);
        pick(main, question());
        // A question made only of spaces counts as empty.
        AiTestSupport.input("  ");
        settle(500);
        assertEquals("请输入你的问题", ShadowToast.getTextOfLatestToast());
        // Unlike peek, getNextStartedActivity consumes the intent, and here null proves nothing
        // was launched after the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
