/*
 * Converts a picture to greyscale; PictureFilter is given the two buttons, the image view, the
 * label 黑白图片 and toGrey as the conversion to apply.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPictureGreyBinding;
import com.ralverel.simple.utils.PictureFilter;
import com.ralverel.simple.utils.Utils;

/** 图片黑白化: turns a picked picture into black and white and saves it. */
public class PictureGreyActivity extends BaseActivity<ActivityPictureGreyBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("图片黑白化");
        binding.toolbar.setSubtitle("将彩色图片转换为黑白图片");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        new PictureFilter(this, binding.button1, binding.button2, binding.img, "黑白图片", PictureGreyActivity::toGrey);
    }

    /** The picture with each pixel replaced by its luminance. */
    static Bitmap toGrey(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        // Reads every pixel into one int array, row by row, with w as the stride.
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // ITU-R BT.601 luma weights in thousandths, rounded down by integer division; pure red
            // 255 gives 299 × 255 / 1000 = 76.
            int y = (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
            // Alpha is carried over, so transparent areas stay transparent.
            pixels[i] = Color.argb(Color.alpha(c), y, y, y);
        }
        // A new bitmap is built from the array; the source bitmap's pixels are not changed.
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
