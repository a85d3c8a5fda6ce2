package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.ralverel.simple.activity.PictureGreyActivity;
import com.ralverel.simple.activity.PictureSketchActivity;
import com.ralverel.simple.databinding.ActivityPictureGreyBinding;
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
        b.button2.performClick();
        assertEquals("请选择图片", toast());

        b.button1.performClick();
        pick(grey, picture("red.png", Color.rgb(200, 40, 40)));
        int pixel = ((BitmapDrawable) b.img.getDrawable()).getBitmap().getPixel(5, 5);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
        b.button2.performClick();
        assertTrue(toast(), toast().startsWith("已保存到"));
        Bitmap saved = BitmapFactory.decodeFile(toast().substring("已保存到".length()));
        assertEquals(pixel, saved.getPixel(5, 5));
    }

    @Test
    public void sketchKeepsEdgesDarkAndTurnsFlatAreasWhite() throws Exception {
        grantStorage();
        PictureSketchActivity sketch = open("图片转素描");
        ActivityPictureSketchBinding b = sketch.getBinding();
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
