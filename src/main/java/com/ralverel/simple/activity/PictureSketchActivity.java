/*
 * Sets up the sketch screen and passes toSketch to PictureFilter, which handles picking, preview
 * and saving. toSketch greys the picture with PictureGreyActivity.toGrey and takes the negative of
 * that grey. It blurs the negative with a horizontal box pass and then a vertical one, and
 * colour-dodges the grey with the blurred result.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPictureSketchBinding;
import com.ralverel.simple.utils.PictureFilter;
import com.ralverel.simple.utils.Utils;

/** 图片转素描: draws a picked picture as a pencil sketch and saves it. */
public class PictureSketchActivity extends BaseActivity<ActivityPictureSketchBinding> {
    /**
     * This is the half-width of the blur window, so each pass averages up to 2 * 4 + 1 = 9 values.
     */
    private static final int RADIUS = 4;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("图片转素描");
        binding.toolbar.setSubtitle("将图片转换为素描画");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        new PictureFilter(this, binding.button1, binding.button2, binding.img, "素描图片", PictureSketchActivity::toSketch);
    }

    /** Grey picture, colour-dodged with its blurred negative: edges stay dark, flat areas turn white. */
    static Bitmap toSketch(Bitmap source) {
        // The grey picture gives the width, height and alpha for every later step.
        Bitmap grey = PictureGreyActivity.toGrey(source);
        int w = grey.getWidth(), h = grey.getHeight();
        int[] pixels = new int[w * h];
        grey.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] negative = new int[w * h];
        // Only the red channel is read as the grey value of each pixel.
        for (int i = 0; i < pixels.length; i++) negative[i] = 255 - Color.red(pixels[i]);
        // Two one-direction passes give the 9x9 box mean while reading up to 18 values per pixel
        // instead of 81.
        int[] blurred = boxBlur(boxBlur(negative, w, h, 1, 0), w, h, 0, 1);
        for (int i = 0; i < pixels.length; i++) {
            int base = Color.red(pixels[i]);
            // Colour dodge is base * 255 / (255 - blur), capped at 255. Base 100 with blur 155
            // gives 255 (white), and base 100 with blur 0 stays 100. A blur of 255 would divide by
            // zero, so it goes straight to white.
            int v = blurred[i] >= 255 ? 255 : Math.min(255, base * 255 / (255 - blurred[i]));
            pixels[i] = Color.argb(Color.alpha(pixels[i]), v, v, v);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Mean of the values within RADIUS along one direction (dx, dy). */
    private static int[] boxBlur(int[] in, int w, int h, int dx, int dy) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sum = 0, n = 0;
                for (int k = -RADIUS; k <= RADIUS; k++) {
                    int xx = x + k * dx, yy = y + k * dy;
                    // Neighbours outside the picture are skipped, so pixels near an edge average
                    // fewer values.
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                    sum += in[yy * w + xx];
                    n++;
                }
                // n is at least 1 because k = 0 is the pixel itself. The integer division rounds
                // down.
                out[y * w + x] = sum / n;
            }
        }
        return out;
    }
}
