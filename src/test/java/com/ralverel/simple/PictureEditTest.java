/*
 * Exercises the picture editors with bitmaps the test builds and saves to the cache before picking
 * them. The usual path is: grant storage, open the screen by title, press the pick button, hand
 * the image back through pick, then read the bitmap from the image view and the file whose path
 * follows the save toast's prefix. Some tests first press save with nothing picked to check the
 * prompt. The compress and sketch tests draw their input pixel by pixel, so the expected effect
 * follows from known pixels.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.ralverel.simple.activity.PictureColorMakeActivity;
import com.ralverel.simple.activity.PictureCompressActivity;
import com.ralverel.simple.activity.PictureGreyActivity;
import com.ralverel.simple.activity.PictureNineActivity;
import com.ralverel.simple.activity.PictureSketchActivity;
import com.ralverel.simple.databinding.ActivityPictureColorMakeBinding;
import com.ralverel.simple.databinding.ActivityPictureCompressBinding;
import com.ralverel.simple.databinding.ActivityPictureGreyBinding;
import com.ralverel.simple.databinding.ActivityPictureNineBinding;
import com.ralverel.simple.databinding.ActivityPictureSketchBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** The picture makers and editors, opened from the launcher by their titles, on pictures the test makes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PictureEditTest {

    @Test
    public void greyTurnsAPickedPictureGreyAndSavesIt() throws Exception {
        grantStorage();
        PictureGreyActivity grey = open("图片黑白化");
        ActivityPictureGreyBinding b = grey.getBinding();
        // Saving with no picture picked only shows a toast asking for one.
        b.button2.performClick();
        assertEquals("请选择图片", toast());

        b.button1.performClick();
        pick(grey, picture("red.png", Color.rgb(200, 40, 40)));
        // A grey pixel has equal red, green and blue, whichever weights the conversion uses.
        int pixel = ((BitmapDrawable) b.img.getDrawable()).getBitmap().getPixel(5, 5);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
        b.button2.performClick();
        assertTrue(toast(), toast().startsWith("已保存到"));
        Bitmap saved = BitmapFactory.decodeFile(toast().substring("已保存到".length()));
        // The saved file must hold the same pixel as the one shown, so saving does not change the
        // colours.
        assertEquals(pixel, saved.getPixel(5, 5));
    }

    @Test
    public void colorMakeDrawsThePickedColourInTheChosenSizeAndSavesIt() {
        PictureColorMakeActivity make = open("纯色图制作");
        ActivityPictureColorMakeBinding b = make.getBinding();
        // The two sliders set the width and height of the colour picture, here 300 by 200.
        b.seekbar1.setValue(300);
        b.seekbar2.setValue(200);
        b.selectColor.performClick();
        settle(100);
        // The colour picker is found as a dialog fragment by its tag after the post from the click
        // has run.
        DialogFragment picker = (DialogFragment) make.getSupportFragmentManager().findFragmentByTag("选择颜色");
        ColorPickerView wheel = picker.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_picker_view);
        // Passing true makes the picker view report the new colour as if the user had chosen it.
        wheel.setColor(Color.BLUE, true);
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(100);
        Bitmap shown = ((BitmapDrawable) b.img.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
        assertEquals(Color.BLUE, shown.getPixel(10, 10));

        shadowOf(make).clickMenuItem(1); // 保存, before the storage may be written: asks for it
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(make).getLastRequestedPermission().requestedPermissions[0]);
        grantStorage();
        shadowOf(make).clickMenuItem(1);
        assertTrue(toast(), toast().startsWith("已保存到"));
        // The bottom right pixel proves the saved file keeps the full size and is filled with the
        // chosen colour.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(toast().substring("已保存到".length())).getPixel(299, 199));
    }

    @Test
    public void nineCutsTheMiddleSquareIntoNineAndSavesThemAll() throws Exception {
        grantStorage();
        PictureNineActivity nine = open("九宫格切图");
        ActivityPictureNineBinding b = nine.getBinding();
        b.button1.performClick();
        pick(nine, picture("wide.png")); // 60 x 40: a 39 x 39 square, 13 a side
        // The ninth piece is the bottom right one, shown in the last image view.
        Bitmap last = ((BitmapDrawable) b.ivImage9.getDrawable()).getBitmap();
        assertEquals(13, last.getWidth());
        assertEquals(13, last.getHeight());
        b.button2.performClick();
        String path = toast().substring("已保存到".length());
        // Pieces are saved with numbered suffixes; the toast names the last one and the first lies
        // beside it.
        assertTrue(path, path.endsWith("_9.png"));
        assertTrue(new File(path.replace("_9.png", "_1.png")).exists());
    }

    @Test
    public void compressReencodesAtTheChosenQualityAndSavesTheJpeg() throws Exception {
        grantStorage();
        PictureCompressActivity compress = open("图片压缩");
        ActivityPictureCompressBinding b = compress.getBinding();
        b.button2.performClick();
        assertEquals("请选择图片", toast());
        // Random opaque pixels from a fixed seed compress poorly as PNG, so a low quality JPEG is
        // reliably smaller.
        Bitmap noise = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(1);
        // OR with 0xFF000000 forces full alpha so every pixel is opaque.
        for (int x = 0; x < 120; x++) for (int y = 0; y < 80; y++) noise.setPixel(x, y, random.nextInt() | 0xFF000000);
        File file = new File(compress.getCacheDir(), "noise.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        b.button1.performClick();
        pick(compress, Uri.fromFile(file));
        assertTrue(text(b.txt1), text(b.txt1).startsWith("原图："));
        // The estimate at the starting quality, kept to compare with the one shown after the
        // slider moves.
        String at60 = text(b.txt2);
        // Moving the quality to 5 must change the estimated size text.
        b.seekbar1.setValue(5);
        assertTrue(at60 + " / " + text(b.txt2), !at60.equals(text(b.txt2)));
        b.button2.performClick();
        File saved = new File(toast().substring("已保存到".length()));
        // Compression keeps the width, changing only the encoding.
        assertEquals(120, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        // The saved JPEG must be smaller than the source PNG.
        assertTrue(saved.length() < file.length());
    }

    @Test
    public void sketchKeepsEdgesDarkAndTurnsFlatAreasWhite() throws Exception {
        grantStorage();
        PictureSketchActivity sketch = open("图片转素描");
        ActivityPictureSketchBinding b = sketch.getBinding();
        // The left half is white and the right half black, so the only edge runs down x = 30.
        Bitmap half = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        half.eraseColor(Color.WHITE);
        for (int x = 30; x < 60; x++) for (int y = 0; y < 40; y++) half.setPixel(x, y, Color.BLACK);
        File file = new File(sketch.getCacheDir(), "half.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            half.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        b.button1.performClick();
        pick(sketch, Uri.fromFile(file));
        Bitmap drawn = ((BitmapDrawable) b.img.getDrawable()).getBitmap();
        assertEquals(Color.WHITE, drawn.getPixel(5, 20)); // flat white
        assertEquals(Color.WHITE, drawn.getPixel(55, 20)); // flat black
        assertTrue(Color.red(drawn.getPixel(30, 20)) < 128); // the edge
    }
}
