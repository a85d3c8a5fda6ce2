/*
 * Checks the tools that draw a new picture, reading back the saved file to test its pixels. Native
 * graphics mode makes Robolectric really draw, so the text, ring and figure show up in the saved
 * bitmaps. Each test grants storage first, then drives the shared text tool layout: pick a picture
 * where the tool needs one, type any text, press the action button and load the file whose path
 * the result view shows.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import com.ralverel.simple.activity.TextToolActivity;
import com.ralverel.simple.databinding.ActivityBase64Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The tools that make a picture: watermark, avatar ring, placard figure; each shows and saves what it made. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureMakeTest {

    /** The picture the tool saved, read back from the path it shows. */
    private static Bitmap saved(ActivityBase64Binding b) throws Exception {
        String shown = text(b.textview);
        assertTrue(shown, shown.startsWith("已保存到："));
        // The shown path is relative to the download folder; substring(5) skips the five
        // characters of the save prefix.
        File file = new File(com.ralverel.simple.utils.FileUtil.getExternalStorageDownloadDir() + shown.substring(5));
        byte[] png = java.nio.file.Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Test
    public void watermarkWritesTheTextOnThePicture() throws Exception {
        grantStorage();
        TextToolActivity activity = open("图片加水印");
        ActivityBase64Binding b = activity.getBinding();
        b.textInputEditText.setText("水印");
        b.button2.performClick();
        assertEquals("请选择图片", toast());
        b.button1.performClick();
        // The picked picture is plain blue, so any pixel drawn in another colour comes from the
        // watermark.
        pick(activity, picture("blue.png", Color.BLUE));
        // Blank text is refused with a toast even after a picture has been picked.
        b.textInputEditText.setText("");
        b.button2.performClick();
        assertEquals("请输入水印文字", toast());
        b.textInputEditText.setText("水印");
        b.button2.performClick();
        Bitmap made = saved(b);
        // The watermarked picture keeps the source width of 60, and a corner away from the text
        // stays blue.
        assertEquals(60, made.getWidth());
        assertEquals(Color.BLUE, made.getPixel(2, 2));
        boolean written = false;
        // The text is expected somewhere in the lower right area, so any pixel there that is no
        // longer blue proves it was drawn.
        for (int x = 30; x < 60; x++) for (int y = 25; y < 40; y++) written |= made.getPixel(x, y) != Color.BLUE;
        assertTrue(written);
    }

    @Test
    public void avatarIsRoundInAGoldRing() throws Exception {
        grantStorage();
        TextToolActivity activity = open("头像加壳");
        ActivityBase64Binding b = activity.getBinding();
        b.button1.performClick();
        pick(activity, picture("red.png", Color.RED));
        b.button2.performClick();
        Bitmap made = saved(b);
        // The avatar comes out 512 pixels wide with the picture in the middle, a gold ring near
        // the top edge and a transparent corner, which makes it round.
        assertEquals(512, made.getWidth());
        assertEquals(Color.RED, made.getPixel(256, 256));
        assertEquals(Color.rgb(255, 193, 7), made.getPixel(256, 8));
        assertEquals(0, Color.alpha(made.getPixel(2, 2)));
    }

    @Test
    public void placardNeedsItsTextAndDrawsTheSign() throws Exception {
        grantStorage();
        TextToolActivity activity = open("小人举牌生成");
        ActivityBase64Binding b = activity.getBinding();
        // The placard needs no source picture, so its pick button is hidden and only the text is
        // required.
        assertEquals(android.view.View.GONE, b.button1.getVisibility());
        b.button2.performClick();
        assertEquals("请输入举牌内容", toast());
        b.textInputEditText.setText("加油");
        b.button2.performClick();
        Bitmap made = saved(b);
        assertEquals(600, made.getWidth());
        // The sign picture is 600 wide with black drawn at (40, 200), and the preview becomes
        // visible once it is made.
        assertEquals(Color.BLACK, made.getPixel(40, 200));
        assertEquals(android.view.View.VISIBLE, ((ImageView) b.linear.getChildAt(0)).getVisibility());
    }
}
